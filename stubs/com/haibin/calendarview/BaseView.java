// Stands in for CalendarView's BaseView: the paints and cell size a month or week view draws
// with, and a tap on a cell selecting that day through the CalendarView.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;

public abstract class BaseView extends View {

    /** Text of days of the shown month. */
    protected Paint mCurMonthTextPaint = textPaint();
    /** Text of days of the months before and after. */
    protected Paint mOtherMonthTextPaint = textPaint();
    /** Text of today. */
    protected Paint mCurDayTextPaint = textPaint();
    /** Text of the selected day. */
    protected Paint mSelectTextPaint = textPaint();
    /** Text of a day with a scheme. */
    protected Paint mSchemeTextPaint = textPaint();
    /** Background of the selected day. */
    protected Paint mSelectedPaint = fillPaint();
    /** Mark of a day with a scheme. */
    protected Paint mSchemePaint = fillPaint();
    protected int mItemWidth;
    protected int mItemHeight;
    /** The calendar view hosting this one; it holds month, selection, schemes and range. */
    CalendarView mParent;

    public BaseView(Context context) {
        super(context);
    }

    private static Paint textPaint() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        return paint;
    }

    private static Paint fillPaint() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        return paint;
    }

    /** Called before each draw, once the cell size is known. */
    protected void onPreviewHook() {
    }

    /** The days drawn, row by row, seven a row. */
    abstract List<Calendar> getItems();

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mParent == null || mItemWidth <= 0 || mItemHeight <= 0) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            int column = Math.min(6, (int) (event.getX() / mItemWidth));
            int index = (int) (event.getY() / mItemHeight) * 7 + column;
            List<Calendar> items = getItems();
            if (index >= 0 && index < items.size()) {
                mParent.onDayClick(items.get(index));
            }
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
