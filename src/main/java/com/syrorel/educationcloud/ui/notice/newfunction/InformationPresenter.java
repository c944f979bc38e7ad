/*
 * Presenter for the InformationView screen with no behavior of its own beyond giving BasePresenter
 * a fresh InformationModel.
 */
package com.syrorel.educationcloud.ui.notice.newfunction;

import android.content.Context;

import cn.com.velveno.core.base.mvp.BasePresenter;

public class InformationPresenter extends BasePresenter<InformationModel, InformationView> {

    InformationPresenter(Context context) {
        super(context);
    }

    @Override
    public InformationModel bindModel() {
        return new InformationModel();
    }
}
