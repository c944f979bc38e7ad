/*
 * Builds a year, month and day picker from a layout and keeps a Calendar in step with them.
 * setDate sets the ranges and values of all three pickers from a Date, and should run before the
 * pickers are read. Each later scroll on any picker calls onValueChange, which runs setCalendar to
 * clamp the day to the month's length, copy the values into the calendar and notify the listener.
 * The getters and the formatting methods all read from the calendar, with months counted from 1,
 * rather than from the pickers.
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

@SuppressWarnings("all")
public class DatePicker extends LinearLayout implements NumberPicker.OnValueChangeListener {


    /**
     * Lowest year offered by the year picker unless setStartYear changes it.
     */
    private final int DEFAULT_START_YEAR = 2018;
    private int startYear = DEFAULT_START_YEAR;

    private CustomNumberPicker mYearPicker;
    private CustomNumberPicker mMonthPicker;
    private CustomNumberPicker mDayPicker;
    private Calendar mCalendar;

    private LayoutInflater mLayoutInflater;
    private OnDateChangedListener mOnTimeChangedListener;

    public DatePicker(Context context) {
        this(context, null);
    }

    public DatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLayoutInflater = LayoutInflater.from(context);
        // The inflater must be assigned before init, because init inflates the layout with it.
        init();
    }

    public DatePicker setOnDateChangedListener(OnDateChangedListener listener) {
        this.mOnTimeChangedListener = listener;
        return this;
    }

    private void init() {
        mLayoutInflater.inflate(R.layout.view_date_picker, this, true);
        mYearPicker = (CustomNumberPicker) findViewById(R.id.np_year);
        // Blocking descendant focus keeps the inner text box from taking focus, so values change
        // by scrolling rather than by typing.
        mYearPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        mYearPicker.setOnValueChangedListener(this);
        mMonthPicker = (CustomNumberPicker) findViewById(R.id.np_month);
        mMonthPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        mMonthPicker.setOnValueChangedListener(this);
        mDayPicker = (CustomNumberPicker) findViewById(R.id.np_day);
        mDayPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        mDayPicker.setOnValueChangedListener(this);
        // Starts at the current time, so the getters return today until setDate or a picker change
        // updates it.
        mCalendar = Calendar.getInstance();
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        setCalendar();
        notifyDateChanged();
    }

    private void setCalendar() {
        int year = mYearPicker.getValue();
        int month = mMonthPicker.getValue();
        int day = mDayPicker.getValue();
        // Example: year 2019, month 2 and day 31 give monthDays 28, so the day picker and the
        // calendar both use 28. Without this clamp, Calendar would roll day 31 of February over
        // into March.
        int monthDays = DateUtil.getDayNumInMonth(year, month);
        if (monthDays < day) {
            mDayPicker.setValue(monthDays);
            day = monthDays;
        }
        // Resets the day range on every change, so moving from February back to March raises the
        // maximum to 31 again.
        mDayPicker.setMaxValue(monthDays);
        mCalendar.set(Calendar.YEAR, year);
        // Calendar months start at 0, while the month picker shows 1 to 12.
        mCalendar.set(Calendar.MONTH, month - 1);
        mCalendar.set(Calendar.DAY_OF_MONTH, day);
    }

    public void setDate(Date date) {
        mCalendar.setTime(date);
        // 设置年月日
        mYearPicker.setMaxValue(DateUtil.getYear());
        mYearPicker.setMinValue(startYear);
        mYearPicker.setValue(mCalendar.get(Calendar.YEAR));

        mMonthPicker.setMaxValue(12);
        mMonthPicker.setMinValue(1);
        mMonthPicker.setValue(mCalendar.get(Calendar.MONTH) + 1);

        // getActualMaximum gives the day count of the date's own month, for example 29 for
        // February 2020.
        mDayPicker.setMaxValue(mCalendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        mDayPicker.setMinValue(1);
        mDayPicker.setValue(mCalendar.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * Can be called before or after setDate; the stored value is used by the next setDate call.
     */
    public void setStartYear(int start) {
        this.startYear = start;
        if (null != mYearPicker) {
            mYearPicker.setMinValue(start);
        }
    }

    /**
     * 设置分隔线颜色
     */
    public void setDividerColor(@ColorInt int dividerColor) {
        // Each picker replaces its own divider, so all three show the same colour.
        mYearPicker.setNumberPickerDividerColor(dividerColor);
        mMonthPicker.setNumberPickerDividerColor(dividerColor);
        mDayPicker.setNumberPickerDividerColor(dividerColor);
    }

    private void notifyDateChanged() {
        if (null != mOnTimeChangedListener) {
            // Reports the calendar's values after clamping, so a day of 31 in February is reported
            // as 28 or 29.
            mOnTimeChangedListener.onDateChanged(this, getYear(), getMonth(), getDay());
        }
    }

    public int getYear() {
        return mCalendar.get(Calendar.YEAR);
    }

    public int getMonth() {
        return mCalendar.get(Calendar.MONTH) + 1;
    }

    public int getDay() {
        return mCalendar.get(Calendar.DAY_OF_MONTH);
    }

    public String getDateFormatStandard() {
        // Uses getDate, so the text shows the calendar's current value, including any clamped day.
        return DateUtil.formatDate(getDate(), "yyyy-MM-dd");
    }

    public String getDateFormatStandardChinese() {
        return DateUtil.formatDate(getDate(), "yyyy\u5e74MM\u6708dd\u65e5");
    }

    /**
     * The time of day is whatever the calendar held from setDate or from creation, since only
     * year, month and day are ever set.
     */
    public Date getDate() {
        return mCalendar.getTime();
    }

    public interface OnDateChangedListener {
        void onDateChanged(DatePicker picker, int year, int month, int dayofMonth);
    }
}
