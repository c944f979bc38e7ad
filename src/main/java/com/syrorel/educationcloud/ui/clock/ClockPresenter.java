/*
 * Holds the alarm list in memory and keeps it in step with the server. getClockList loads one
 * comma-separated string, and dealData splits it into items, marks past one-time alarms off and
 * pushes the list to the view. Every change (add or edit result, delete, switch) edits clockList
 * by position, and saveClock then sends the whole joined list. Positions come from the view, so
 * the list must have been shown before any edit call.
 */
package com.syrorel.educationcloud.ui.clock;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cn.com.velveno.core.base.mvp.BasePresenter;
import cn.com.velveno.core.http.observer.BaseObserver;
import cn.com.velveno.core.utils.DateUtil;

import com.alibaba.android.arouter.facade.Postcard;
import com.syrorel.educationcloud.bean.SchoolCardStatusBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;
import com.syrorel.educationcloud.util.ConstantUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * 定时闹钟区域Presenter
 */
public class ClockPresenter extends BasePresenter<ClockModel, ClockView> {
    /**
     * Current items, one "time-flag-cycle[-days]" string each. dealData replaces this list, so
     * unsaved edits are lost whenever it runs.
     */
    private List<String> clockList;
    private static final int EDIT=1;
    /**
     * Last list string loaded from or accepted by the server. dealData always rebuilds from it.
     */
    private String clockTimeSwitch;
    private String clockData;

    ClockPresenter(Context context) {
        super(context);
    }

    @Override
    public ClockModel bindModel() {
        return new ClockModel();
    }

    /**
     * 获取闹钟数据
     */
    public void getClockList() {
        // On error the previous clockTimeSwitch is kept (null on the first load), so the view
        // still gets a list, possibly an empty one.
        mModel.getClockList(new BaseObserver<UnionAppResponse<SchoolCardStatusBean>>(mContext) {
            @Override
            public void onSuccess(UnionAppResponse<SchoolCardStatusBean> response) {
                clockTimeSwitch = response.getData().getClockTimeSwitch();
                dealData();
            }

            @Override
            protected void onError(int errorCode,String message) {
                dealData();
            }
        });
    }

    /**
     * 处理数据
     */
    private void dealData(){
        clockList=new ArrayList<>();
        if (clockTimeSwitch!=null){
            // Splitting "" yields one empty element, hence the check below. A null string gives an
            // empty list.
            String[] clocks = clockTimeSwitch.split(",");
            //如果为不为空字符串添加数据,字符串分割会产生一条空数据
            if(clocks.length>0&&!"".equals(clocks[0]))
                clockList.addAll(Arrays.asList(clocks));
        }
        int size = clockList.size();
        //对于一次性闹钟,已经过时的默认修改为无效
        for (int i = 0; i < size; i++) {
            String item = clockList.get(i);
            String[] clocks = item.split("-");
            // Only one-time alarms (cycle "1") whose time is before now are switched off. The
            // change stays local until the next save.
            if ("1".equals(clocks[2])&&
                    DateUtil.before(clocks[0], DateUtil.getCurrTime("yyyyMMdd HH:mm"),"yyyyMMdd HH:mm")){
                StringBuffer stringBuffer = new StringBuffer();
                clocks[1]="0";
                // Rejoining with "-" and cutting the trailing dash restores the original shape:
                // fields [T, 1, 1] become "T-0-1".
                for (String clock : clocks) {
                    stringBuffer.append(clock+"-");
                }
                if(stringBuffer.length()>1)
                    stringBuffer.setLength(stringBuffer.length()-1);
                clockList.set(i, stringBuffer.toString());
            }
        }
        mView.showClockList(clockList);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A position of -1 (no "item_position" extra, as from toAddClock) appends the item;
        // otherwise the edited item replaces its slot. Any other result code rebuilds from the
        // last saved string.
        if(resultCode== Activity.RESULT_OK) {
            int po = data.getIntExtra("item_position",-1);
            clockData = data.getStringExtra("item_data");
            if (po!=-1){
                clockList.set(po, clockData);
            }else{
                clockList.add(clockData);
            }
            saveClock();
        }else{
            dealData();
        }
    }

