/*
 * View contract for the QR code screen; it adds no callbacks beyond those of BaseView.
 */
package com.syrorel.educationcloud.ui.qrcode;

import cn.com.velveno.core.base.mvp.BaseView;

public interface QrCodeView extends BaseView {
}
