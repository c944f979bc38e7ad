/*
 * Month cell renderer for the calendar library. Each day number is centred in its cell. A selected
 * day gets a filled circle, and a day with an event gets a small dot near the cell bottom. Today,
 * when not selected, gets a stroked ring in its text colour. onPreviewHook derives the circle
 * radius from the current cell height, and each draw hook receives the cell's top-left x and y.
 */
package com.syrorel.eduction.homework.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import cn.com.velveno.core.utils.ScreenUtil;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;

public class HomeworkMonthView extends MonthView {
    /**
     * 今天的背景色
     */
    private Paint mCurDayCirclePaint = new Paint();

    /**
     * Half the cell height, so circles span the cell vertically; recomputed in onPreviewHook from
     * mItemHeight.
     */
    private int mRadius;//半径
    private int mPadding;//小圆点padding值

    public HomeworkMonthView(Context context) {
        super(context);

        //今天圆的画笔
        mCurDayCirclePaint.setAntiAlias(true);
        mCurDayCirclePaint.setTextAlign(Paint.Align.CENTER);
        mCurDayCirclePaint.setStyle(Paint.Style.STROKE);
        mCurDayCirclePaint.setStrokeWidth(2);
        // 4dp converted to pixels for the screen density, so the dot keeps the same physical gap
        // from the cell bottom.
        mPadding = ScreenUtil.dip2px(getContext(),4);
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
     * @param y
     * @param hasScheme
     * @return
     */
    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        // Centred in the cell: for example, a 60 px high cell at y 120 gives a centre y of 150 and
        // a radius of 30.
        canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight / 2, mRadius, mSelectedPaint);
        return true;
    }

    /**
     * 绘制事件标记
     * 使用圆点来指示
     * @param canvas
     * @param calendar
     * @param x
     * @param y
     */
    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        x = x + mItemWidth / 2;
        // The dot's centre sits mPadding above the cell bottom, drawn with a fixed 5 px radius in
        // the day's scheme colour.
        y = y + mItemHeight - mPadding;
        mSchemePaint.setColor(calendar.getSchemeColor());
        canvas.drawCircle(x, y,5,mSchemePaint);
    }

    /**
     * 绘制日历数字
     * @param canvas
     * @param calendar
     * @param x
     * @param y
     * @param hasScheme 是否是有事件标记的
     * @param isSelected
     */
    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;

        // Adding half the digit height to the cell centre makes the digits look vertically
        // centred: with cy 150 and a digit height of 20 px the baseline is 160. The height is
        // measured with today's paint for today and with the selected paint for every other day,
        // whichever paint then draws the text.
        int baselineY = cy + (getFontHeight(calendar.isCurrentDay() ? mCurDayTextPaint : mSelectTextPaint, String.valueOf(calendar.getDay())) / 2);
        // Paint priority is selected, then has-event, then plain; today's paint wins in every
        // branch, and days outside the shown month use the other-month paint unless they are
        // selected.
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

        // Skipped when today is selected, since the filled selection circle is drawn for it
        // instead.
        if (calendar.isCurrentDay() && !isSelected) {
            mCurDayCirclePaint.setColor(mCurDayTextPaint.getColor());
            canvas.drawCircle(cx, cy, mRadius, mCurDayCirclePaint);
        }

    }

    /**
     * 计算纵向便宜量
     * @param textPaint
     * @param text
     * @return
     */
    public int getFontHeight(Paint textPaint, String text) {
        // Uses the tight bounds of the rendered glyphs rather than the font's line height, so the
        // result varies with the digits drawn.
        Rect rect = new Rect();
        textPaint.getTextBounds(text, 0, text.length(), rect);
        return rect.height();
    }
}
