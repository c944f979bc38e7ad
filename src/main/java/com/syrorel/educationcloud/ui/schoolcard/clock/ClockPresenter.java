/*
 * Keeps the school card's alarm clocks as a list of dash-separated strings, loaded from and saved
 * to the server through ClockModel as one comma-joined string. Each entry reads as date-time, an
 * enabled flag, a repeat type and, for type 3, a seven-character weekday mask, e.g. "20201203
 * 11:53-1-3-0100110". dealData parses the stored string into clockList, disables expired
 * fixed-date entries and pushes the list to the view. Every edit, toggle or delete changes
 * clockList and then calls saveClock, whose success callback stores the new string and reruns
 * dealData. Adding and editing go through ClockSetActivity and return via onActivityResult.
 */
package com.syrorel.educationcloud.ui.schoolcard.clock;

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
 * Description: 闹钟 Presenter
 */
public class ClockPresenter extends BasePresenter<ClockModel, ClockView> {
    /**
     * Parsed entries shown by the view, rebuilt by every dealData call and indexed by positions
     * the view passes in, so it must be loaded before toEditClock, editClockEnable or deleteClock
     * run.
     */
    private List<String> clockList;
    /**
     * Last comma-joined clock string stored on the server; dealData reads only this.
     */
    private String clockTimeSwitch;
    /**
     * Entry returned by the last ClockSetActivity result; saveClock's 400 handler removes this
     * value from clockList.
     */
    private String clockData;

    /**
     * Request code for both add and edit; onActivityResult does not check it, so any OK result is
     * treated as a clock entry.
     */
    private static final int EDIT = 0x01;

    ClockPresenter(Context context) {
        super(context);
    }

    @Override
    public ClockModel bindModel() {
        return new ClockModel();
    }

    public void getClockList() {
        mModel.getClockList(new BaseObserver<UnionAppResponse<SchoolCardStatusBean>>(mContext) {
            @Override
            public void onSuccess(UnionAppResponse<SchoolCardStatusBean> bean) {
                clockTimeSwitch = bean.getData().getClockTimeSwitch();
                dealData();
            }

            @Override
            protected void onError(int errorCode, String errorMsg) {
                super.onError(errorCode, errorMsg);
                // On failure the previously stored string is reparsed (null on a first load,
                // giving an empty list) so the view still gets a list.
                dealData();
            }
        });
    }

    /**
     * Rebuilds clockList from clockTimeSwitch, marks expired fixed-date clocks as disabled in
     * memory only, then hands the list to the view if one is attached.
     */
    private void dealData() {
        clockList = new ArrayList<>();
        // 20201203 00:00-1-3,20201204 00:00-1-0
        // 20201210 00:00-1-3,20201210 00:00-0-0,,
        // 20201210 00:00-1-3,20201210 00:00-0-0,,,
        if (clockTimeSwitch != null) {
            // Splitting on ',' drops trailing empty strings, so "a,b,,," gives two entries, while
            // an empty string yields [""], which the first-element check skips.
            String[] clockTimeSwitchArray = clockTimeSwitch.split(",");
            if (clockTimeSwitchArray.length > 0 && !"".equals(clockTimeSwitchArray[0])) {
                clockList.addAll(Arrays.asList(clockTimeSwitchArray));
            }
        }

        for (int i = 0, len = clockList.size(); i < len; i++) {
            String clock = clockList.get(i);
            String[] clockArray = clock.split("-");
            String clockDate = clockArray[0];
            // 已设置固定日期的闹钟
            if ("1".equals(clockArray[2])) {
                // 设定日期已过期，不再重复，修改状态为无效
                if (!DateUtil.after(clockDate, DateUtil.getCurrTime("yyyyMMdd HH:mm"), "yyyyMMdd HH:mm")) {
                    // Expired fixed-date entry: the enabled flag is forced to "0" and the parts
                    // are rejoined with '-', e.g. "20201203 00:00-1-1" becomes "20201203
                    // 00:00-0-1" once that minute is no longer in the future; nothing is saved
                    // here.
                    StringBuffer sb = new StringBuffer();
                    clockArray[1] = "0";
                    for (int n = 0, length = clockArray.length; n < length; n++) {
                        sb.append(clockArray[n] + "-");
                    }
                    // Drops the trailing '-' left by the join loop.
                    if (sb.length() > 1) {
                        sb.setLength(sb.length() - 1);
                    }
                    clockList.set(i, sb.toString());
                }
            }
        }
        if (mView != null) {
            mView.showClockList(clockList);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // A position of -1 (no item_position extra, as when adding) appends the returned
            // entry; any other value replaces that row.
            int itemPosition = data.getIntExtra("item_position", -1);
            clockData = data.getStringExtra("item_data");
            if (itemPosition != -1) {
                clockList.set(itemPosition, clockData);
            } else {
                clockList.add(clockData);
            }

            saveClock();
        } else {
            // Cancelled edits just redisplay the list from the last stored string, discarding
            // unsaved in-memory changes.
            dealData();
        }
    }

