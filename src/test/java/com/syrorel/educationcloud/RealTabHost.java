package com.syrorel.educationcloud;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Lets the device's own TabHost code run under Robolectric: its built-in shadow keeps the tabs in
 * a list and adds no tab views, and the main screen's tab bar works on those views.
 */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {

    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }
}
