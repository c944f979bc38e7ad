/*
 * Decides whether the UI runs with an enlarged display size or font scale by comparing the current
 * configuration with the display's initial density, read by reflection from window manager
 * methods. Every check returns false below API 24.
 */
package cn.com.velveno.core.utils;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;

import java.lang.reflect.Method;

public class SystemSizeHelper {


    /**
     * 是否开启大布局
     */
    public static boolean isBigLayout(Resources resources) {
        if (Build.VERSION.SDK_INT > 23) {
            int densityDpi = resources.getConfiguration().densityDpi;
            float fontScale = resources.getConfiguration().fontScale;
            int dpi = getDefaultDisplayDensity();
            // True when the density is above the initial one or the font scale is at least 1.30;
            // e.g. 480 dpi against 420 gives true, and so does a font scale of 1.3 alone.
            return densityDpi > dpi || fontScale >= 1.30f;
        }

        return false;
    }

    public static int getDefaultDisplayDensity() {
        try {
            Class<?> localClass = Class.forName("android.view.WindowManagerGlobal");
            Method getWindowManagerService = localClass.getMethod("getWindowManagerService");
            getWindowManagerService.setAccessible(true);
            Object wms = getWindowManagerService.invoke(localClass);
            Method getInitialDisplayDensity = wms.getClass().getMethod("getInitialDisplayDensity", int.class);
            getInitialDisplayDensity.setAccessible(true);
            // Queries display 0, the default display; the boxed result is unboxed to int.
            return (Integer) getInitialDisplayDensity.invoke(wms, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // On failure, API 24 and above falls back to the stable device density. Older versions
        // return -1, and any positive densityDpi then compares greater, so the layout checks
        // report true.
        if (Build.VERSION.SDK_INT > 23) {
            return DisplayMetrics.DENSITY_DEVICE_STABLE;
        }
        return -1;
    }

    public static boolean getBiggestFontScale(Resources resources) {
        boolean fontScaleB = false;
        if (Build.VERSION.SDK_INT > 23) {
            float fontScale = resources.getConfiguration().fontScale;
            // Strictly greater than 1.3, unlike isBigLayout, so a scale of exactly 1.3 returns
            // false here.
            fontScaleB = fontScale > 1.3f;
        }
        return fontScaleB;
    }

    public static boolean getBiggestLayout(Resources resources) {
        boolean densityDpiB = false;
        if (Build.VERSION.SDK_INT > 23) {
            int densityDpi = resources.getConfiguration().densityDpi;
            int defaultDisplayDensity = getDefaultDisplayDensity();

            densityDpiB = densityDpi > defaultDisplayDensity;
        }
        return densityDpiB;
    }
}
