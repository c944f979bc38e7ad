// Stands in for MPAndroidChart's LineChart: each data set is drawn as a straight or smoothed
// line with circles, optional fill and value labels.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

/**
 * Builds one path per data set from the entries' pixel positions, fills it down to a fill line,
 * strokes it, then crosses the highlighted point with two thin lines; drawValues then adds a
 * circle, an optional white hole and a label for each entry in the visible x range. Without a fill
 * formatter the fill line is 0 kept inside the left axis range, so an axis from 5 to 20 fills down
 * to 5. Bezier control points take no cubic intensity, and circles are always drawn.
 */
public class LineChart extends BarLineChartBase<LineData> implements LineDataProvider {

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public LineData getLineData() {
        return mData;
    }

    private Path linePath(ILineDataSet set) {
        Path path = new Path();
        float prevX = 0, prevY = 0;
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            float x = xToPixel(e.getX());
            float y = yToPixel(e.getY());
            if (i == 0) {
                path.moveTo(x, y);
            } else if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER) {
                float dx = (x - prevX) / 3f;
                path.cubicTo(prevX + dx, prevY, x - dx, y, x, y);
            } else {
                path.lineTo(x, y);
            }
            prevX = x;
            prevY = y;
        }
        return path;
    }

    @Override
    protected void drawData(Canvas canvas) {
        List<ILineDataSet> sets = mData.getDataSets();
        for (ILineDataSet set : sets) {
            if (set.getEntryCount() == 0) {
                continue;
            }
            Path path = linePath(set);
            if (set.isDrawFilledEnabled()) {
                float fillY;
                if (set.getFillFormatter() != null) {
                    fillY = set.getFillFormatter().getFillLinePosition(set, this);
                } else {
                    fillY = Math.max(mAxisLeft.getAxisMinimum(), Math.min(0f, mAxisLeft.getAxisMaximum()));
                }
                Path fill = new Path(path);
                fill.lineTo(xToPixel(set.getEntryForIndex(set.getEntryCount() - 1).getX()), yToPixel(fillY));
                fill.lineTo(xToPixel(set.getEntryForIndex(0).getX()), yToPixel(fillY));
                fill.close();
                Drawable drawable = set.getFillDrawable();
                if (drawable != null) {
                    canvas.save();
                    canvas.clipPath(fill);
                    drawable.setBounds((int) mContent.left, (int) mContent.top, (int) mContent.right, (int) mContent.bottom);
                    drawable.draw(canvas);
                    canvas.restore();
                } else {
                    mPaint.setStyle(Paint.Style.FILL);
                    mPaint.setColor(set.getColor());
                    mPaint.setAlpha(85);
                    canvas.drawPath(fill, mPaint);
                }
            }
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(dp(set.getLineWidth()));
            mPaint.setColor(set.getColor());
            canvas.drawPath(path, mPaint);
        }
        if (mHighlight != null && mHighlight.getDataSetIndex() < sets.size()) {
            ILineDataSet set = sets.get(mHighlight.getDataSetIndex());
            float x = xToPixel(mHighlight.getX());
            float y = yToPixel(mHighlight.getY());
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(dp(0.5f));
            mPaint.setColor(set.getHighLightColor());
            canvas.drawLine(x, mContent.top, x, mContent.bottom, mPaint);
            canvas.drawLine(mContent.left, y, mContent.right, y, mPaint);
        }
    }

    @Override
    protected void drawValues(Canvas canvas) {
        for (ILineDataSet set : mData.getDataSets()) {
            float radius = dp(set.getCircleRadius());
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (!inXRange(e.getX())) {
                    continue;
                }
                float x = xToPixel(e.getX());
                float y = yToPixel(e.getY());
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getCircleColor());
                canvas.drawCircle(x, y, radius, mPaint);
                if (set.isDrawCircleHoleEnabled() && set.getCircleHoleRadius() > 0) {
                    mPaint.setColor(0xFFFFFFFF);
                    canvas.drawCircle(x, y, dp(set.getCircleHoleRadius()), mPaint);
                }
                if (set.isDrawValuesEnabled()) {
                    mPaint.setColor(set.getValueTextColor());
                    mPaint.setTextSize(dp(set.getValueTextSize()));
                    mPaint.setTypeface(set.getValueTypeface());
                    mPaint.setTextAlign(Paint.Align.CENTER);
                    String label = set.getValueFormatter().getPointLabel(e);
                    canvas.drawText(label == null ? "" : label, x, y - radius - dp(4), mPaint);
                    mPaint.setTypeface(null);
                }
            }
        }
    }
}
