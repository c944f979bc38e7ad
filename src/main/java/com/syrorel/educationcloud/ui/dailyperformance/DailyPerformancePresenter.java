/*
 * Links DailyPerformanceView to DailyPerformanceModel. getDailyPerformance sends the date to the
 * model and, on success, passes the returned bean to the view in two steps: first the score
 * summary, then its assessment list.
 */
package com.syrorel.educationcloud.ui.dailyperformance;

import android.content.Context;

import cn.com.velveno.core.base.mvp.BasePresenter;
import cn.com.velveno.core.base.response.BaseResponse;
import cn.com.velveno.core.http.observer.BaseObserver;

import com.syrorel.educationcloud.bean.DailyPerformanceBean;

public class DailyPerformancePresenter extends BasePresenter<DailyPerformanceModel, DailyPerformanceView> {

    DailyPerformancePresenter(Context context) {
        super(context);
    }

    @Override
    public DailyPerformanceModel bindModel() {
        return new DailyPerformanceModel();
    }

    /**
     * 获取日常表现
     */
    public void getDailyPerformance(String date) {
        // The observer is built with mContext; BaseObserver's base class handles the failure
        // paths.
        mModel.getDailyPerformance(date, new BaseObserver<BaseResponse<DailyPerformanceBean>>(mContext) {
            @Override
            public void onSuccess(BaseResponse<DailyPerformanceBean> dailyPerformanceBeanBaseResponse) {
                // Nothing is shown if the view has already detached or the response carries no
                // data. Otherwise the same data object feeds both view calls.
                if (mView == null || dailyPerformanceBeanBaseResponse.getData() == null) return;
                mView.setScore(dailyPerformanceBeanBaseResponse.getData());
                mView.showDetail(dailyPerformanceBeanBaseResponse.getData().getAssessmentVOS());
            }
        });
    }
}
