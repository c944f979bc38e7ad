/*
 * Presenter for the card screen; it only supplies a new iPassModel through bindModel and adds no
 * calls.
 */
package com.syrorel.educationcloud.ui.mine.ipass;

import android.content.Context;

import cn.com.velveno.core.base.mvp.BasePresenter;

public class iPassPresenter extends BasePresenter<iPassModel, iPassView> {
    iPassPresenter(Context context) {
        super(context);
    }


    @Override
    public iPassModel bindModel() {
        return new iPassModel();
    }
}
