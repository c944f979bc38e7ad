package com.syrorel.educationcloud.widget;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Lets an amount be typed: digits with at most one dot and at most two digits after it. An edit
 * that would break this is dropped.
 */
public class AmountFilter implements InputFilter {
    private static final String AMOUNT = "\\d*(\\.\\d{0,2})?";

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        return result.matches(AMOUNT) ? null : "";
    }
}
