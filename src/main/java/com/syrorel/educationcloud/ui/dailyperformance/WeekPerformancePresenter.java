/*
 * Connects the weekly performance view to its model. Each request passes a new BaseObserver, built
 * with the context and false, whose onSuccess hands the response data to the view. The detail
 * request also captures the caller's title in the observer and forwards it unchanged, because the
 * model never returns it.
 */
package com.syrorel.educationcloud.ui.dailyperformance;

import android.content.Context;

import cn.com.velveno.core.base.mvp.BasePresenter;
import cn.com.velveno.core.base.response.BaseResponse;
import cn.com.velveno.core.http.observer.BaseObserver;

import com.syrorel.educationcloud.bean.DailyPerformanceBean;
import com.syrorel.educationcloud.bean.DailyPerformanceDetailBean;

import java.util.List;

/**
 * @Name 每周表现数据操作
 */
public class WeekPerformancePresenter extends BasePresenter<WeekPerformanceModel, WeekPerformanceView> {

    WeekPerformancePresenter(Context context) {
        super(context);
    }

    /**
     * mModel, which the request methods below call, is this model instance.
     */
    @Override
    public WeekPerformanceModel bindModel() {
        return new WeekPerformanceModel();
    }

    public void getWeekPerformance() {
        mModel.getWeekPerformance(new BaseObserver<BaseResponse<List<DailyPerformanceBean>>>(mContext, false) {
            @Override
            public void onSuccess(BaseResponse<List<DailyPerformanceBean>> response) {
                // The view check skips the update when no view is attached at the time the
                // response arrives.
                if (mView != null) {
                    mView.showWeekList(response.getData());
                }
            }
        });
    }

    /**
     * The title is never sent to the server; it only travels to showPopWindow alongside the
     * fetched detail list.
     */
    public void getWeekPerformanceDetail(String title, String startDate, String endDate) {
        mModel.getWeekPerformanceDetail(startDate, endDate, new BaseObserver<BaseResponse<List<DailyPerformanceDetailBean>>>(mContext, false) {
            @Override
            public void onSuccess(BaseResponse<List<DailyPerformanceDetailBean>> response) {
                if (mView != null) {
                    mView.showPopWindow(title, response.getData());
                }
            }
        });
    }
}
