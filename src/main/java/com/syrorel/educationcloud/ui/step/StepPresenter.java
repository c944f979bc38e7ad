/*
 * Loads step data for StepView and keeps the step switch state in AccountHelper under key "200",
 * which the view reads back. The card status response seeds that key, and switchStep overwrites it
 * on both success and error. getStepList turns the response's date-to-steps map into indexed bar
 * entries with MM-dd labels. initBarChart builds a seven-entry zero placeholder in the same shape.
 */
package com.syrorel.educationcloud.ui.step;

import android.content.Context;

import cn.com.velveno.core.base.mvp.BasePresenter;
import cn.com.velveno.core.http.observer.BaseObserver;
import cn.com.velveno.core.utils.DateUtil;

import com.github.mikephil.charting.data.BarEntry;
import com.syrorel.educationcloud.bean.SchoolCardStatusBean;
import com.syrorel.educationcloud.bean.StepBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;
import com.syrorel.educationcloud.util.AccountHelper;
import com.syrorel.educationcloud.util.ConstantUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Describe:步数 Presenter操作层
 */
public class StepPresenter extends BasePresenter<StepModel, StepView> {

    StepPresenter(Context mContext) {
        super(mContext);
    }

    @Override
    public StepModel bindModel() {
        return new StepModel();
    }

    /**
     * 获取学籍卡状态
     */
    public void getSchoolCardStatus() {
        mModel.getSchoolCardStatus(new BaseObserver<UnionAppResponse<SchoolCardStatusBean>>(mContext) {
            @Override
            public void onSuccess(UnionAppResponse<SchoolCardStatusBean> unionAppResponse) {
                if (unionAppResponse.getData() != null) {
                    // stepSwitch arrives as a string and is parsed to an int. A null value counts
                    // as off (0).
                    int stepSwitch = unionAppResponse.getData().getStepSwitch() != null ?
                            Integer.valueOf(unionAppResponse.getData().getStepSwitch()) : 0;
                    AccountHelper.getInstance().setNewsInfo(String.valueOf(200), stepSwitch);
                    if (mView != null) {
                        mView.setSwitch();
                    }
                }
            }
        });
    }

    /**
     * 获取步数列表
     */
    public void getStepList() {
        mModel.getStepList(new BaseObserver<UnionAppResponse<StepBean>>(mContext) {
            @Override
            public void onSuccess(UnionAppResponse<StepBean> unionAppResponse) {
                StepBean data = unionAppResponse.getData();
                // setStepNum is called even with a null bean, which that method ignores.
                mView.setStepNum(data);  // 设置步数 & 步数排名
                // 设置最近一周的步数
                LinkedHashMap<String, Integer> map = data != null ? data.getRecentStepNum() : null;  // 键值对 <date, stepNum>
                if (map != null) {
                    List<BarEntry> entries = new ArrayList<>();
                    int i = 0;
                    // LinkedHashMap keeps the response's key order, so bars get x = 0, 1, 2 and so
                    // on in that order. Those x values are the indices the view's axis formatter
                    // uses to find each label. Each yyyy-MM-dd key is converted to an MM-dd label.
                    for (Map.Entry<String, Integer> entry : map.entrySet()) {
                        String date = entry.getKey();
                        int stepNum = entry.getValue();
                        BarEntry barEntry = new BarEntry(i++, stepNum);
                        barEntry.setData(DateUtil.handlerTimeToTime(date, "yyyy-MM-dd", "MM-dd"));  // 设置值
                        entries.add(barEntry);
                    }
                    mView.setBarChart(entries);
                }
            }
        });
    }

    public void initBarChart() {
        List<BarEntry> entries = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            // i runs from 0 to 6, giving x = 6 down to 0. Each entry is inserted at index 0, so
            // the list ends as x = 0..6. Every entry's list index then equals its x value, as the
            // axis formatter requires.
            BarEntry barEntry = new BarEntry(6 - i, 0);
            barEntry.setData(DateUtil.getDayByTodayBefore("MM-dd", i));  // 设置值
            entries.add(0, barEntry);
        }
        mView.setBarChart(entries);
    }

    /**
     * 切换步数开关
     * @param value 0关 1开
     */
    public void switchStep(final boolean value) {
        // true is sent as "1" and false as "0".
        mModel.switchStep((value ? "1" : "0"), new BaseObserver<UnionAppResponse<String>>(mContext) {
            @Override
            public void onSuccess(UnionAppResponse<String> unionAppResponse) {
                // The stored value changes only after the server accepts the request. setData then
                // syncs the switch to it.
                AccountHelper.getInstance().setNewsInfo(String.valueOf(200), value ? 1 : 0);
                if (mView != null) {
                    mView.setData();
                }
            }

            @Override
            protected void onError(int errorCode, String errorMsg) {
                super.onError(errorCode, errorMsg);
                // Example: turning the switch on fails with an ordinary error, so the key stores 0
                // and the switch shows off. With HTTP_CODE_WAITING_SYNC the key stores 1, as if
                // the request had succeeded.
                if (errorCode == ConstantUtils.HTTP_CODE_WAITING_SYNC) {  // 该错误码按切换成功处理
                    AccountHelper.getInstance().setNewsInfo(String.valueOf(200), value ? 1 : 0);
                } else {
                    AccountHelper.getInstance().setNewsInfo(String.valueOf(200), !value ? 1 : 0);
                }
                if (mView != null) {
                    mView.setData();
                }
            }
        });
    }
}
