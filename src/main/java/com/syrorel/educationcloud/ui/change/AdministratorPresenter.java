/*
 * Presenter for the administrator screen; it adds nothing to BasePresenter except creating its
 * model.
 */
package com.syrorel.educationcloud.ui.change;

import android.content.Context;

import cn.com.velveno.core.base.mvp.BasePresenter;

public class AdministratorPresenter extends BasePresenter<AdministratorModel,AdministratorView> {
    AdministratorPresenter(Context context) {
        super(context);
    }

    @Override
    public AdministratorModel bindModel() {
        return new AdministratorModel();
    }
}
