/*
 * Presenter for the shop screen whose only work of its own is supplying a new ShopModel from
 * bindModel.
 */
package com.syrorel.educationcloud.ui.shop;

import android.content.Context;

import cn.com.velveno.core.base.mvp.BasePresenter;

public class ShopPresenter extends BasePresenter<ShopModel, ShopView> {

    ShopPresenter(Context mContext) {
        super(mContext);
    }

    @Override
    public ShopModel bindModel() {
        return new ShopModel();
    }
}
