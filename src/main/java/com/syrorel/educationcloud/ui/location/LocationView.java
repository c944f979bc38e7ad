package com.syrorel.educationcloud.ui.location;

import cn.com.velveno.core.base.mvp.BaseView;

import com.syrorel.educationcloud.bean.LocationBean;
import com.syrorel.educationcloud.bean.SchoolCardPhoneBean;

/**
 * View contract for a location screen: loading results, reverse geocoding, refresh state, and the
 * student's location, date, state, address and family phone details.
 */
public interface LocationView extends BaseView {

    /**
     * 初始位置信息
     */
    void initLocation();

    /**
     * 异常
     */
    void loadOnError();

    /**
     * 加载数据成功
     */
    void loadonSuccess();

    /**
     * 逆地理编码
     * @param mLat
     * @param mLon
     */
    void ReGeoCode(double mLat, double mLon);

    /**
     * 请求学生定位
     */
    void getLocationAgain();

    /**
     * 设置刷新时间
     * @param refresh
     */
    void setRefresh(String refresh);

    /**
     * 显示定位信息
     * @param locationBean
     * @param isAuto
     */
    void showStudentLocation(LocationBean locationBean, boolean isAuto);

    /**
     * 是否刷新完成
     * @param isFinish
     */
    void setIsFinish(boolean isFinish);

    /**
     * 设置日期
     * @param date
     */
    void setDate(String date);

    /**
     * 设置状态
     * @param state
     */
    void setState(String state);

    /**
     * 设置地址
     * @param address
     */
    void setAddress(String address);

    /**
     * 显示亲情号信息
     */
    void showSchoolcardPhone(SchoolCardPhoneBean phone);
}
