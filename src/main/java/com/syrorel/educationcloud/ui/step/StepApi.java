package com.syrorel.educationcloud.ui.step;

import cn.com.velveno.core.http.observer.BaseObserver;

import com.syrorel.educationcloud.bean.SchoolCardStatusBean;
import com.syrorel.educationcloud.bean.StepBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;

/**
 * Describe:步数api
 */
public interface StepApi {

    /**
     * 获取学籍卡状态
     */
    void getSchoolCardStatus(BaseObserver<UnionAppResponse<SchoolCardStatusBean>> observer);

    /**
     * 获取步数信息列表
     */
    void getStepList(BaseObserver<UnionAppResponse<StepBean>> observer);

    /**
     * 修改步数开关
     */
    void switchStep(String value, BaseObserver<UnionAppResponse<String>> observer);
}
