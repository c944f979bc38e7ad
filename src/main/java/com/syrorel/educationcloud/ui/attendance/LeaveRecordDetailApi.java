/*
 * Contract for the detail screen's two requests, fetch and revoke. Each is keyed by leave id and
 * reports through a BaseObserver of the wrapped record.
 */
package com.syrorel.educationcloud.ui.attendance;

import cn.com.velveno.core.http.observer.BaseObserver;

import com.syrorel.educationcloud.bean.LeaveRecordBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;

public interface LeaveRecordDetailApi {
    void getLeaveRecordDetail(String leaveId, BaseObserver<UnionAppResponse<LeaveRecordBean>> observer);

    void LeaveRevoke(String leaveId, BaseObserver<UnionAppResponse<LeaveRecordBean>> observer);
}
