package com.syrorel.educationcloud.ui.trajectory;

import cn.com.velveno.core.base.mvp.BaseView;

import com.syrorel.educationcloud.bean.TrajectoryRepeatBean;

import java.util.List;

/**
 * @Description 页面UI逻辑处理
 */
public interface TrajectorySetView extends BaseView {
    /**
     * 轨迹设置重复设置展示
     * @param trajectoryRepeatList
     */
    void showTrajectoryRepeatList(List<TrajectoryRepeatBean> trajectoryRepeatList);

    /**
     * 显示开始时间
     * @param beginTime
     */
    void setBeginTime(String beginTime);

    /**
     * 显示结束时间
     * @param endTime
     */
    void setEndTime(String endTime);
}
