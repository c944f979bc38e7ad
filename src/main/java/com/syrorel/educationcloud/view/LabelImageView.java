package com.syrorel.educationcloud.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image with an optional label: a colored band across its bottom with centred white text.
 */
public class LabelImageView extends AppCompatImageView {
    private final Paint mBandPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mLabelVisible;
    private String mText = "";

    public LabelImageView(Context context) {
        this(context, null);
    }

    public LabelImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LabelImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBandPaint.setColor(Color.GRAY);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setLabelBackGroundColor(int color) {
        mBandPaint.setColor(color);
        invalidate();
    }

    public void setLabelVisable(boolean visible) {
        mLabelVisible = visible;
        invalidate();
    }

    public void setTextContent(String text) {
        mText = text == null ? "" : text;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!mLabelVisible) {
            return;
        }
        int w = getWidth();
        int h = getHeight();
        float bandTop = h - Math.max(h / 5f, mTextPaint.getTextSize() * 1.6f);
        canvas.drawRect(0, bandTop, w, h, mBandPaint);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        float baseline = (bandTop + h) / 2f - (fm.ascent + fm.descent) / 2f;
        canvas.drawText(mText, w / 2f, baseline, mTextPaint);
    }
}
