/*
 * View contract for the device-scan screen: the dialog, dismiss, restart-scan and bind-success
 * callbacks from ChangeDeviceView, plus showTips for tip text.
 */
package com.syrorel.educationcloud.ui.bind;

import android.view.View;

import androidx.annotation.ColorRes;

import cn.com.velveno.core.base.mvp.BaseView;

public interface ScanDeviceView extends BaseView {
    void showTips(String tips);
    void dialogDismiss();
    void startSpot();
    void bindDeviceSucces();
    void buildDialog(String title, String content, String confirmButtonText, @ColorRes int confirmColor,
                     View.OnClickListener confirmButton, String cancelButtonText,
                     @ColorRes int cancelColor, View.OnClickListener cancelButton);

}
