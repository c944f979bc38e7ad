/*
 * Drives an attendance calendar screen. getMonthAttendanceStatus marks the days that have records.
 * selectCalendar decides whether a tapped day shows nothing, a cached list or a fresh
 * getAttendance request. getPageDateData builds the list of day strings used for paging. Two maps
 * persist across calls and are never cleared: schemeData holds the marked days and attendanceMap
 * caches each day's list. initRange must run before checkMonthChange, because it sets the upper
 * bound the month buttons are compared against.
 */
package com.syrorel.educationcloud.ui.attendance;

import android.content.Context;
import android.view.View;

import cn.com.velveno.core.base.mvp.BasePresenter;
import cn.com.velveno.core.http.observer.BaseObserver;
import cn.com.velveno.core.utils.DateUtil;

import com.alibaba.android.arouter.facade.Postcard;
import com.haibin.calendarview.Calendar;
import com.syrorel.educationcloud.bean.AttendanceBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description 考勤
 */

public class AttendancePresenter extends BasePresenter<AttendanceModel, AttendanceView> {
    /**
     * Fixed lower bound of the calendar range, the first day of 2018. It is passed to setRange and
     * checked by checkMonthChange.
     */
    private final int minYear = 2018;
    private final int minYearMonth = 1;
    private final int minYearDay = 1;
    /**
     * Upper bound, set to today's year, month and day by initRange. These fields are zero until
     * then, so the max branch of checkMonthChange cannot match before initRange runs.
     */
    private int maxYear;
    private int maxYearMonth;
    private int maxYearDay;
    /**
     * Month last loaded by getMonthAttendanceStatus, set only when that response has data. It is
     * null until then, and selectCalendar treats null as matching any month.
     */
    private String currMonth;
    /**
     * Marked days keyed by Calendar.toString(). A repeated date overwrites its entry, and days
     * from every loaded month accumulate here.
     */
    Map<String, Calendar> schemeData = new HashMap<>();
    /**
     * Cache of attendance lists keyed by the yyyy-MM-dd day string given to getAttendance. A null
     * response body is stored too, but get then returns null, so that day is requested again on
     * the next tap.
     */
    Map<String, List<AttendanceBean>> attendanceMap = new HashMap<>();

    AttendancePresenter(Context context) {
        super(context);
    }

    @Override
    public AttendanceModel bindModel() {
        return new AttendanceModel();
    }

    /**
     * 获取学生考勤详情
     */
    public void getAttendance(final String currentDay) {
        mModel.getAttendanceNew(currentDay, new BaseObserver<UnionAppResponse<List<AttendanceBean>>>(mContext) {
            @Override
            public void onSuccess(UnionAppResponse<List<AttendanceBean>> response) {
                // The list is cached before it is shown, so a later selectCalendar for the same
                // day skips the request.
                attendanceMap.put(currentDay, response.getData());
                if (mView != null) {
                    mView.showAttendance(response.getData());
                }
            }
        });
    }

    /**
     * 获取一个月内考勤状态
     */
    public void getMonthAttendanceStatus(final String currMonth) {
        mModel.getMonthAttendanceStatus(currMonth, new BaseObserver<UnionAppResponse<List<String>>>(mContext) {
            @Override
            public void onSuccess(UnionAppResponse<List<String>> response) {
                if (response.getData() != null) {
                    // Recorded only when data arrived, so a response with an empty body leaves
                    // selectCalendar comparing against the previous month.
                    AttendancePresenter.this.currMonth = currMonth;
                    for (String calendarDate : response.getData()) {
                        // Each entry is parsed as yyyyMMdd into year, month and day before it
                        // becomes a marked Calendar.
                        int[] calendarDates = DateUtil.parseDateSplit(calendarDate, "yyyyMMdd");
                        int year = calendarDates[0];
                        int month = calendarDates[1];
                        int day = calendarDates[2];
                        Calendar calendar = getSchemeCalendar(year, month, day, 0xFFFF0000);
                        schemeData.put(calendar.toString(), calendar);
                    }
                }
                if (mView != null) {
                    // Sent even when data was null, in which case the view gets the earlier marks
                    // unchanged.
                    mView.showSchemeDate(schemeData);
                }
            }
        });
    }

