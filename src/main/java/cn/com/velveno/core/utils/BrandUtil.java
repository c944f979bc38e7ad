/*
 * Detects Xiaomi devices from the build's brand and manufacturer strings.
 */
package cn.com.velveno.core.utils;

import android.os.Build;

/**
 * 手机品牌判断
 */
public class BrandUtil {

    /**
     * True on Xiaomi phones, including the Redmi sub-brand.
     */
    public static boolean isBrandXiaoMi() {
        // Lower-casing makes the match case-insensitive. A null becomes an empty string so
        // contains() cannot throw.
        String brand = Build.BRAND == null ? "" : Build.BRAND.toLowerCase();
        String manufacturer = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
        return brand.contains("xiaomi") || brand.contains("redmi") || manufacturer.contains("xiaomi");
    }
}
