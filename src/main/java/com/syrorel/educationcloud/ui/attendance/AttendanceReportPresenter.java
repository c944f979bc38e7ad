/*
 * Bridges the report screen and AttendanceReportModel. getAttendanceReportDetail hands the id to
 * the model with an observer whose onSuccess forwards the response's data string to the view.
 */
package com.syrorel.educationcloud.ui.attendance;

import android.content.Context;

import cn.com.velveno.core.base.mvp.BasePresenter;
import cn.com.velveno.core.http.observer.BaseObserver;

import com.syrorel.educationcloud.http.response.UnionAppResponse;

/**
 * @Description 考勤上报presenter
 */

public class AttendanceReportPresenter extends BasePresenter<AttendanceReportModel, AttendanceReportView> {
    AttendanceReportPresenter(Context context) {
        super(context);
    }

    @Override
    public AttendanceReportModel bindModel() {
        return new AttendanceReportModel();
    }

    /**
     * 获取查看考勤上报页面详情
     */
    public void getAttendanceReportDetail(String match_id) {
        mModel.getAttendanceReportDetail(match_id, new BaseObserver<UnionAppResponse<String>>(mContext) {
            @Override
            public void onSuccess(UnionAppResponse<String> response) {
                // The data string goes to the view as it is, including null.
                mView.showAttendanceReportDetail(response.getData());
            }
        });
    }
}
