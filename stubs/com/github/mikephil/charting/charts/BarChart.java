// Stands in for MPAndroidChart's BarChart: each entry is drawn as a bar from 0 to its value,
// with its value label above the bar or inside its top.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

public class BarChart extends BarLineChartBase<BarData> {

    private boolean mDrawValueAboveBar = true;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setDrawValueAboveBar(boolean enabled) {
        mDrawValueAboveBar = enabled;
        invalidate();
    }

    @Override
    protected float xPadding() {
        // Half a bar is always added at each x end here; the library widens the x range this way
        // only after setFitBars(true).
        return mData.getBarWidth() / 2f;
    }

    @Override
    protected void drawData(Canvas canvas) {
        float half = mData.getBarWidth() / 2f;
        mPaint.setStyle(Paint.Style.FILL);
        for (BarDataSet set : mData.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                mPaint.setColor(set.getColor(i));
                canvas.drawRect(xToPixel(e.getX() - half), yToPixel(Math.max(e.getY(), 0f)),
                        xToPixel(e.getX() + half), yToPixel(Math.min(e.getY(), 0f)), mPaint);
            }
        }
    }

    @Override
    protected void drawValues(Canvas canvas) {
        for (BarDataSet set : mData.getDataSets()) {
            if (!set.isDrawValuesEnabled()) {
                continue;
            }
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(set.getValueTextColor());
            mPaint.setTextSize(dp(set.getValueTextSize()));
            mPaint.setTypeface(set.getValueTypeface());
            mPaint.setTextAlign(Paint.Align.CENTER);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                if (!inXRange(e.getX())) {
                    continue;
                }
                float top = yToPixel(e.getY());
                // Negative bars get the same offsets, so an above-bar label lands inside a
                // negative bar; the library puts it below such a bar.
                float y = mDrawValueAboveBar ? top - dp(4) : top + dp(set.getValueTextSize()) + dp(2);
                String label = set.getValueFormatter().getBarLabel(e);
                canvas.drawText(label == null ? "" : label, xToPixel(e.getX()), y, mPaint);
            }
            mPaint.setTypeface(null);
        }
    }
}
