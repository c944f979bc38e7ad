/*
 * View callbacks for the detail screen: showDetail fills the screen from a fetched record, and
 * showResult handles the record returned by a successful revoke.
 */
package com.syrorel.educationcloud.ui.attendance;

import cn.com.velveno.core.base.mvp.BaseView;

import com.syrorel.educationcloud.bean.LeaveRecordBean;

public interface LeaveRecordDetailView extends BaseView {
    void showDetail(LeaveRecordBean bean);

    void showResult(LeaveRecordBean bean);
}
