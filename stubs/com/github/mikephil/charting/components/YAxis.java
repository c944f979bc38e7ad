// Stands in for MPAndroidChart's YAxis: a vertical axis, optionally drawn upside down.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    private boolean mInverted;

    /** Inverted, the minimum is at the top. */
    public void setInverted(boolean enabled) {
        mInverted = enabled;
    }

    public boolean isInverted() {
        return mInverted;
    }
}
