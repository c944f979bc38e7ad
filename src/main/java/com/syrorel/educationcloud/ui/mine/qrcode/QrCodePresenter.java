/*
 * Presenter for the sharing screen; it only supplies a new QrCodeModel through bindModel and adds
 * no calls.
 */
package com.syrorel.educationcloud.ui.mine.qrcode;

import android.content.Context;

import cn.com.velveno.core.base.mvp.BasePresenter;

public class QrCodePresenter extends BasePresenter<QrCodeModel, QrCodeView> {
    QrCodePresenter(Context context) {
        super(context);
    }


    @Override
    public QrCodeModel bindModel() {
        return new QrCodeModel();
    }
}
