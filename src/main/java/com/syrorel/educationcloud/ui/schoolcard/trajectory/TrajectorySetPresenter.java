/*
 * Edits one entry in a list of trajectory periods, where each entry is a string of the form
 * "repeat-begin-end". initData must be called first: it stores the shared list and the index,
 * sends the times to the view and builds the repeat options. editTrajectoryRepeat swaps the repeat
 * code in the working string. saveTrajectory checks the time order and any overlaps with other
 * entries, writes the entry into the list and returns a copy through setResultFinish.
 * delTrajectory removes an entry and returns the list in the same way.
 */
package com.syrorel.educationcloud.ui.schoolcard.trajectory;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cn.com.velveno.core.base.mvp.BasePresenter;
import cn.com.velveno.core.utils.DateUtil;

import com.syrorel.educationcloud.bean.TrajectoryRepeatBean;

import java.util.ArrayList;
import java.util.List;

public class TrajectorySetPresenter extends BasePresenter<TrajectorySetModel,TrajectorySetView> {
    /**
     * The caller's list, which saveTrajectory and delTrajectory change in place.
     */
    private List<String> trajectoryDataList;
    private List<TrajectoryRepeatBean> mTrajectoryRepeatList = new ArrayList<>();
    private String trajectoryData;
    /**
     * Index of the entry being edited; a value at or beyond the list size means a new entry that
     * save appends.
     */
    private int position;

    TrajectorySetPresenter(Context context) {
        super(context);
    }

    @Override
    public TrajectorySetModel bindModel() {
        return new TrajectorySetModel();
    }

    public void initData(List<String> trajectoryDataList, int position, String trajectoryData) {
        this.trajectoryDataList = trajectoryDataList;
        this.position = position;
        // format: repeat-begin time-end time
        this.trajectoryData = trajectoryData;
        // Expects at least three dash-separated parts; with fewer, the array indexing throws.
        // "HH:mm" times contain no dash, so parts 1 and 2 are the begin and end times.
        String[] periodTimeArray = trajectoryData.split("-");
        mView.setBeginTime(periodTimeArray[1]);
        mView.setEndTime(periodTimeArray[2]);
        // Repeat codes: 1 daily, 0 Monday to Friday, 2 weekend. An option starts checked when its
        // code matches the entry's first part.
        mTrajectoryRepeatList.add(new TrajectoryRepeatBean("每天", 1, "1".equals(periodTimeArray[0])));
        mTrajectoryRepeatList.add(new TrajectoryRepeatBean("周一到周五", 0, "0".equals(periodTimeArray[0])));
        mTrajectoryRepeatList.add(new TrajectoryRepeatBean("周六周日", 2, "2".equals(periodTimeArray[0])));
        mView.showTrajectoryRepeatList(mTrajectoryRepeatList);
    }

    public void editTrajectoryRepeat(int position) {
        TrajectoryRepeatBean trajectoryRepeatBean = mTrajectoryRepeatList.get(position);
        // Keeps everything from the first dash onward and puts the selected option's value in
        // front, replacing only the repeat part.
        trajectoryData = trajectoryRepeatBean.getValue() + trajectoryData.substring(trajectoryData.indexOf("-"));
        for (TrajectoryRepeatBean repeatBean : mTrajectoryRepeatList) {
            // Checks exactly the selected option and unchecks the rest, so one option stays
            // selected.
            if(repeatBean.equals(trajectoryRepeatBean)){
                repeatBean.setChecked(true);
            }else{
                repeatBean.setChecked(false);
            }
        }
        mView.showTrajectoryRepeatList(mTrajectoryRepeatList);
    }

    public void saveTrajectory(String beginTime, String endTime) {
        // Times are compared as "HH:mm"; if the end time is not after the begin time, nothing is
        // saved.
        if(!DateUtil.after(endTime, beginTime, "HH:mm")){
            mView.showPromptMessage("结束时间必须大于开始时间!");
            return;
        }
        // Rebuilds the entry with the new times. For example, "1-07:00-08:00" with 09:00 and 10:00
        // joins to "1-09:00-10:00-", and the trailing dash is then trimmed.
        String[] periodTimeArray = trajectoryData.split("-");
        periodTimeArray[1] = beginTime;
        periodTimeArray[2] = endTime;
        StringBuffer buffer = new StringBuffer();
        for (String s : periodTimeArray) {
            buffer.append(s + "-");
        }
        if (buffer.length() > 1) {
            buffer.setLength(buffer.length() - 1);
        }
        // The list changes only when no overlap is found; otherwise the user sees a prompt and
        // nothing is saved.
        if(checkDataHasCover(buffer.toString())){
            trajectoryData = buffer.toString();
            if(position < trajectoryDataList.size()){
                trajectoryDataList.set(position, trajectoryData);
            }else{
                trajectoryDataList.add(trajectoryData);
            }
            Intent data = new Intent();
            // Sends a new ArrayList copy of the list as the "item_data" extra.
            data.putExtra("item_data", new ArrayList<>(trajectoryDataList));
            mView.setResultFinish(data, Activity.RESULT_OK);
        }else{
            mView.showPromptMessage("轨迹设置时间段不能重复!");
        }
    }

    /**
     * Returns true when data overlaps no other entry, skipping the entry at position itself. If
     * either entry repeats daily (code 1), the two are compared whatever the other's code is.
     * Otherwise they are compared only when their codes match, so a weekday entry and a weekend
     * entry never clash. Two entries overlap when either one's begin time falls within the other's
     * period, as decided by DateUtil.checkTimeBetweenPeriod.
     */
    private boolean checkDataHasCover(String data) {
        //1 每天重复   0 周一到周五   2 周六周日
        String[] periodTimeArray = data.split("-");
        int size = trajectoryDataList.size();
        for (int i = 0; i < size; i++) {
            if(i == position){
                continue;
            }
            String[] loopTimeArray = trajectoryDataList.get(i).split("-");
            if("1".equals(periodTimeArray[0]) || "1".equals(loopTimeArray[0])){
                if(DateUtil.checkTimeBetweenPeriod(loopTimeArray[1], periodTimeArray[1], periodTimeArray[2], "HH:mm")
                        || DateUtil.checkTimeBetweenPeriod(periodTimeArray[1], loopTimeArray[1], loopTimeArray[2], "HH:mm")){
                    return false;
                }
            }else{
                if(periodTimeArray[0].equals(loopTimeArray[0])){
                    if(DateUtil.checkTimeBetweenPeriod(loopTimeArray[1], periodTimeArray[1], periodTimeArray[2], "HH:mm")
                    || DateUtil.checkTimeBetweenPeriod(periodTimeArray[1], loopTimeArray[1], loopTimeArray[2], "HH:mm")){
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Removes by index, not by value, and returns the shortened list the same way saveTrajectory
     * does.
     */
    public void delTrajectory(int position) {
        trajectoryDataList.remove(position);
        Intent data = new Intent();
        data.putExtra("item_data", new ArrayList<>(trajectoryDataList));
        mView.setResultFinish(data, Activity.RESULT_OK);
    }
}
