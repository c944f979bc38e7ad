/*
 * Presenter for SosActivity, which creates it with itself as the context. bindModel returns a new
 * SosModel, and the presenter adds no other logic.
 */
package com.syrorel.educationcloud.ui.notice;

import android.content.Context;

import cn.com.velveno.core.base.mvp.BasePresenter;

public class SosPresenter extends BasePresenter<SosModel, SosView> {

    SosPresenter(Context context) {
        super(context);
    }

    @Override
    public SosModel bindModel() {
        return new SosModel();
    }
}
