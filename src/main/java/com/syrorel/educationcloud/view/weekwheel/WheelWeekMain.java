package com.syrorel.educationcloud.view.weekwheel;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Locale;

/**
 * Date-and-time wheels added at the end of the given popup view (a ViewGroup): a day wheel showing
 * "MM月dd日 星期X" for a year of days from the start day, and, with hasSelectTime, hour and minute
 * wheels. getTime() gives "yyyy-MM-dd 星期X HH:mm" (without the time part when there are no time
 * wheels).
 */
public class WheelWeekMain {
    private static final int DAYS = 366;
    private static final String[] WEEKS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    public int screenheight;

    private final View view;
    private final boolean hasSelectTime;
    private NumberPicker wvDay;
    private NumberPicker wvHour;
    private NumberPicker wvMinute;
    private Calendar startDay;

    public WheelWeekMain(View view, boolean hasSelectTime) {
        this.view = view;
        this.hasSelectTime = hasSelectTime;
    }

    /**
     * Month is zero-based, as in Calendar.MONTH. The given day is the first and chosen day.
     */
    public void initDateTimePicker(int year, int month, int day, int h, int m) {
        startDay = Calendar.getInstance();
        startDay.clear();
        startDay.set(year, month, day);
        LinearLayout wheels = new LinearLayout(view.getContext());
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        String[] days = new String[DAYS];
        for (int i = 0; i < DAYS; i++) {
            Calendar c = dayAt(i);
            days[i] = String.format(Locale.CHINA, "%02d月%02d日 %s", c.get(Calendar.MONTH) + 1,
                    c.get(Calendar.DAY_OF_MONTH), WEEKS[c.get(Calendar.DAY_OF_WEEK) - 1]);
        }
        wvDay = picker(wheels, 0, DAYS - 1, 2);
        wvDay.setDisplayedValues(days);
        wvDay.setValue(0);
        if (hasSelectTime) {
            wvHour = picker(wheels, 0, 23, 1);
            wvHour.setValue(h);
            wvMinute = picker(wheels, 0, 59, 1);
            wvMinute.setValue(m);
        }
        if (view instanceof ViewGroup) {
            ((ViewGroup) view).addView(wheels, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    private NumberPicker picker(LinearLayout parent, int min, int max, float weight) {
        NumberPicker picker = new NumberPicker(view.getContext());
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setWrapSelectorWheel(false);
        parent.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, weight));
        return picker;
    }

    private Calendar dayAt(int index) {
        Calendar c = (Calendar) startDay.clone();
        c.add(Calendar.DAY_OF_MONTH, index);
        return c;
    }

    public String getTime() {
        Calendar c = dayAt(wvDay.getValue());
        String date = String.format(Locale.CHINA, "%04d-%02d-%02d %s", c.get(Calendar.YEAR),
                c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH), WEEKS[c.get(Calendar.DAY_OF_WEEK) - 1]);
        if (!hasSelectTime) {
            return date;
        }
        return date + String.format(Locale.CHINA, " %02d:%02d", wvHour.getValue(), wvMinute.getValue());
    }
}
