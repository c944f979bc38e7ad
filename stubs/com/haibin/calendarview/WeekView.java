// Stands in for CalendarView's WeekView: one row of 7 days (the week of the selected day, or of
// the shown month's first day) drawn through the subclass hooks. The app's CalendarView shows
// the month grid; a week row is shown by a CalendarLayout, which the app does not use.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

import java.util.List;

public abstract class WeekView extends BaseView {

    public WeekView(Context context) {
        super(context);
    }

    @Override
    List<Calendar> getItems() {
        return mParent.weekItems();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), mItemHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mParent == null) {
            return;
        }
        mItemWidth = getWidth() / 7;
        onPreviewHook();
        List<Calendar> items = getItems();
        Calendar selected = mParent.getSelectedCalendar();
        for (int i = 0; i < items.size(); i++) {
            Calendar day = items.get(i);
            int x = i * mItemWidth;
            boolean isSelected = day.equals(selected);
            boolean hasScheme = day.hasScheme();
            if (hasScheme) {
                boolean drawScheme = !isSelected || onDrawSelected(canvas, day, x, true);
                if (drawScheme) {
                    mSchemePaint.setColor(day.getSchemeColor() != 0 ? day.getSchemeColor() : mParent.mSchemeThemeColor);
                    onDrawScheme(canvas, day, x);
                }
            } else if (isSelected) {
                onDrawSelected(canvas, day, x, false);
            }
            onDrawText(canvas, day, x, hasScheme, isSelected);
        }
    }

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected);
}
