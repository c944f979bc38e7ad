/*
 * Value formatter for MPAndroidChart that labels axis positions from a map of exact float values
 * to text, and labels points with the data object attached to each entry.
 */
package com.syrorel.educationcloud.util;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.HashMap;

public class ChartValueFormatter extends ValueFormatter {

    HashMap<Float, String> formattedMap;

    public ChartValueFormatter() {

    }

    public ChartValueFormatter(HashMap<Float, String> formattedMap) {
        this.formattedMap = formattedMap;
    }

    public void setFormattedMap(HashMap<Float, String> formattedMap) {
        this.formattedMap = formattedMap;
    }

    @Override
    public String getAxisLabel(float value, AxisBase axis) {
        if (formattedMap != null) {
            // Lookup uses exact float equality, so a position with no matching key gets an empty
            // label rather than a number.
            return formattedMap.get(value) == null ? "" : formattedMap.get(value);
        } else {
            return super.getAxisLabel(value, axis);
        }
    }

    @Override
    public String getPointLabel(Entry entry) {
        // Every entry must carry a data object, whose toString becomes the point label.
        return entry.getData().toString();
    }
}
