/*
 * Drives the clock edit screen from the dash-separated clock string: field 0 is the time, field 2
 * the repeat mode, and field 3 the day bits for mode 3. initData must run before the other methods
 * because they read clockData. toRepeat sends that string to the repeat screen, onActivityResult
 * takes back the edited version and refreshes the label, and saveClock builds the final string for
 * the caller.
 */
package com.syrorel.educationcloud.ui.schoolcard.clock;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cn.com.velveno.core.base.mvp.BaseModel;
import cn.com.velveno.core.base.mvp.BasePresenter;
import cn.com.velveno.core.utils.DateUtil;

import com.alibaba.android.arouter.facade.Postcard;

public class ClockSetPresenter extends BasePresenter<BaseModel, ClockSetView> {
    private static final int REPEAT = 1;
    private String clockData;

    ClockSetPresenter(Context mContext) {
        super(mContext);
    }

    @Override
    public BaseModel bindModel() {
        return new BaseModel();
    }

    public void initData(String clockData) {
        this.clockData = clockData;
        String[] split = clockData.split("-");
        // The day bits are read only when a fourth field exists, and only mode 3 uses them.
        setRepeat(split[2], split.length > 3 ? split[3] : null);
        setTime(split[0]);
    }

    private void setTime(String time) {
        mView.setTimePickerDate(DateUtil.parseDate(time, "yyyyMMdd HH:mm"));
    }

    /**
     * Mode 1 shows '永不' and mode 2 shows '每天'. Mode 3 lists one weekday name plus a space for each
     * '1' in the bits, so '0100100' lists days 1 and 4. Any other mode leaves the label empty.
     */
    private void setRepeat(String value, String repeatData) {
        StringBuffer stringBuffer = new StringBuffer();
        if ("1".equals(value)) {
            stringBuffer.append("永不");
        } else if ("2".equals(value)) {
            stringBuffer.append("每天");
        } else if ("3".equals(value)) {
            int length = repeatData.length();
            for (int i = 0; i < length; i++) {
                if (repeatData.charAt(i) == '1') {
                    stringBuffer.append(DateUtil.getWeekDayDesc("周", i) + " ");
                }
            }
        }

        mView.setClockRepeatInfo(stringBuffer.toString());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            // The returned string replaces clockData entirely, so a later save uses its repeat
            // fields, while the picker time is left as it is.
            clockData = data.getStringExtra("item_data");
            String[] split = clockData.split("-");
            setRepeat(split[2], split.length > 3 ? split[3] : null);
        }
    }

    public void toRepeat() {
        Postcard postcard = mView.getPostcard("/ClockRepeat/ClockRepeatActivity");
        postcard.withString("item_data", clockData);
        mView.toActivityWithCallback((Activity) mContext, postcard, REPEAT);
    }

    public void saveClock(int position, String clockTime) {
        StringBuffer sb = new StringBuffer(clockTime);
        // The old time is dropped and field 1 is forced to '1'. For 'T-0-3-0100100', contentInfo
        // becomes '0-3-0100100' and then '1-3-0100100', and the result is the new time followed by
        // '-1-3-0100100'.
        String contentInfo = clockData.substring(clockData.indexOf("-") + 1);
        contentInfo = "1" + contentInfo.substring(contentInfo.indexOf("-"));

        sb.append("-" + contentInfo);

        Intent intent = new Intent();
        intent.putExtra("item_position", position);
        intent.putExtra("item_data", sb.toString());
        mView.setResultFinish(intent, Activity.RESULT_OK);
    }
}
