// Stands in for CalendarView (com.haibin.calendarview): a bar of weekday names over a month grid
// (the MonthView subclass named by the layout's month_view attribute). It keeps the shown month,
// the selected day, the scheme (marked) days and the selectable range; arrows and
// scrollToCalendar change the month, and a tap on a day selects it and tells the listeners.
// Layout attributes are read by name: month_view, calendar_height, day_text_size,
// week_bar_height, week_text_color, current_month_text_color, other_month_text_color,
// current_day_text_color, selected_text_color, selected_theme_color, scheme_text_color,
// scheme_theme_color.
package com.haibin.calendarview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class CalendarView extends LinearLayout {

    public interface OnCalendarSelectListener {

        /** A tap on a day outside the range set by setRange. */
        void onCalendarOutOfRange(Calendar calendar);

        /** A day was selected; isClick is false when the code selected it. */
        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {

        /** The month on show changed; month is 1 to 12. */
        void onMonthChange(int year, int month);
    }

    private final MonthView mMonthView;
    private int mShowYear;
    private int mShowMonth;
    private Calendar mSelected;
    private boolean mSingleMode;
    private Map<String, Calendar> mSchemes = Collections.emptyMap();
    private int mMinYear = 1971, mMinMonth = 1, mMinDay = 1;
    private int mMaxYear = 2055, mMaxMonth = 12, mMaxDay = 31;
    private OnCalendarSelectListener mSelectListener;
    private OnMonthChangeListener mMonthChangeListener;
    int mSchemeThemeColor;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        float density = context.getResources().getDisplayMetrics().density;
        Calendar today = today();
        mShowYear = today.getYear();
        mShowMonth = today.getMonth();
        mSelected = today;

        String monthViewClass = null;
        TypedArray a = attr(attrs, "month_view");
        if (a != null) {
            monthViewClass = a.getString(0);
            a.recycle();
        }
        MonthView monthView = null;
        if (monthViewClass != null) {
            try {
                monthView = (MonthView) Class.forName(monthViewClass).getConstructor(Context.class).newInstance(context);
            } catch (Exception e) {
                throw new IllegalArgumentException("month_view " + monthViewClass + " can't be made", e);
            }
        }
        mMonthView = monthView != null ? monthView : new DefaultMonthView(context);
        mMonthView.mParent = this;
        mMonthView.mItemHeight = dimension(attrs, "calendar_height", (int) (56 * density));
        float textSize = dimension(attrs, "day_text_size", (int) (16 * density));
        mMonthView.mCurMonthTextPaint.setColor(color(attrs, "current_month_text_color", 0xFF111111));
        mMonthView.mOtherMonthTextPaint.setColor(color(attrs, "other_month_text_color", 0xFFE1E1E1));
        mMonthView.mCurDayTextPaint.setColor(color(attrs, "current_day_text_color", 0xFFFF0000));
        mMonthView.mSelectTextPaint.setColor(color(attrs, "selected_text_color", 0xFF111111));
        mMonthView.mSchemeTextPaint.setColor(color(attrs, "scheme_text_color", 0xFF111111));
        mMonthView.mSelectedPaint.setColor(color(attrs, "selected_theme_color", 0x50CFCFCF));
        mSchemeThemeColor = color(attrs, "scheme_theme_color", 0x50CFCFCF);
        mMonthView.mSchemePaint.setColor(mSchemeThemeColor);
        for (Paint paint : new Paint[]{mMonthView.mCurMonthTextPaint, mMonthView.mOtherMonthTextPaint,
                mMonthView.mCurDayTextPaint, mMonthView.mSelectTextPaint, mMonthView.mSchemeTextPaint}) {
            paint.setTextSize(textSize);
        }

        WeekBar weekBar = new WeekBar(context, color(attrs, "week_text_color", 0xFF333333), 12 * density);
        addView(weekBar, new LayoutParams(LayoutParams.MATCH_PARENT, dimension(attrs, "week_bar_height", (int) (40 * density))));
        addView(mMonthView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** The layout's value of the attribute with this name, or null if it is not set or not declared. */
    private TypedArray attr(AttributeSet attrs, String name) {
        if (attrs == null) {
            return null;
        }
        int id = getResources().getIdentifier(name, "attr", getContext().getPackageName());
        if (id == 0) {
            return null;
        }
        TypedArray a = getContext().obtainStyledAttributes(attrs, new int[]{id});
        if (!a.hasValue(0)) {
            a.recycle();
            return null;
        }
        return a;
    }

    private int color(AttributeSet attrs, String name, int defaultColor) {
        TypedArray a = attr(attrs, name);
        if (a == null) {
            return defaultColor;
        }
        int value = a.getColor(0, defaultColor);
        a.recycle();
        return value;
    }

    private int dimension(AttributeSet attrs, String name, int defaultValue) {
        TypedArray a = attr(attrs, name);
        if (a == null) {
            return defaultValue;
        }
        int value = a.getDimensionPixelSize(0, defaultValue);
        a.recycle();
        return value;
    }

    private static Calendar today() {
        java.util.Calendar now = java.util.Calendar.getInstance();
        return day(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1,
                now.get(java.util.Calendar.DAY_OF_MONTH));
    }

    private static Calendar day(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        return calendar;
    }

    /** A copy of the day, marked for the shown month, today and its scheme. */
    private Calendar decorate(java.util.Calendar c, Calendar today) {
        Calendar calendar = day(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1,
                c.get(java.util.Calendar.DAY_OF_MONTH));
        return decorate(calendar, today);
    }

    private Calendar decorate(Calendar calendar, Calendar today) {
        calendar.setCurrentMonth(calendar.getYear() == mShowYear && calendar.getMonth() == mShowMonth);
        calendar.setCurrentDay(calendar.equals(today));
        Calendar scheme = mSchemes.get(calendar.toString());
        if (scheme != null) {
            calendar.setScheme(scheme.getScheme());
            calendar.setSchemeColor(scheme.getSchemeColor());
        }
        return calendar;
    }

    /** The 42 days of the shown month's grid, from the Sunday on or before its first day. */
    List<Calendar> monthItems() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(mShowYear, mShowMonth - 1, 1);
        c.add(java.util.Calendar.DAY_OF_MONTH, -(c.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY));
        return days(c, 42);
    }

    /** The 7 days of the selected day's week, or of the week of the shown month's first day. */
    List<Calendar> weekItems() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        if (mSelected.getYear() > 0) {
            c.set(mSelected.getYear(), mSelected.getMonth() - 1, mSelected.getDay());
        } else {
            c.set(mShowYear, mShowMonth - 1, 1);
        }
        c.add(java.util.Calendar.DAY_OF_MONTH, -(c.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY));
        return days(c, 7);
    }

    private List<Calendar> days(java.util.Calendar from, int count) {
        Calendar today = today();
        List<Calendar> items = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            items.add(decorate(from, today));
            from.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        return items;
    }

    private boolean inRange(Calendar calendar) {
        long n = calendar.dayNumber();
        return n >= day(mMinYear, mMinMonth, mMinDay).dayNumber() && n <= day(mMaxYear, mMaxMonth, mMaxDay).dayNumber();
    }

    private boolean monthInRange(int year, int month) {
        int m = year * 12 + month;
        return m >= mMinYear * 12 + mMinMonth && m <= mMaxYear * 12 + mMaxMonth;
    }

    private void showMonth(int year, int month) {
        if (year == mShowYear && month == mShowMonth) {
            mMonthView.invalidate();
            return;
        }
        mShowYear = year;
        mShowMonth = month;
        mMonthView.invalidate();
        if (mMonthChangeListener != null) {
            mMonthChangeListener.onMonthChange(year, month);
        }
    }

    private void select(Calendar calendar, boolean isClick) {
        mSelected = decorate(calendar, today());
        mMonthView.invalidate();
        if (mSelectListener != null) {
            mSelectListener.onCalendarSelect(mSelected, isClick);
        }
    }

    /** A tap on a day of the grid. */
    void onDayClick(Calendar calendar) {
        Calendar clicked = day(calendar.getYear(), calendar.getMonth(), calendar.getDay());
        if (!inRange(clicked)) {
            if (mSelectListener != null) {
                mSelectListener.onCalendarOutOfRange(decorate(clicked, today()));
            }
            return;
        }
        showMonth(clicked.getYear(), clicked.getMonth());
        select(clicked, true);
    }

    /** Month changes by the arrows leave the selection alone. */
    public void setSelectSingleMode() {
        mSingleMode = true;
    }

    /** Nothing is selected until the next tap or scrollToCalendar. */
    public void clearSingleSelect() {
        mSelected = new Calendar();
        mMonthView.invalidate();
    }

    public Calendar getSelectedCalendar() {
        return mSelected;
    }

    /** Shows the day's month and selects the day, if it lies in the range. */
    public void scrollToCalendar(int year, int month, int day) {
        Calendar calendar = day(year, month, day);
        if (!inRange(calendar)) {
            return;
        }
        showMonth(year, month);
        select(calendar, false);
    }

    public void scrollToPre() {
        scrollByMonths(-1);
    }

    public void scrollToNext() {
        scrollByMonths(1);
    }

    /**
     * Moves the shown month within the range. Outside single mode the new month's first day (or
     * today, in this month) is selected.
     */
    private void scrollByMonths(int delta) {
        int m = mShowYear * 12 + (mShowMonth - 1) + delta;
        int year = m / 12;
        int month = m % 12 + 1;
        if (!monthInRange(year, month)) {
            return;
        }
        showMonth(year, month);
        if (!mSingleMode) {
            Calendar today = today();
            Calendar first = today.getYear() == year && today.getMonth() == month ? today : day(year, month, 1);
            if (inRange(first)) {
                select(first, false);
            }
        }
    }

    /** Limits the days that can be selected and the months shown; tells the month listener the month. */
    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        mMinYear = minYear;
        mMinMonth = minMonth;
        mMinDay = minDay;
        mMaxYear = maxYear;
        mMaxMonth = maxMonth;
        mMaxDay = maxDay;
        if (mShowYear * 12 + mShowMonth < minYear * 12 + minMonth) {
            showMonth(minYear, minMonth);
        } else if (mShowYear * 12 + mShowMonth > maxYear * 12 + maxMonth) {
            showMonth(maxYear, maxMonth);
        } else {
            mMonthView.invalidate();
            if (mMonthChangeListener != null) {
                mMonthChangeListener.onMonthChange(mShowYear, mShowMonth);
            }
        }
    }

    /** Marks the days of the map; its keys are each day's toString ("yyyyMMdd"). */
    public void setSchemeDate(Map<String, Calendar> schemeDate) {
        mSchemes = schemeDate == null ? Collections.<String, Calendar>emptyMap() : schemeDate;
        if (mSelected.getYear() > 0) {
            mSelected = decorate(mSelected, today());
        }
        mMonthView.invalidate();
    }

    public void setCalendarItemHeight(int height) {
        mMonthView.mItemHeight = height;
        mMonthView.requestLayout();
        mMonthView.invalidate();
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mSelectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        mMonthChangeListener = listener;
    }

    /** The row of weekday names, Sunday first. */
    private static final class WeekBar extends View {

        private static final String[] NAMES = {"日", "一", "二", "三", "四", "五", "六"};
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        WeekBar(Context context, int color, float textSize) {
            super(context);
            mPaint.setColor(color);
            mPaint.setTextSize(textSize);
            mPaint.setTextAlign(Paint.Align.CENTER);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float width = getWidth() / 7f;
            float baseline = getHeight() / 2f - (mPaint.ascent() + mPaint.descent()) / 2f;
            for (int i = 0; i < 7; i++) {
                canvas.drawText(NAMES[i], width * i + width / 2f, baseline, mPaint);
            }
        }
    }
}
