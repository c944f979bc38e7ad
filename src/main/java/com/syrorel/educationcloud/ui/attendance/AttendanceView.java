package com.syrorel.educationcloud.ui.attendance;

import cn.com.velveno.core.base.mvp.BaseView;

import com.haibin.calendarview.Calendar;
import com.syrorel.educationcloud.bean.AttendanceBean;

import java.util.List;
import java.util.Map;

/**
 * @Description 考勤
 */

public interface AttendanceView extends BaseView {
    /***
     * 重置年月所能滑动到的最大和最小值
     * @param minYear 最小年
     * @param minYearMonth 最小年月
     * @param minYearDay 最小年月日
     * @param maxYear 最大年
     * @param maxYearMonth 最大年月
     * @param maxYearDay 最大年月日
     */
    void setRange(int minYear, int minYearMonth, int minYearDay, int maxYear, int maxYearMonth, int maxYearDay);

    /**
     * 设置下月的可见性
     */
    void setNextMonthVisibility(int visible);

    /**
     * 设置上月的可见性
     */
    void setPreMonthVisibility(int visible);

    /**
     * Moves the day pager to the given date.
     */
    void scrollToPagePosition(Calendar calendar);


    /**
     * A null list is passed when a day has no record, and the view must accept it.
     */
    void showAttendance(List<AttendanceBean> attendanceBeans);

    /**
     * Receives the whole accumulated map, not only the latest month.
     */
    void showSchemeDate(Map<String, Calendar> schemeData);

    /**
     * Day strings in "yyyy-MM-dd" form, ending no later than today.
     */
    void showPageList(List<String> dateList);

}
