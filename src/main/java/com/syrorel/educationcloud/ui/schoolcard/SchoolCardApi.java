package com.syrorel.educationcloud.ui.schoolcard;

import cn.com.velveno.core.http.observer.BaseObserver;

import com.syrorel.educationcloud.bean.SchoolCardStatusBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;

/**
 * Commands and status for the current student's school card. Results arrive only through the given
 * observer. switchStep's value is sent as a request parameter.
 */
public interface SchoolCardApi {
    /**
     * 搜索
     *
     * @param callback BaseObserver
     */
    void searchSchoolCard(BaseObserver<UnionAppResponse<String>> callback);

    /**
     * 关机
     *
     * @param callback BaseObserver
     */
    void shutdownSchoolCard(BaseObserver<UnionAppResponse<String>> callback);

    /**
     * 重置
     *
     * @param callback BaseObserver
     */
    void resetSchoolCard(BaseObserver<UnionAppResponse<String>> callback);

    /**
     * 校园卡状态
     *
     * @param callback BaseObserver
     */
    void getSchoolCardStatus(BaseObserver<UnionAppResponse<SchoolCardStatusBean>> callback);

    /**
     * 分步校园卡
     *
     * @param value    开关值
     * @param callback BaseObserver
     */
    void switchStep(String value, BaseObserver<UnionAppResponse<String>> callback);
}
