/*
 * Checks the leave form in a fixed order and stops at the first missing field with a prompt to the
 * user. When every field is present it hands them to the model. On a true response it asks the
 * view to move to the record screen.
 */
package com.syrorel.educationcloud.ui.attendance;

import android.content.Context;

import cn.com.velveno.core.base.mvp.BasePresenter;
import cn.com.velveno.core.http.observer.BaseObserver;

import com.syrorel.educationcloud.http.response.UnionAppResponse;
import com.syrorel.educationcloud.util.CheckUtil;

public class LeavePresenter extends BasePresenter<LeaveModel, LeaveView> {


    LeavePresenter(Context context) {
        super(context);
    }

    @Override
    public LeaveModel bindModel() {
        return new LeaveModel();
    }


    /**
     * 提交请假信息
     *
     * @param leaveType 请假类型
     * @param beginTime(必填) 开始时间
     * @param endTime(必填)    结束时间
     * @param content(必填)   请假原因
     */
    public void leave(int leaveType, String beginTime, String endTime, String
            content) {
        // Zero means no type has been picked yet; any nonzero value passes.
        if (leaveType == 0) {
            mView.showPromptMessage("请选择请假类型");
            return;
        }
        if (CheckUtil.isEmpty(beginTime)) {
            mView.showPromptMessage("请选择开始时间");
            return;
        }
        if (CheckUtil.isEmpty(endTime)) {
            mView.showPromptMessage("请选择结束时间");
            return;
        }
        if (CheckUtil.isEmpty(content)) {
            mView.showPromptMessage("请填写请假事由");
            return;
        }
        mModel.addStudentLeaveForeign(leaveType, beginTime, endTime, content, new BaseObserver<UnionAppResponse<Boolean>>(mContext) {
            @Override
            public void onSuccess(UnionAppResponse<Boolean> data) {
                // The view may be gone by the time the response arrives. A false result leaves the
                // user on the form with no message from this callback.
                if (mView != null && data != null) {
                    if (data.getData()) {
                        mView.toRecordActivity();
                    }
                }
            }
        });
    }

}