    /**
     * Joins clockList with ',' and sends it to the server. Expired fixed-date entries are written
     * as date + "-0-1", which drops any other fields. The new string replaces clockTimeSwitch only
     * after the server accepts it or reports a pending sync, and dealData then rebuilds clockList
     * from it.
     */
    private void saveClock() {
        StringBuffer sb = new StringBuffer();
        for (String clock : clockList) {
            String[] clockArray = clock.split("-");
            String clockDate = clockArray[0];

            // 已设置固定日期的闹钟
            if ("1".equals(clockArray[2])) {
                // 设定日期已过期，不再重复，修改状态为无效
                if (!DateUtil.after(clockDate, DateUtil.getCurrTime("yyyyMMdd HH:mm"), "yyyyMMdd HH:mm")) {
                    sb.append(clockArray[0] + "-0" + "-1" + ",");
                    continue;
                }
            }
            sb.append(clock + ",");
        }

        // Removes the trailing comma; an empty list sends an empty string.
        if (sb.length() > 1) {
            sb.setLength(sb.length() - 1);
        }

        // The local copy shadows the field; the callbacks assign the field explicitly through
        // ClockPresenter.this.
        String clockTimeSwitch = sb.toString();

        mModel.saveClock(clockTimeSwitch, new BaseObserver<UnionAppResponse<String>>(mContext) {
            @Override
            public void onSuccess(UnionAppResponse<String> bean) {
                if (mView != null) {
                    mView.showPromptMessage(bean.getMessage());
                }
                ClockPresenter.this.clockTimeSwitch = clockTimeSwitch;
                dealData();
            }

            @Override
            protected void onError(int errorCode, String errorMsg) {
                // A waiting-sync code is treated like success: the new string is kept and
                // redisplayed.
                if (errorCode == ConstantUtils.HTTP_CODE_WAITING_SYNC) {
                    ClockPresenter.this.clockTimeSwitch = clockTimeSwitch;
                    dealData();
                } else if (errorCode == 400) {
                    // Removes the first entry equal to the last add/edit result; dealData then
                    // rebuilds clockList from the stored string, which this branch leaves
                    // unchanged.
                    clockList.remove(clockData);
                    dealData();
                }
                // Other codes leave clockList holding the unsaved change; the base observer's
                // error handling runs for every code, after the branches above.
                super.onError(errorCode, errorMsg);
            }
        });
    }

    public void deleteClock(int position) {
        // Out-of-range positions skip the removal but still resave the current list.
        if (clockList.size() > position) {
            clockList.remove(position);
        }
        saveClock();
    }

    /**
     * Opens ClockSetActivity with the row's position and current entry, and the result arrives in
     * onActivityResult; mContext must be an Activity for the cast.
     */
    public void toEditClock(int position) {
        Postcard postcard = mView.getPostcard("/ClockSet/ClockSetActivity");
        postcard.withInt("item_position", position);
        postcard.withString("item_data", clockList.get(position));
        mView.toActivityWithCallback((Activity) mContext, postcard, EDIT);
    }

    public void toAddClock() {
        Postcard postcard = mView.getPostcard("/ClockSet/ClockSetActivity");
        // New clocks start at the current minute, disabled and fixed-date, and carry no
        // item_position, so the result is appended.
        postcard.withString("item_data", DateUtil.formatDate(new Date(), "yyyyMMdd HH:mm") + "-0-1");
        mView.toActivityWithCallback((Activity) mContext, postcard, EDIT);
    }

    /**
     * Toggles one entry's enabled flag and saves. Enabling a fixed-date clock moves its date to
     * today with the same time; if that is not later than now, it is passed to
     * DateUtil.getDayByDayAfter with 1. E.g. at 20210119 09:52, "20201210 08:00-0-1" first becomes
     * "20210119 08:00", which is not after now, so it takes that second step.
     */
    public void editClockEnable(int position) {
        // 20201210 00:05-0-0
        String[] clockArray = clockList.get(position).split("-");
        if ("1".equals(clockArray[1])) {
            clockArray[1] = "0";
        } else {
            clockArray[1] = "1";
            if ("1".equals(clockArray[2])) {
                // Keeps only the time part; clockArray[0] must contain a space.
                String[] clockDateTimeArray = clockArray[0].split(" ");
                clockArray[0] = DateUtil.getCurrTime("yyyyMMdd") + " " + clockDateTimeArray[1];
                // 20210119 09:52
                if (!DateUtil.after(clockArray[0], DateUtil.getCurrTime("yyyyMMdd HH:mm"), "yyyyMMdd HH:mm")) {
                    clockArray[0] = DateUtil.getDayByDayAfter(clockArray[0], "yyyyMMdd HH:mm", 1);
                }
            }
        }
        StringBuffer sb = new StringBuffer();
        for (int n = 0, length = clockArray.length; n < length; n++) {
            sb.append(clockArray[n] + "-");
        }
        if (sb.length() > 1) {
            sb.setLength(sb.length() - 1);
        }
        clockList.set(position, sb.toString());
        saveClock();
    }
}
