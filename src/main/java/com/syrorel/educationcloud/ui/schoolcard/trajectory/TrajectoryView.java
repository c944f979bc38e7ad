/*
 * Callbacks for a trajectory list screen: showing period strings and frequency options, reporting
 * save success or failure, opening a popup to edit the entry at a given index within the list, and
 * showing repeat options.
 */
package com.syrorel.educationcloud.ui.schoolcard.trajectory;

import cn.com.velveno.core.base.mvp.BaseView;

import com.syrorel.educationcloud.bean.TrajectoryFrequencyBean;
import com.syrorel.educationcloud.bean.TrajectoryRepeatBean;

import java.util.List;

public interface TrajectoryView extends BaseView {

    void showTrajectoryList(List<String> trajectoryDataList);

    void showTrajectoryFrequency(List<TrajectoryFrequencyBean> frequencyList);

    void showSaveSuccess(String message);

    void showSaveFail(String message);

    void showPopWindow(int dataPosition, String trajectoryData, List<String> trajectoryDataList);

    void showTrajectoryRepeatList(List<TrajectoryRepeatBean> trajectoryRepeatList);
}
