/*
 * Callbacks the presenter uses on the location screen: draw a day's points with their date, or
 * fall back to a device location fix.
 */
package com.syrorel.educationcloud.ui.location;

import cn.com.velveno.core.base.mvp.BaseView;

import com.syrorel.educationcloud.bean.LocationBean;

import java.util.List;

public interface LocationTrajectoryView extends BaseView {

    /**
     * 显示轨迹列表
     * @param list
     */
    void showTrajectoryList(List<LocationBean> list, String date);

    /**
     * 初始化定位
     */
    void initLocation();
}
