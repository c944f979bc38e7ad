/*
 * View contract for the sharing screen; it adds nothing to BaseView.
 */
package com.syrorel.educationcloud.ui.mine.qrcode;

import cn.com.velveno.core.base.mvp.BaseView;

public interface QrCodeView extends BaseView {
}
