/*
 * Paints a circle centered behind the text: onDraw draws it with one shared Paint, then the text
 * view draws its own text. setFillColor and isFillColor change that paint's color and its
 * fill-or-outline style, and each redraws the view.
 */
package com.syrorel.educationcloud.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view on a circle: filled with the fill color, or only its outline in that color.
 */
public class CircleTextView extends AppCompatTextView {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mFill = true;

    public CircleTextView(Context context) {
        this(context, null);
    }

    public CircleTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Defaults: gray, filled, with a 2px stroke.
     */
    public CircleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setColor(Color.GRAY);
        mPaint.setStrokeWidth(2);
    }

    public void setFillColor(int color) {
        mPaint.setColor(color);
        invalidate();
    }

    /**
     * True fills the circle, false draws only its outline.
     */
    public void isFillColor(boolean fill) {
        mFill = fill;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mPaint.setStyle(mFill ? Paint.Style.FILL : Paint.Style.STROKE);
        // The radius is half the shorter side less the stroke width, so an outline, whose stroke
        // straddles the path, stays inside the bounds; for example, a 40x30 view gives 15 - 2 =
        // 13.
        float radius = Math.min(getWidth(), getHeight()) / 2f - mPaint.getStrokeWidth();
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, mPaint);
        // This comes after the circle so the text lands on top of it.
        super.onDraw(canvas);
    }
}
