/*
 * Pairs MyWrongQuestionModel with MyWrongQuestionView; bindModel returns a new model on each call,
 * and the constructor is package-private.
 */
package com.syrorel.educationcloud.ui.question;

import android.content.Context;

import cn.com.velveno.core.base.mvp.BasePresenter;

public class MyWrongQuestionPresenter extends BasePresenter<MyWrongQuestionModel, MyWrongQuestionView> {
	MyWrongQuestionPresenter(Context context) {
		super(context);
	}

	@Override
	public MyWrongQuestionModel bindModel() {
		return new MyWrongQuestionModel();
	}
}
