// Stands in for MPAndroidChart's BarLineChartBase: a chart with an x axis and left/right y axes.
// Axis ranges come from the data unless set; labels, grid lines and the plot area are drawn
// plainly, and the subclass draws its data into the plot area. Pinch zoom is not rebuilt.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.List;

public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {

    protected final XAxis mXAxis = new XAxis();
    protected final YAxis mAxisLeft = new YAxis();
    protected final YAxis mAxisRight = new YAxis();
    protected boolean mScaleEnabled = true;
    /** Fixed left, top, right, bottom offsets in px, or null to fit the labels. */
    private float[] mViewPortOffsets;
    /** The plot area of the last draw. */
    protected final RectF mContent = new RectF();

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    public void setViewPortOffsets(float left, float top, float right, float bottom) {
        mViewPortOffsets = new float[]{left, top, right, bottom};
        invalidate();
    }

    /** Extra x room on each side of the data (half a bar for bar charts). */
    protected float xPadding() {
        return 0f;
    }

    /** Works out the axis ranges from the data, keeping the bounds the callers set. */
    protected void calculateRanges() {
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE, yMin = Float.MAX_VALUE, yMax = -Float.MAX_VALUE;
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        }
        mXAxis.calculate(xMin - xPadding(), xMax + xPadding());
        // Both y axes get the range of all data sets here; the library ranges each axis only by
        // the sets bound to it through their axis dependency.
        calculateY(mAxisLeft, yMin, yMax);
        calculateY(mAxisRight, yMin, yMax);
    }

    private void calculateY(YAxis axis, float yMin, float yMax) {
        float min = axis.isAxisMinCustom() ? axis.getAxisMinimum() : yMin;
        float max = axis.isAxisMaxCustom() ? axis.getAxisMaximum() : yMax;
        float range = Math.abs(max - min);
        if (range == 0f) {
            range = 1f;
        }
        // The padding is a fixed 10% of the range above and below; the library takes these from
        // the axis' space-top and space-bottom percentages, 10 by default and settable by callers.
        axis.calculate(min - range * 0.1f, max + range * 0.1f);
    }

    private float labelWidth(YAxis axis) {
        if (!axis.isEnabled()) {
            return 0f;
        }
        mPaint.setTextSize(dp(axis.getTextSize()));
        float width = 0f;
        for (float v : axis.computeLabelValues()) {
            width = Math.max(width, mPaint.measureText(axis.getValueFormatter().getAxisLabel(v, axis)));
        }
        return width + dp(6);
    }

    public float xToPixel(float x) {
        float range = mXAxis.getAxisMaximum() - mXAxis.getAxisMinimum();
        return mContent.left + (range == 0 ? 0.5f : (x - mXAxis.getAxisMinimum()) / range) * mContent.width();
    }

    public float yToPixel(float y) {
        // Every value is placed on the left axis' scale, even when the right axis has other
        // bounds; the library maps each data set through the axis it depends on.
        YAxis axis = mAxisLeft;
        float range = axis.getAxisMaximum() - axis.getAxisMinimum();
        float f = range == 0 ? 0.5f : (y - axis.getAxisMinimum()) / range;
        return axis.isInverted() ? mContent.top + f * mContent.height() : mContent.bottom - f * mContent.height();
    }

    @Override
    protected void drawChart(Canvas canvas) {
        calculateRanges();
        float textHeight = dp(mXAxis.getTextSize()) + dp(6);
        boolean xBottom = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        if (mViewPortOffsets != null) {
            mContent.set(mViewPortOffsets[0], mViewPortOffsets[1], getWidth() - mViewPortOffsets[2],
                    getHeight() - mViewPortOffsets[3]);
        } else {
            float top = dp(10) + (mXAxis.isEnabled() && !xBottom ? textHeight : 0);
            float bottom = dp(10) + legendHeight() + (mXAxis.isEnabled() && xBottom ? textHeight : 0);
            mContent.set(dp(10) + labelWidth(mAxisLeft), top, getWidth() - dp(10) - labelWidth(mAxisRight),
                    getHeight() - bottom);
        }
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp(1));
        mPaint.setTypeface(null);
        if (mXAxis.isEnabled()) {
            mPaint.setTextSize(dp(mXAxis.getTextSize()));
            mPaint.setTextAlign(Paint.Align.CENTER);
            for (float v : mXAxis.computeLabelValues()) {
                float px = xToPixel(v);
                if (mXAxis.isDrawGridLinesEnabled()) {
                    line(canvas, mXAxis, px, mContent.top, px, mContent.bottom);
                }
                text(canvas, mXAxis, mXAxis.getValueFormatter().getAxisLabel(v, mXAxis), px,
                        xBottom ? mContent.bottom + textHeight : mContent.top - dp(6));
            }
            float axisY = xBottom ? mContent.bottom : mContent.top;
            line(canvas, null, mContent.left, axisY, mContent.right, axisY);
        }
        drawYAxis(canvas, mAxisLeft, true);
        drawYAxis(canvas, mAxisRight, false);

        canvas.save();
        canvas.clipRect(mContent);
        drawData(canvas);
        canvas.restore();
        drawValues(canvas);
    }

    private void drawYAxis(Canvas canvas, YAxis axis, boolean left) {
        if (!axis.isEnabled()) {
            return;
        }
        mPaint.setTextSize(dp(axis.getTextSize()));
        mPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float range = axis.getAxisMaximum() - axis.getAxisMinimum();
        for (float v : axis.computeLabelValues()) {
            float f = range == 0 ? 0.5f : (v - axis.getAxisMinimum()) / range;
            float py = axis.isInverted() ? mContent.top + f * mContent.height() : mContent.bottom - f * mContent.height();
            if (axis.isDrawGridLinesEnabled()) {
                line(canvas, axis, mContent.left, py, mContent.right, py);
            }
            text(canvas, axis, axis.getValueFormatter().getAxisLabel(v, axis),
                    left ? mContent.left - dp(4) : mContent.right + dp(4), py + dp(axis.getTextSize()) / 3);
        }
        float axisX = left ? mContent.left : mContent.right;
        line(canvas, null, axisX, mContent.top, axisX, mContent.bottom);
    }

    /** A grid line in the axis' grid colour, or (axis null) an axis line. */
    private void line(Canvas canvas, AxisBase gridOf, float x1, float y1, float x2, float y2) {
        mPaint.setStyle(Paint.Style.STROKE);
        // Axis lines are always grey, 1dp and drawn here; the library takes their colour and width
        // from each axis and skips the line when that axis' line drawing is turned off.
        mPaint.setStrokeWidth(gridOf == null ? dp(1) : dp(0.5f));
        mPaint.setColor(gridOf == null ? Color.GRAY : gridOf.getGridColor());
        canvas.drawLine(x1, y1, x2, y2, mPaint);
    }

    private void text(Canvas canvas, AxisBase axis, String label, float x, float y) {
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(axis.getTextColor());
        canvas.drawText(label == null ? "" : label, x, y, mPaint);
    }

    /** Draws the lines or bars, clipped to the plot area. */
    protected abstract void drawData(Canvas canvas);

    /** Draws the value texts and circles over the plot. */
    protected abstract void drawValues(Canvas canvas);

    protected boolean inXRange(float x) {
        return x >= mXAxis.getAxisMinimum() && x <= mXAxis.getAxisMaximum();
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        Highlight best = null;
        double bestDistance = Double.MAX_VALUE;
        List<? extends IDataSet<? extends Entry>> sets = mData.getDataSets();
        for (int s = 0; s < sets.size(); s++) {
            IDataSet<? extends Entry> set = sets.get(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (!inXRange(e.getX())) {
                    continue;
                }
                // Plain pixel distance to each shown value with no limit, so a tap anywhere on the
                // chart picks some value; the library first finds the closest x value and drops
                // matches farther than its max highlight distance, 500dp by default.
                double distance = Math.hypot(xToPixel(e.getX()) - x, yToPixel(e.getY()) - y);
                if (distance < bestDistance) {
                    bestDistance = distance;
                    best = new Highlight(e.getX(), e.getY(), s);
                }
            }
        }
        return best;
    }
}
