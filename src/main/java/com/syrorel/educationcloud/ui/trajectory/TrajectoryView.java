package com.syrorel.educationcloud.ui.trajectory;

import cn.com.velveno.core.base.mvp.BaseView;

import com.syrorel.educationcloud.bean.TrajectoryFrequencyBean;
import com.syrorel.educationcloud.bean.TrajectoryRepeatBean;

import java.util.List;

/**
 * @Description UI逻辑接口类
 */
public interface TrajectoryView extends BaseView {
    /**
     * 显示轨迹频率
     * @param trajectoryFrequencyList
     */
    void showTrajectoryFrequency(List<TrajectoryFrequencyBean> trajectoryFrequencyList);

    /**
     * 显示轨迹时间列表
     * @param trajectoryList
     */
    void showTrajectoryList(List<String> trajectoryList);

    /**
     * 显示弹窗
     * @param position
     * @param trajectoryData
     * @param trajectoryDataList
     */
    void showPopWindow(int position, String trajectoryData, List<String> trajectoryDataList);

    /**
     * 显示保存成功
     * @param msg
     */
    void showSaveSuccess(String msg);

    /**
     * 显示保存失败
     * @param msg
     */
    void showSaveFail(String msg);

    /**
     * 显示轨迹设置重复类型
     * @param trajectoryRepeatList
     */
    void showTrajectoryRepeatList(List<TrajectoryRepeatBean> trajectoryRepeatList);
}
