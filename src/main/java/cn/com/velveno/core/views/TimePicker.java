/*
 * Combines two number pickers, hours 0-23 and minutes 0-59, into one row backed by a single
 * Calendar. Every value change copies both pickers into the calendar. setDate loads a date into
 * the calendar and then into the pickers, and getDate reads the calendar. The returned date
 * therefore keeps the year, month and day of the last date set, or of construction time when none
 * was set.
 */
package cn.com.velveno.core.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.ColorInt;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时、分选择器（24 小时制）。getDate() 返回 setDate() 给定的日期，时分换成所选的值，秒为 0。
 */
public class TimePicker extends LinearLayout implements NumberPicker.OnValueChangeListener {

    private final CustomNumberPicker mHourPicker;
    private final CustomNumberPicker mMinutePicker;
    /**
     * Starts at the current time. Seconds and milliseconds are zeroed in the constructor and in
     * setDate, and nothing sets them again.
     */
    private final Calendar mCalendar = Calendar.getInstance();

    public TimePicker(Context context) {
        this(context, null);
    }

    public TimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        NumberPicker.Formatter twoDigits = new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                // Pads single digits, so 7 shows as 07.
                return String.format(Locale.CHINA, "%02d", value);
            }
        };
        mHourPicker = createPicker(context, 23, twoDigits);
        mMinutePicker = createPicker(context, 59, twoDigits);
        // Width 0 with weight 1 on each picker splits the row evenly between the two.
        addView(mHourPicker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(mMinutePicker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mCalendar.set(Calendar.SECOND, 0);
        mCalendar.set(Calendar.MILLISECOND, 0);
        showCalendar();
    }

    private CustomNumberPicker createPicker(Context context, int max, NumberPicker.Formatter formatter) {
        CustomNumberPicker picker = new CustomNumberPicker(context);
        picker.setMinValue(0);
        picker.setMaxValue(max);
        picker.setFormatter(formatter);
        // Values change only by scrolling, not by typing.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        picker.setOnValueChangedListener(this);
        return picker;
    }

    private void showCalendar() {
        mHourPicker.setValue(mCalendar.get(Calendar.HOUR_OF_DAY));
        mMinutePicker.setValue(mCalendar.get(Calendar.MINUTE));
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        mCalendar.set(Calendar.HOUR_OF_DAY, mHourPicker.getValue());
        // Both pickers are read whichever one changed, so the calendar matches what is shown after
        // any scroll.
        mCalendar.set(Calendar.MINUTE, mMinutePicker.getValue());
    }

    /**
     * Shows the hour and minute of date; a null date keeps the current value.
     */
    public void setDate(Date date) {
        if (date == null) {
            return;
        }
        // setTime replaces the whole date, not just the time.
        mCalendar.setTime(date);
        mCalendar.set(Calendar.SECOND, 0);
        mCalendar.set(Calendar.MILLISECOND, 0);
        showCalendar();
    }

    public Date getDate() {
        return mCalendar.getTime();
    }

    /**
     * 设置分隔线颜色
     */
    public void setDividerColor(@ColorInt int dividerColor) {
        mHourPicker.setNumberPickerDividerColor(dividerColor);
        mMinutePicker.setNumberPickerDividerColor(dividerColor);
    }
}
