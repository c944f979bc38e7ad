/*
 * Sends the step feature's three requests to the school service from ApiCreator, using the current
 * student's data from AccountHelper. Each request goes through RxScheduler.compose before the
 * caller's observer subscribes. The card status and switch requests use the student's device id,
 * while the step list uses the student code.
 */
package com.syrorel.educationcloud.ui.step;

import cn.com.velveno.core.base.mvp.BaseModel;
import cn.com.velveno.core.http.observer.BaseObserver;
import cn.com.velveno.core.http.scheduler.RxScheduler;

import com.syrorel.educationcloud.api.ApiCreator;
import com.syrorel.educationcloud.bean.SchoolCardStatusBean;
import com.syrorel.educationcloud.bean.StepBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;
import com.syrorel.educationcloud.util.AccountHelper;

import java.util.WeakHashMap;

/**
 * Describe:步数 Model操作层
 */
public class StepModel extends BaseModel implements StepApi {
    /**
     * 获取学籍卡
     */
    @Override
    public void getSchoolCardStatus(BaseObserver<UnionAppResponse<SchoolCardStatusBean>> observer) {
        // Requires stored student data with a student object. A null at either level throws before
        // any request is made.
        String deviceId = AccountHelper.getInstance().getStudentData().getStudent().getDeviceId();
        ApiCreator.getInstance().getSchoolService().getSchoolCardStatus(deviceId)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }

    /**
     * 获取步数列表
     */
    @Override
    public void getStepList(BaseObserver<UnionAppResponse<StepBean>> observer) {
        String studentCode = AccountHelper.getInstance().getStudentData().getStudentCode();

        ApiCreator.getInstance().getSchoolService().getStepList(studentCode)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }

    /**
     * 修改步数开关
     * @param value 0关 1开
     */
    @Override
    public void switchStep(String value, BaseObserver<UnionAppResponse<String>> observer) {
        // The switch value travels in a params map next to the device id path argument.
        // StepPresenter only ever passes "1" or "0".
        WeakHashMap<String, String> params = new WeakHashMap<>();
        params.put("value", value);
        String deviceId = AccountHelper.getInstance().getStudentData().getStudent().getDeviceId();
        ApiCreator.getInstance().getSchoolService().switchStep(deviceId, params)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }
}
