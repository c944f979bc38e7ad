/*
 * Presenter for the detail screen, typed on WrongQuestionView and backed by a new empty BaseModel;
 * its constructor is package-private.
 */
package com.syrorel.libapppublic.wrongquestion;

import android.content.Context;

import cn.com.velveno.core.base.mvp.BaseModel;
import cn.com.velveno.core.base.mvp.BasePresenter;

public class WrongQuestionInfoPresenter extends BasePresenter<BaseModel,WrongQuestionView> {
    WrongQuestionInfoPresenter(Context context) {
        super(context);
    }

    @Override
    public BaseModel bindModel() {
        return new BaseModel();
    }
}
