/*
 * Contract for the location screen's data calls: fetching the student's location in three ways,
 * reading the card's phone list, and adding a number to it. Every method returns nothing and
 * delivers its UnionAppResponse payload to the BaseObserver passed in. AddSchoolcardPhone is the
 * only one that takes an input, the mobile number.
 */
package com.syrorel.educationcloud.ui.location;

import cn.com.velveno.core.http.observer.BaseObserver;

import com.syrorel.educationcloud.bean.LocationBean;
import com.syrorel.educationcloud.bean.SchoolCardPhoneBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;

public interface LocationApi {

    /**
     * 获取定位信息
     *
     * @param observer 订阅者
     */
    void getStudentLocation(BaseObserver<UnionAppResponse<LocationBean>> observer);
    /**
     * 获取定位信息
     *
     * @param observer 订阅者
     */
    void getStudentLocationNew(BaseObserver<UnionAppResponse<LocationBean>> observer);

    /**
     * 推送消息获取定位信息
     *
     * @param observer 订阅者
     */
    void getAndSendStudentLocation(BaseObserver<UnionAppResponse<LocationBean>> observer);

    /**
     * get卡通信录号码
     */
    void getSchoolcardPhone(BaseObserver<UnionAppResponse<SchoolCardPhoneBean>> observer);

    /**
     * add卡通信录号码
     */
    void AddSchoolcardPhone(String mobile, BaseObserver<UnionAppResponse<String>> observer);

}
