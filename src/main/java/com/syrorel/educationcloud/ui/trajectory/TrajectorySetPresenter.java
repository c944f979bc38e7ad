/*
 * Edits one tracking time slot held as a "repeat-begin-end" string, where the comment in initData
 * gives the repeat codes 0, 1 and 2 and begin and end are HH:mm values. initData must run first:
 * it stores the slot, its index and the shared list of all slots, then pushes the times and three
 * repeat options to the view. editTrajectoryRepeat rewrites the repeat code in place.
 * saveTrajectory checks the new times against every other slot, then writes the slot into the
 * shared list and finishes the screen with a copy of that list as the result.
 */
package com.syrorel.educationcloud.ui.trajectory;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cn.com.velveno.core.base.mvp.BasePresenter;
import cn.com.velveno.core.utils.DateUtil;

import com.syrorel.educationcloud.bean.TrajectoryRepeatBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 页面UI逻辑处理presenter
 */
public class TrajectorySetPresenter extends BasePresenter<TrajectorySetModel, TrajectorySetView> {
    /**
     * Built once in initData, in the order every day, Monday to Friday, weekend;
     * editTrajectoryRepeat indexes into it by the position the view reports.
     */
    private List<TrajectoryRepeatBean> mTrajectoryRepeatList = new ArrayList<>();
    private String trajectoryData;//选择的轨迹星星期
    /**
     * Index of the slot being edited; a value equal to or past the list size means saveTrajectory
     * appends a new slot.
     */
    private int position;//当前编辑位置
    private List<String> trajectoryDataList;//轨迹星星期集合

    TrajectorySetPresenter(Context mContext) {
        super(mContext);
    }

    @Override
    public TrajectorySetModel bindModel() {
        return new TrajectorySetModel();
    }

    /**
     * 数据初始化
     * @param trajectoryDataList 轨迹星星期集合
     * @param position 当前位置
     * @param trajectoryData 当前位置的数据
     */
    public void initData(List<String> trajectoryDataList, int position, String trajectoryData) {
        this.trajectoryDataList=trajectoryDataList;
        this.position=position;
        this.trajectoryData=trajectoryData;
        //0：星期为一到星期五；1：每天；2：星期六、星期日；开始时间-结束时间
        String[] temp=trajectoryData.split("-");
        mView.setBeginTime(temp[1]);
        mView.setEndTime(temp[2]);
        mTrajectoryRepeatList.add(new TrajectoryRepeatBean("每天",1,"1".equals(temp[0])));
        mTrajectoryRepeatList.add(new TrajectoryRepeatBean("周一到周五",0,"0".equals(temp[0])));
        mTrajectoryRepeatList.add(new TrajectoryRepeatBean("周六周日",2,"2".equals(temp[0])));
        mView.showTrajectoryRepeatList(mTrajectoryRepeatList);
    }

    /**
     * 轨迹重复设置编辑
     * @param position 位置
     */
    public void editTrajectoryRepeat(int position) {
        TrajectoryRepeatBean currentBean=mTrajectoryRepeatList.get(position);
        // Keeps everything from the first dash onward and swaps the leading code. For example,
        // picking weekend turns "0-08:00-10:00" into "2-08:00-10:00".
        trajectoryData=currentBean.getValue()+trajectoryData.substring(trajectoryData.indexOf("-"));
        for (TrajectoryRepeatBean bean:mTrajectoryRepeatList){
            if(bean.equals(currentBean)){
                bean.setChecked(true);
            }else {
                bean.setChecked(false);
            }
        }
        mView.showTrajectoryRepeatList(mTrajectoryRepeatList);
    }

    /**
     * 轨迹保存，添加和编辑
     * @param beginTime 开始时间
     * @param endTime 结束时间
     */
    public void saveTrajectory(String beginTime, String endTime) {
        // Equal times count as invalid, so a zero-length slot is rejected before the overlap
        // check.
        if(DateUtil.after(beginTime,endTime,"HH:mm") || beginTime.equals(endTime)){
            mView.showPromptMessage("结束时间必须大于开始时间!");
            return;
        }

        String[] temp=trajectoryData.split("-");
        temp[1]=beginTime;
        temp[2]=endTime;

        StringBuffer sb = new StringBuffer();
        for (String str :temp) {
            sb.append(str + "-");
        }
        // Drops the trailing dash from the loop, so "0-09:00-11:00-" becomes "0-09:00-11:00".
        if (sb.length() > 1) {
            sb.setLength(sb.length() - 1); // 最后一个"-"去除
        }

        if(checkDataHasCover(sb.toString())){
            trajectoryData=sb.toString();
            if (position < trajectoryDataList.size()) {
                trajectoryDataList.set(position, trajectoryData);
            } else {
                trajectoryDataList.add(trajectoryData);
            }
            Intent intent = new Intent();
            // The list is copied into a new ArrayList before it is passed as the "item_data"
            // result.
            intent.putExtra("item_data", new ArrayList<>(trajectoryDataList));
            mView.setResultFinish(intent, Activity.RESULT_OK);
        }else{
            mView.showPromptMessage("轨迹设置时间段不能重复!");
        }
    }

    /**
     * 判断采集数据是否存在重叠
     * @param data 当前设置的时间段
     * @return false 存在重叠，true不存在重叠
     */
    private boolean checkDataHasCover(String data) {
        String[] targetData=data.split("-");
        int size=trajectoryDataList.size();
        // Skips the slot's own index, so re-saving a slot never conflicts with its old value.
        for(int i=0;i<size;i++){
            if(i == position){
                continue;
            }
            String[] compareData=trajectoryDataList.get(i).split("-");
            // A slot that repeats every day can clash with any other slot, whatever the other's
            // repeat code. Two slots that are not every-day can clash only when their codes match.
            // For example, "0-08:00-10:00" is checked against "1-09:00-11:00", and 09:00 falling
            // in 08:00–10:00 returns false. Against "2-09:00-11:00" nothing is compared.
            if("1".equals(targetData[0]) ||"1".equals(compareData[0])){
                // Two slots count as overlapping when either one's start time lies within the
                // other's begin–end range.
                if(DateUtil.checkTimeBetweenPeriod(compareData[1],targetData[1],targetData[2],"HH:mm") || DateUtil.checkTimeBetweenPeriod(targetData[1],compareData[1],compareData[2],"HH:mm")){
                    return false;
                }
            }else{
                if(targetData[0].equals(compareData[0])){
                    if(DateUtil.checkTimeBetweenPeriod(compareData[1],targetData[1],targetData[2],"HH:mm") || DateUtil.checkTimeBetweenPeriod(targetData[1],compareData[1],compareData[2],"HH:mm")){
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * 删除轨迹
     * @param position 位置
     */
    public void delTrajectory(int position) {
        // Removes by index. The parameter hides the field, so the removed slot is the one the
        // caller passes.
        trajectoryDataList.remove(position);
        Intent intent = new Intent();
        intent.putExtra("item_data", new ArrayList<>(trajectoryDataList));
        mView.setResultFinish(intent, Activity.RESULT_OK);
    }
}
