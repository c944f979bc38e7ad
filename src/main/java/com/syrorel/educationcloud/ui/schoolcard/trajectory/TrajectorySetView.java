/*
 * Callbacks the trajectory-setting presenter uses to show the begin and end times and the
 * selectable repeat options.
 */
package com.syrorel.educationcloud.ui.schoolcard.trajectory;

import cn.com.velveno.core.base.mvp.BaseView;

import com.syrorel.educationcloud.bean.TrajectoryRepeatBean;

import java.util.List;

public interface TrajectorySetView extends BaseView {

    void setBeginTime(String beginTime);

    void setEndTime(String endTime);

    void showTrajectoryRepeatList(List<TrajectoryRepeatBean> mTrajectoryRepeatList);
}
