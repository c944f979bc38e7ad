// Stands in for MPAndroidChart's AxisBase: range, labels, formatter and grid of an axis.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * Holds an axis's bounds, where calculate lets custom bounds win over the data range, and picks
 * label values. Forced labels split min to max evenly; otherwise the step is rounded up to 1, 2, 5
 * or 10 times a power of ten. For example, 0 to 100 with six labels gives a raw step of 16.7, a
 * step of 20, and labels 0, 20 and so on up to 100.
 */
public abstract class AxisBase extends ComponentBase {

    private Float mCustomMin;
    private Float mCustomMax;
    /** The range used in the last draw, when no custom bound is set. */
    private float mMin;
    private float mMax;
    private int mLabelCount = 6;
    private boolean mForceLabels;
    private boolean mCenterAxisLabels;
    private ValueFormatter mValueFormatter;
    private int mGridColor = Color.GRAY;
    private boolean mDrawGridLines = true;

    public void setAxisMinimum(float min) {
        mCustomMin = min;
        mMin = min;
    }

    public void setAxisMaximum(float max) {
        mCustomMax = max;
        mMax = max;
    }

    public float getAxisMinimum() {
        return mMin;
    }

    public float getAxisMaximum() {
        return mMax;
    }

    public boolean isAxisMinCustom() {
        return mCustomMin != null;
    }

    public boolean isAxisMaxCustom() {
        return mCustomMax != null;
    }

    /** Sets the range the chart worked out from its data (custom bounds win). */
    public void calculate(float dataMin, float dataMax) {
        mMin = mCustomMin != null ? mCustomMin : dataMin;
        mMax = mCustomMax != null ? mCustomMax : dataMax;
    }

    public void setLabelCount(int count) {
        setLabelCount(count, false);
    }

    /** With force, exactly {@code count} labels are spread evenly from minimum to maximum. */
    public void setLabelCount(int count, boolean force) {
        mLabelCount = Math.max(2, Math.min(25, count));
        mForceLabels = force;
    }

    public int getLabelCount() {
        return mLabelCount;
    }

    public boolean isForceLabelsEnabled() {
        return mForceLabels;
    }

    public void setCenterAxisLabels(boolean enabled) {
        mCenterAxisLabels = enabled;
    }

    public boolean isCenterAxisLabelsEnabled() {
        return mCenterAxisLabels;
    }

    /** null goes back to the default number format. */
    public void setValueFormatter(ValueFormatter formatter) {
        mValueFormatter = formatter;
    }

    public ValueFormatter getValueFormatter() {
        return mValueFormatter == null ? ValueFormatter.DEFAULT_AXIS : mValueFormatter;
    }

    public void setGridColor(int color) {
        mGridColor = color;
    }

    public int getGridColor() {
        return mGridColor;
    }

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return mDrawGridLines;
    }

    /** The values that get a label and grid line in the range minimum..maximum. */
    public float[] computeLabelValues() {
        float min = mMin;
        float max = mMax;
        int count = mLabelCount;
        if (!(max > min)) {
            return new float[]{min};
        }
        if (mForceLabels) {
            float step = (max - min) / (count - 1);
            float[] values = new float[count];
            for (int i = 0; i < count; i++) {
                values[i] = min + i * step;
            }
            return values;
        }
        double raw = (max - min) / (double) count;
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double norm = raw / magnitude;
        double interval = (norm > 5 ? 10 : norm > 2 ? 5 : norm > 1 ? 2 : 1) * magnitude;
        double first = Math.ceil(min / interval) * interval;
        if (mCenterAxisLabels) {
            first -= interval / 2;
            if (first < min) {
                first += interval;
            }
        }
        int n = 0;
        for (double v = first; v <= max + interval * 1e-6; v += interval) {
            n++;
        }
        float[] values = new float[n];
        for (int i = 0; i < n; i++) {
            double v = first + i * interval;
            values[i] = Math.abs(v) < interval * 1e-6 ? 0f : (float) v;
        }
        return values;
    }
}
