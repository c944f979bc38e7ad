/*
 * Converts between a clock entry string and seven weekday rows. initClockRepeatData splits the
 * entry, keeps the parts in clockInfo and ticks rows from the repeat type. getClockRepeatData
 * reads the rows back into a new entry and returns it as the activity result, so it depends on
 * initClockRepeatData having run first.
 */
package com.syrorel.educationcloud.ui.schoolcard.clock;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cn.com.velveno.core.base.mvp.BaseModel;
import cn.com.velveno.core.base.mvp.BasePresenter;
import cn.com.velveno.core.utils.DateUtil;

import com.syrorel.educationcloud.bean.ClockRepeatBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 闹钟重复 Presenter
 */
public class ClockRepeatPresenter extends BasePresenter<BaseModel, ClockRepeatView> {
    /**
     * Seven rows whose indices 0 to 6 match mask positions; shared with the adapter, which edits
     * the flags.
     */
    List<ClockRepeatBean> mClockRepeatList;
    /**
     * Split entry, kept so the date and enabled parts can be copied into the result unchanged.
     */
    private String[] clockInfo;

    ClockRepeatPresenter(Context context) {
        super(context);
        mClockRepeatList = new ArrayList<>();
    }

    @Override
    public BaseModel bindModel() {
        return new BaseModel();
    }

    public void initClockRepeatData(String clockData) {
        // 20201203 11:53-1-2
        // 20201203 11:53-1-3-0100110
        clockInfo = clockData.split("-");

        // Every row starts unticked; labels come from DateUtil.getWeekDayDesc for index i.
        for (int i = 0; i < 7; i++) {
            mClockRepeatList.add(new ClockRepeatBean("每" +  DateUtil.getWeekDayDesc("周", i), 0));
        }

        // 固定日期的闹钟重复，默认什么也不选
        if ("1".equals(clockInfo[2])) {
        } else {
            // Type 1 (fixed date) leaves all rows off, type 2 ticks them all, and type 3 ticks
            // each row whose mask character is '1', e.g. mask "0100110" ticks rows 1, 4 and 5; any
            // other type leaves all rows off.
            if ("2".equals(clockInfo[2])) {
                for (ClockRepeatBean bean : mClockRepeatList) {
                    bean.clockRepeatValue = 1;
                }
            } else if ("3".equals(clockInfo[2])){
                for (int i = 0, length = clockInfo[3].length(); i < length; i++) {
                    if (clockInfo[3].charAt(i) == '1') {
                        mClockRepeatList.get(i).clockRepeatValue = 1;
                    }
                }
            }
        }
        mView.showClockRepeatList(mClockRepeatList);
    }

    public void getClockRepeatData() {

        StringBuffer clockRepeatType = new StringBuffer();
        StringBuffer clockRepeatValue = new StringBuffer();
        for (ClockRepeatBean bean : mClockRepeatList) {
            clockRepeatValue.append(bean.clockRepeatValue);
        }

        // Rows map back to a type: none ticked gives "1" (fixed date), all ticked gives "2",
        // otherwise "3-" plus the mask, e.g. rows 1, 4 and 5 give "3-0100110".
        if ("0000000".equals(clockRepeatValue.toString())) {
            clockRepeatType.append("1");
        } else if ("1111111".equals(clockRepeatValue.toString())) {
            clockRepeatType.append("2");
        } else {
            clockRepeatType.append("3-");
            clockRepeatType.append(clockRepeatValue.toString());
        }

        // Only the date and enabled flag are copied, and the type and mask are replaced, e.g.
        // "20201203 11:53-1-2" with every row unticked becomes "20201203 11:53-1-1".
        String clockData = clockInfo[0] + "-" + clockInfo[1] + "-" + clockRepeatType.toString();

        Intent resultIntent = new Intent();
        resultIntent.putExtra("item_data", clockData);
        mView.setResultFinish(resultIntent, Activity.RESULT_OK);
    }
}
