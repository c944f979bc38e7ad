/*
 * Presenter for the QR code screen whose only job is to hand the base class a QrCodeModel through
 * bindModel.
 */
package com.syrorel.educationcloud.ui.qrcode;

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
