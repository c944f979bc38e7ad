/*
 * Presenter for the wrong-question list screen, backed by a fresh empty BaseModel from bindModel;
 * only this package can construct it.
 */
package com.syrorel.libapppublic.wrongquestion;

import android.content.Context;

import cn.com.velveno.core.base.mvp.BaseModel;
import cn.com.velveno.core.base.mvp.BasePresenter;

public class WrongQuestionPresenter extends BasePresenter<BaseModel,WrongQuestionView> {
    WrongQuestionPresenter(Context context) {
        super(context);
    }

    @Override
    public BaseModel bindModel() {
        return new BaseModel();
    }
}