    private Calendar getSchemeCalendar(int year, int month, int day, int color) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setScheme(DateUtil.getFormatDay(year, month, day));
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        return calendar;
    }

    public void selectCalendar(Calendar calendar) {
        // Reformats the tapped day to yyyy-MM so it can be compared with currMonth. It matches
        // only when currMonth was supplied in that same form.
        String cMonth = DateUtil.handlerTimeToTime(DateUtil.getFormatDay(calendar.getYear(), calendar.getMonth(), calendar.getDay()), "yyyy-MM-dd", "yyyy-MM");
        // The prompt is shown only for an unmarked day inside the last loaded month, or in any
        // month before one has loaded. An unmarked day in another month falls through to the else
        // branch and is fetched. Example: currMonth is month 3 and the tap is an unmarked day in
        // month 4, so cMonth differs and that day is requested.
        if (!schemeData.containsValue(calendar) && (cMonth.equals(currMonth) || currMonth == null)) {
            if (mView != null) {
                mView.showAttendance(null);
                mView.showPromptMessage("无对应日期记录");
            }
        } else {
            mView.scrollToPagePosition(calendar);
            String currentDay = DateUtil.getFormatDay(calendar.getYear(), calendar.getMonth(), calendar.getDay());
            List<AttendanceBean> attendanceBeans = attendanceMap.get(currentDay);
            //没有缓存则请求数据
            if (attendanceBeans == null) {
                getAttendance(currentDay);
            } else {
                if (mView != null) {
                    mView.showAttendance(attendanceBeans);
                }
            }
        }
    }

    public void getPageDateData(String showDate) {
        String[] halfDate = DateUtil.getDayMonth(showDate, "yyyy-MM");
        // Widens the span to 30 days before halfDate[0] and 30 days after halfDate[1]. The end is
        // then capped at today, so no future days are listed.
        String preDate = DateUtil.getDayByDayBefore(halfDate[0], "yyyy-MM-dd", 30);
        String backDate = DateUtil.getDayByDayAfter(halfDate[1], "yyyy-MM-dd", 30);
        if (DateUtil.after(backDate, DateUtil.getCurrDay(), "yyyy-MM-dd")) {
            backDate = DateUtil.getCurrDay();
        }
        if (mView != null) {
            mView.showPageList(DateUtil.getDatesOfBetween(preDate, backDate, "yyyy-MM-dd"));
        }
    }


    public void imagePreview(int clickItemPosition, ArrayList<String> imgUrlDatas) {
        if (mView != null) {
            // Packs the tapped index, action type 1 and the url list as extras on the preview
            // route.
            Postcard postcard = mView.getPostcard("/ImagePreview/ImagePreviewActivity");
            postcard.withInt("image_index", clickItemPosition);
            postcard.withInt("action_type", 1);
            postcard.withStringArrayList("image_urls", imgUrlDatas);
            mView.toActivity(postcard, false);
        }
    }

    public void initRange() {
        // Must be called before checkMonthChange, since it takes today as the maximum date.
        maxYear = DateUtil.getYear();
        maxYearMonth = DateUtil.getMonth();
        maxYearDay = DateUtil.getDay();
        mView.setRange(minYear, minYearMonth, minYearDay, maxYear, maxYearMonth, maxYearDay);
    }

    /***
     * 年月改变，判断上下月按钮状态
     * @param year 年
     * @param month 月
     */
    public void checkMonthChange(int year, int month) {
        // Example: reaching the current month hides "next" and January 2018 hides "previous". Any
        // other month shows both buttons.
        if (year == maxYear && month == maxYearMonth) {
            mView.setNextMonthVisibility(View.INVISIBLE);
            mView.setPreMonthVisibility(View.VISIBLE);
        } else if (year == minYear && month == minYearMonth) {
            mView.setPreMonthVisibility(View.INVISIBLE);
            mView.setNextMonthVisibility(View.VISIBLE);
        } else {
            mView.setNextMonthVisibility(View.VISIBLE);
            mView.setPreMonthVisibility(View.VISIBLE);
        }
    }

    /**
     * 请假权限
     */
    public void getLeavePermission() {
        mModel.getLeavePermission(new BaseObserver<UnionAppResponse<Boolean>>(mContext) {
            @Override
            public void onSuccess(UnionAppResponse<Boolean> response) {
                if (mView != null && response != null) {
                    // Only an explicit true opens the leave screen. False or null data shows the
                    // prompt, and a null response does nothing.
                    if (Boolean.TRUE.equals(response.getData())) {
                        mView.toActivity(LeaveActivity.path);
                    } else {
                        mView.showPromptMessage("您的班级尚未开通在线请假权限。");
                    }
                }
            }
        });
    }
}
