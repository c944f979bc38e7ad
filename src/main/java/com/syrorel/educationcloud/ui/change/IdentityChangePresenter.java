/*
 * Presenter for the identity change screen; beyond BasePresenter it only supplies its model.
 */
package com.syrorel.educationcloud.ui.change;

import android.content.Context;

import cn.com.velveno.core.base.mvp.BasePresenter;

public class IdentityChangePresenter extends BasePresenter<IdentityChangeModel, IdentityChangeView> {
    IdentityChangePresenter(Context context) {
        super(context);
    }

    @Override
    public IdentityChangeModel bindModel() {
        return new IdentityChangeModel();
    }
}
