/*
 * View contract for a device-change screen, through which a presenter builds and dismisses a
 * two-button dialog, restarts scanning and reports a successful bind.
 */
package com.syrorel.educationcloud.ui.bind;

import android.view.View;

import androidx.annotation.ColorRes;

import cn.com.velveno.core.base.mvp.BaseView;

public interface ChangeDeviceView extends BaseView {
    void dialogDismiss();
    void startSpot();
    void bindDeviceSucces();
    void buildDialog(String title, String content, String confirmButtonText, @ColorRes int confirmColor, View.OnClickListener confirmButton,
                     String cancelButtonText, @ColorRes int cancelColor, View.OnClickListener cancelButton);

}
