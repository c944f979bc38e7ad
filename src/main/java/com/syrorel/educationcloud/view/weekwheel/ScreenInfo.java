/*
 * Captures the default display's height in pixels once, when built, and returns that fixed value
 * on each getHeight call.
 */
package com.syrorel.educationcloud.view.weekwheel;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * The activity's screen size in pixels.
 */
public class ScreenInfo {
    private final int height;

    public ScreenInfo(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        // Fills dm in place.
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        height = dm.heightPixels;
    }

    public int getHeight() {
        return height;
    }
}
