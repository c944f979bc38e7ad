package cn.com.velveno.basebusiness.utils;

import android.os.SystemClock;

/**
 * 防止按钮快速重复点击
 */
public class ButCommonUtils {

    private static final int DEFAULT_INTERVAL = 500;

    /**
     * Time of the last click let through, shared by every caller.
     */
    private static long sLastClickTime;

    /**
     * True when this click comes within 500 ms of the last one let through.
     */
    public static boolean isFastDoubleClick() {
        return isFastDoubleClick(DEFAULT_INTERVAL);
    }

    /**
     * True when this click comes within interval ms of the last one let through; such a click is
     * dropped and does not restart the window. A check at the same instant as the last one let
     * through belongs to the same click (a screen checks again before opening what it opens).
     */
    public static synchronized boolean isFastDoubleClick(int interval) {
        long now = SystemClock.elapsedRealtime();
        if (sLastClickTime != 0 && now > sLastClickTime && now - sLastClickTime < interval) {
            return true;
        }
        sLastClickTime = now;
        return false;
    }
}
