// Stands in for CalendarView's MonthView: lays out the shown month as a grid of 6 rows of 7 days
// (Sunday first, with the days of the months before and after) and draws each day through the
// subclass hooks.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

import java.util.List;

public abstract class MonthView extends BaseView {

    public MonthView(Context context) {
        super(context);
    }

    @Override
    List<Calendar> getItems() {
        return mParent.monthItems();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), mItemHeight * 6);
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
            int x = (i % 7) * mItemWidth;
            int y = (i / 7) * mItemHeight;
            boolean isSelected = day.equals(selected);
            boolean hasScheme = day.hasScheme();
            if (hasScheme) {
                boolean drawScheme = !isSelected || onDrawSelected(canvas, day, x, y, true);
                if (drawScheme) {
                    mSchemePaint.setColor(day.getSchemeColor() != 0 ? day.getSchemeColor() : mParent.mSchemeThemeColor);
                    onDrawScheme(canvas, day, x, y);
                }
            } else if (isSelected) {
                onDrawSelected(canvas, day, x, y, false);
            }
            onDrawText(canvas, day, x, y, hasScheme, isSelected);
        }
    }

    /**
     * Draws the background of the selected day at cell (x, y); returning true lets the scheme
     * mark be drawn over it as well.
     */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    /** Draws the mark of a day that has a scheme, with mSchemePaint in the scheme's colour. */
    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    /** Draws the day's number. */
    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);
}
