/*
 * Same drawing scheme as the month view, applied to a single week row. The hooks receive only a
 * cell's x, so every vertical position is taken from mItemHeight alone. Selected days get a filled
 * circle, event days a dot, and today an outline ring unless it is selected, with each number
 * centred in its cell.
 */
package com.syrorel.eduction.homework.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekView;

/**
 * 重写日历widget显示样式
 */

public class HomeworkWeekView extends WeekView {

    /**
     * 今天的背景色
     */
    private Paint mCurDayCirclePaint = new Paint();
    /**
     * Half the row height, recomputed in onPreviewHook.
     */
    private int mRadius;

    public HomeworkWeekView(Context context) {
        super(context);

        //今天圆的画笔
        mCurDayCirclePaint.setAntiAlias(true);
        mCurDayCirclePaint.setTextAlign(Paint.Align.CENTER);
        mCurDayCirclePaint.setStyle(Paint.Style.STROKE);
        mCurDayCirclePaint.setStrokeWidth(2);
    }

    @Override
    protected void onPreviewHook() {
        mRadius = mItemHeight/2;
    }

    /**
     * 填充背景
     * @param canvas
     * @param calendar
     * @param x
     * @param hasScheme
     * @return
     */
    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        // Centred horizontally in the cell and vertically in the row.
        canvas.drawCircle(x + mItemWidth / 2, mItemHeight / 2, mRadius, mSelectedPaint);
        return true;
    }

    /**
     * 绘制事件标记
     * 使用圆点来指示
     * @param canvas
     * @param calendar
     * @param x
     */
    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        x = x + mItemWidth / 2;
        mSchemePaint.setColor(calendar.getSchemeColor());
        // The dot centre lies on the row's bottom edge at y = mItemHeight with a 5 px radius, with
        // no padding offset as the month view uses.
        canvas.drawCircle(x, mItemHeight,5,mSchemePaint);

    }

    /**
     * 绘制日历数字
     * @param canvas
     * @param calendar
     * @param x
     * @param hasScheme 是否是有事件标记的
     * @param isSelected
     */
    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        int mY = mItemHeight / 2;

        // Here the text height is always measured with today's paint, and half of it is added to
        // the row centre; for example, an 80 px row and a 24 px digit height give a baseline of
        // 52.
        int baselineY = mY + (getFontHeight(mCurDayTextPaint, String.valueOf(calendar.getDay())) / 2);
        // Paint choice follows the same priority as the month view: selected, then has-event, then
        // plain, with today's paint winning.
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx,
                    baselineY,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            mSelectTextPaint);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx,
                    baselineY,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx,
                    baselineY,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }

        // Outline ring only for an unselected today, coloured like today's text.
        if(calendar.isCurrentDay() && !isSelected) {
            mCurDayCirclePaint.setColor(mCurDayTextPaint.getColor());
            canvas.drawCircle(cx, mY, mRadius, mCurDayCirclePaint);
        }
    }

    /**
     * Height of the given text's bounds in that paint.
     */
    public int getFontHeight(Paint textPaint, String text) {
        Rect rect = new Rect();
        textPaint.getTextBounds(text, 0, text.length(), rect);
        return rect.height();
    }
}
