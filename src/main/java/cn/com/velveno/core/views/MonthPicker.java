/*
 * Shows a year wheel and a month wheel inflated from a layout, and keeps the chosen year and month
 * in one shared Calendar. Both wheels report to onValueChange, which copies both wheel values into
 * the Calendar and then passes the year and a 1-based month to the listener. setDate seeds the
 * Calendar and sets the wheel ranges: years run from startYear to DateUtil.getYear(), and months
 * run from 1 to 12. Call it before the wheels are shown. The getters and formatters read the
 * Calendar, not the wheels.
 */
package cn.com.velveno.core.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.ColorInt;

import cn.com.velveno.core.R;
import cn.com.velveno.core.utils.DateUtil;

import java.util.Calendar;
import java.util.Date;

/**
 * 年月选择控件
 */

public class MonthPicker extends LinearLayout implements NumberPicker.OnValueChangeListener{
    private LayoutInflater mLayoutInflater;
    private CustomNumberPicker mYearPicker;
    private CustomNumberPicker mMonthPicker;
    private Calendar mCalendar;
    private OnDateChangedListener mOnTimeChangedListener;
    private final int DEFAULT_START_YEAR = 2018;
    /**
     * Lowest year on the year wheel. setDate applies it, and setStartYear also applies it right
     * away.
     */
    private int startYear = 2018;
    public interface OnDateChangedListener {

        void onDateChanged(MonthPicker picker, int year, int month);
    }

    public MonthPicker(Context context){
        this(context,null);
    }

    public MonthPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLayoutInflater = LayoutInflater.from(context);
        init();
    }

    private void init(){
        /**
         * 这里是动态加载布局
         */
        mLayoutInflater.inflate(R.layout.view_month_picker,this,true);
        mYearPicker = (CustomNumberPicker)findViewById(R.id.np_year);
        mYearPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);// 焦点移动 避免黑框
        mYearPicker.setOnValueChangedListener(this);

        mMonthPicker = (CustomNumberPicker) findViewById(R.id.np_month);
        mMonthPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        mMonthPicker.setOnValueChangedListener(this);
        mCalendar = Calendar.getInstance();
    }

    /**
     * Returns this so calls can be chained.
     */
    public MonthPicker setOnDateChangedListener(OnDateChangedListener mOnTimeChangedListener) {
        this.mOnTimeChangedListener = mOnTimeChangedListener;
        return this;
    }

    /**
     * 滚动后设置值
     * @param picker
     * @param oldVal
     * @param newVal
     */
    @Override public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // Both wheels share this callback, so a change on either one rebuilds the date from both
        // current values.
        setCalendar();
        notifyDateChanged();
    }

    /**
     * Writes the wheel values into mCalendar and keeps the old day of month, capped at the new
     * month's length. For example, day 31 with wheels at 2021 and 2 leaves the day at 28.
     */
    private void setCalendar() {
        int year = mYearPicker.getValue();
        int month = mMonthPicker.getValue();
        int day = mCalendar.get(Calendar.DAY_OF_MONTH);
        // Moving to day 1 before changing year and month means a day such as 31 cannot spill into
        // the next month while the new month's length is worked out.
        mCalendar.set(Calendar.DAY_OF_MONTH, 1);
        mCalendar.set(Calendar.YEAR, year);
        mCalendar.set(Calendar.MONTH, month - 1);// JANUARY which is 0
        // getActualMaximum is measured against the new year and month, so leap years are handled.
        mCalendar.set(Calendar.DAY_OF_MONTH, Math.min(day, mCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
    }

    /**
     * 设置日期
     * @param date
     */
    public void setDate(Date date){
        // The Calendar keeps the day and time of date, so setCalendar can carry the day over
        // later.
        mCalendar.setTime(date);
        mYearPicker.setMaxValue(DateUtil.getYear());
        mYearPicker.setMinValue(startYear);
        mYearPicker.setValue(mCalendar.get(Calendar.YEAR));

        mMonthPicker.setMaxValue(12);
        mMonthPicker.setMinValue(1);
        // Calendar months count from 0 and the wheel counts from 1.
        mMonthPicker.setValue(mCalendar.get(Calendar.MONTH) + 1);
    }
    public void setStartYear(int startYear){
        this.startYear=startYear;
        if (mYearPicker!=null){
            mYearPicker.setMinValue(startYear);
        }
    }

    public void setDividerColor(@ColorInt int color){
        mYearPicker.setNumberPickerDividerColor(color);
        mMonthPicker.setNumberPickerDividerColor(color);
    }

    private void notifyDateChanged() {
        if (mOnTimeChangedListener != null) {
            mOnTimeChangedListener.onDateChanged(this, getYear(), getMonth());
        }
    }

    public int getYear() {
        return mCalendar.get(Calendar.YEAR);

    }

    public int getMonth() {
        // 1-based month, matching the month wheel.
        return mCalendar.get(Calendar.MONTH) + 1;
    }

    public String getDateFormatStandard(){
        return  DateUtil.formatDate(getDate(), "yyyy-MM");
    }

    public String getDateFormatStandardChinese(){
        return  DateUtil.formatDate(getDate(), "yyyy年MM月");
    }

    public Date getDate() {
        // The Date carries the day and time kept from setDate, as capped by setCalendar.
        return mCalendar.getTime();

    }

}
