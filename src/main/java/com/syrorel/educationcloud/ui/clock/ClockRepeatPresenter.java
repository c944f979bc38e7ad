/*
 * Holds the seven weekday selections for the repeat screen and converts between them and the
 * dash-separated clock string. initClockRepeatData must run first. It fills the list and keeps the
 * split fields, which getClockRepeatData later reuses to rebuild the string and return it to the
 * caller as the activity result.
 */
package com.syrorel.educationcloud.ui.clock;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cn.com.velveno.core.base.mvp.BaseModel;
import cn.com.velveno.core.base.mvp.BasePresenter;
import cn.com.velveno.core.utils.DateUtil;

import com.syrorel.educationcloud.bean.ClockRepeatBean;

import java.util.ArrayList;
import java.util.List;

public class ClockRepeatPresenter extends BasePresenter<BaseModel, ClockRepeatView> {
    /**
     * Index 0 to 6 matches both the weekday index passed to DateUtil.getWeekDayDesc and the
     * character position in the mode-3 bit string. The adapter displays this same list.
     */
    List<ClockRepeatBean> mClockRepeatList = new ArrayList<>();
    private String[] clockInfo;

    ClockRepeatPresenter(Context mContext) {
        super(mContext);
    }

    @Override
    public BaseModel bindModel() {
        return new BaseModel();
    }

    public void initClockRepeatData(String clockData) {
        // Field 2 is the repeat mode and field 3 holds the day bits, so a string ending in
        // '-3-1010000' selects days 0 and 2.
        clockInfo = clockData.split("-");
        for (int i = 0; i < 7; i++) {
            mClockRepeatList.add(new ClockRepeatBean("每" + DateUtil.getWeekDayDesc("周", i), 0));
        }

        if ("1".equals(clockInfo[2])) {
            // never repeats: every day stays unselected
        } else if ("2".equals(clockInfo[2])) {
            for (ClockRepeatBean clockRepeatBean : mClockRepeatList) {
                clockRepeatBean.clockRepeatValue = 1;
            }
        } else if ("3".equals(clockInfo[2])) {
            // Each '1' at position i selects day i; any other character leaves that day
            // unselected.
            int length = clockInfo[3].length();
            for (int i = 0; i < length; i++) {
                if (clockInfo[3].charAt(i) == '1') {
                    mClockRepeatList.get(i).clockRepeatValue = 1;
                }
            }
        }
        mView.showClockRepeatList(mClockRepeatList);
    }

    public void getClockRepeatData() {
        StringBuffer repeatResult = new StringBuffer();
        StringBuffer repeatBuffer = new StringBuffer();
        for (ClockRepeatBean clockRepeatBean : mClockRepeatList) {
            repeatBuffer.append(clockRepeatBean.clockRepeatValue);
        }

        // The seven values collapse back into a mode. None selected gives mode 1 and all selected
        // gives mode 2; otherwise the result is mode 3 plus the bits, so values 1,0,1,0,0,0,0 give
        // '3-1010000'.
        if ("0000000".equals(repeatBuffer.toString())) {
            repeatResult.append("1");
        } else if ("1111111".equals(repeatBuffer.toString())) {
            repeatResult.append("2");
        } else {
            repeatResult.append("3-");
            repeatResult.append(repeatBuffer.toString());
        }


        // Fields 0 and 1 are copied unchanged from the input, so only the repeat part of the
        // returned string can differ.
        String clockData = clockInfo[0] + "-" + clockInfo[1] + "-" + repeatResult.toString();

        Intent intent = new Intent();
        intent.putExtra("item_data", clockData);
        mView.setResultFinish(intent, Activity.RESULT_OK);
    }
}
