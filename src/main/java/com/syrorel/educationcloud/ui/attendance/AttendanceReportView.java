/*
 * Callback the report screen implements to receive the loaded detail text.
 */
package com.syrorel.educationcloud.ui.attendance;

import cn.com.velveno.core.base.mvp.BaseView;

/**
 * @Description 考勤上报mvp页面
 */

public interface AttendanceReportView extends BaseView {
    void showAttendanceReportDetail(String detail);
}
