/*
 * Screen contract for the bind page: beyond the base view, it must move to a waiting step and show
 * a dialog with positive and negative options.
 */
package com.syrorel.educationcloud.ui.bind.jmsqbind;

import android.view.View;

import cn.com.velveno.core.base.mvp.BaseView;

public interface JmsqStudentInfoView extends BaseView {
    void toWait();

    void buildDialog(String title, String message, String positiveText, int positiveTextColor, View.OnClickListener onPositiveListener,
                     String negativeText, int negativeTextColor, View.OnClickListener onNegativeListener);
}