    /**
     * 保存闹钟数据
     */
    private void saveClock() {
        StringBuffer stringBuffer = new StringBuffer();
        for (String item : clockList) {
            stringBuffer.append(item+",");
        }
        // Items are joined with "," and the trailing comma is cut; an empty list sends "".
        if(stringBuffer.length()>1)
            stringBuffer.setLength(stringBuffer.length()-1);
        // This local copy becomes clockTimeSwitch only when the server accepts it or reports it as
        // waiting to sync.
        final String clockTimeSwitch = stringBuffer.toString();
        mModel.saveClock(clockTimeSwitch, new BaseObserver<UnionAppResponse<String>>(mContext) {
            @Override
            public void onSuccess(UnionAppResponse<String> response) {
                mView.showPromptMessage(response.getMessage());
                ClockPresenter.this.clockTimeSwitch= clockTimeSwitch;
                dealData();
            }

            @Override
            protected void onError(int errorCode,String message) {
                 // A waiting-sync code is treated like success. A 400 rebuilds the list from the
                 // last saved string, which drops the edit. Other codes leave clockList as edited
                 // and only show the message.
                 if(errorCode==ConstantUtils.HTTP_CODE_WAITING_SYNC){
                     ClockPresenter.this.clockTimeSwitch=clockTimeSwitch;
                     dealData();
                 }else if(errorCode==400){
                     clockList.remove(clockData);
                     dealData();
                 }
                mView.showPromptMessage(message);
            }
        });
    }

    /**
     * 删除闹钟
     * @param position 删除闹钟位置
     */
    public void deleteClock(int position) {
        // The position comes from the adapter row, so it matches clockList only while the shown
        // list and clockList agree.
        clockList.remove(position);
        saveClock();
    }

    /**
     * 编辑闹钟
     * @param position 编辑闹钟位置
     */
    public void toEditClock(int position) {
        Postcard clockActivity = mView.getPostcard("/ClockSet/ClockSetActivity");
        clockActivity.withInt("item_position",position);
        clockActivity.withString("item_data",clockList.get(position));
        // EDIT is the request code, and the edited item comes back through onActivityResult.
        mView.toActivityWithCallback((Activity) mContext, clockActivity,EDIT);
    }

    /**
     * 添加闹钟
     */
    public void toAddClock() {
        Postcard clockActivity = mView.getPostcard("/ClockSet/ClockSetActivity");
        String currTime = DateUtil.formatDate(new Date(), "yyyyMMdd HH:mm");
        // A new alarm starts at the current time, switched off ("0") and one-time ("1"). It has no
        // position extra, so the result is appended.
        clockActivity.withString("item_data", currTime+"-0-1");
        mView.toActivityWithCallback((Activity) mContext, clockActivity,EDIT);
    }

    /**
     * 修改状态
     * @param position 位置
     */
    public void editClockEnable(int position) {
        String[] tempSplits = clockList.get(position).split("-");
        // Turning a clock off keeps its time. Turning a one-time clock on moves it to the next
        // time its hour and minute come round, today or tomorrow.
        if("1".equals(tempSplits[1])){
            tempSplits[1]="0";
        }else {
            tempSplits[1]="1";
            //一次性闹钟,打开后将闹钟更改为下一次到达的时间(今天或第二天)
            if("1".equals(tempSplits[2])){
                String nowTime = DateUtil.getCurrTime("yyyyMMdd HH:mm");
                // The first 9 characters give now's "yyyyMMdd " and the rest is the alarm's
                // "HH:mm". At 10:00, an alarm of 07:30 is not after now and moves to tomorrow
                // 07:30, while 12:00 stays today. An equal time also moves to tomorrow.
                String todayClock = nowTime.substring(0, 9) + tempSplits[0].substring(9);
                tempSplits[0] = !DateUtil.after(todayClock, nowTime, "yyyyMMdd HH:mm")
                        ? DateUtil.getDayByDayAfter(todayClock, "yyyyMMdd HH:mm", 1) : todayClock;
            }
        }
        StringBuffer sbBuffer = new StringBuffer();
        for (String s : tempSplits) {
            sbBuffer.append(s+"-");
        }
        if(sbBuffer.length()>1)
            sbBuffer.setLength(sbBuffer.length()-1);
        // The rebuilt item replaces its slot, and the whole list is saved at once.
        clockList.set(position,sbBuffer.toString());
        saveClock();
    }
}
