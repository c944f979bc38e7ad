/*
 * Callbacks the scan presenter drives: a configurable two-button dialog, toWait from that dialog's
 * confirm button, and startSpot after any failed lookup.
 */
package com.syrorel.educationcloud.ui.bind;

import android.view.View;

import cn.com.velveno.core.base.mvp.BaseView;

public interface ScanStudentView extends BaseView {

    void toWait();

    void buildDialog(String title, String content, String positiveText, int colorId, View.OnClickListener positiveListener,
                     String negativeText, int neColorId, View.OnClickListener negativeListener);

    void startSpot();
}
