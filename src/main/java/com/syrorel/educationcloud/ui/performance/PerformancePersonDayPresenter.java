/*
 * Links the day report view to its model: getPersonDayReport gives the model an observer whose
 * onSuccess passes the response data to showPersonDayList.
 */
package com.syrorel.educationcloud.ui.performance;

import android.content.Context;

import cn.com.velveno.core.base.mvp.BasePresenter;
import cn.com.velveno.core.http.observer.BaseObserver;

import com.syrorel.educationcloud.bean.PersonDayBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;

import java.util.List;

public class PerformancePersonDayPresenter extends BasePresenter<PerformancePersonDayModel, PerformancePersonDayView> {

    PerformancePersonDayPresenter(Context context) {
        super(context);
    }

    @Override
    public PerformancePersonDayModel bindModel() {
        return new PerformancePersonDayModel();
    }

    public void getPersonDayReport() {
        mModel.getPersonDayReport(new BaseObserver<UnionAppResponse<List<PersonDayBean>>>(mContext) {
            @Override
            public void onSuccess(UnionAppResponse<List<PersonDayBean>> response) {
                // The data goes through unchanged, with no null check, unlike the class detail
                // request.
                mView.showPersonDayList(response.getData());
            }
        });
    }
}
