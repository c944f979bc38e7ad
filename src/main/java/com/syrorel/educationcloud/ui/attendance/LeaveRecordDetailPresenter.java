/*
 * Sits between the detail screen and LeaveRecordDetailModel. It rejects empty leave ids, starts
 * the request and passes successful responses to the view. An empty id makes either method return
 * with no request and no callback, and a response that arrives while mView is null is dropped.
 */
package com.syrorel.educationcloud.ui.attendance;

import android.content.Context;

import cn.com.velveno.core.base.mvp.BasePresenter;
import cn.com.velveno.core.http.observer.BaseObserver;

import com.syrorel.educationcloud.bean.LeaveRecordBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;
import com.syrorel.educationcloud.util.CheckUtil;

public class LeaveRecordDetailPresenter extends BasePresenter<LeaveRecordDetailModel, LeaveRecordDetailView> {
    LeaveRecordDetailPresenter(Context context) {
        super(context);
    }

    @Override
    public LeaveRecordDetailModel bindModel() {
        return new LeaveRecordDetailModel();
    }

    public void getLeaveRecordDetail(String leaveId) {
        if (CheckUtil.isEmpty(leaveId)) {
            return;
        }
        mModel.getLeaveRecordDetail(leaveId, new BaseObserver<UnionAppResponse<LeaveRecordBean>>(mContext) {
            @Override
            public void onSuccess(UnionAppResponse<LeaveRecordBean> data) {
                if (mView != null) {
                    // getData() may be null here; showDetail then leaves the screen unchanged.
                    mView.showDetail(data.getData());
                }
            }
        });
    }

    public void revoke(String leaveId) {
        if (CheckUtil.isEmpty(leaveId)) {
            return;
        }
        mModel.LeaveRevoke(leaveId, new BaseObserver<UnionAppResponse<LeaveRecordBean>>(mContext) {
            @Override
            public void onSuccess(UnionAppResponse<LeaveRecordBean> data) {
                // A revoke response without data skips showResult, so no success message is shown
                // and no list refresh event is posted.
                if (mView != null && data.getData() != null) {
                    mView.showResult(data.getData());
                }
            }
        });
    }
}
