/*
 * View contract adding one no-argument callback, toRecordActivity, to BaseView.
 */
package com.syrorel.educationcloud.ui.attendance;

import cn.com.velveno.core.base.mvp.BaseView;

public interface LeaveView extends BaseView {
    void toRecordActivity();
}
