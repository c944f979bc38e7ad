// Stands in for Bugly crash reporting (a reporting service that can't be reached here): it only
// keeps what init was given; crashes stay with the app's own CrashUtil log.
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {

    private static String sAppId;

    public static void initCrashReport(Context context, String appId, boolean isDebug) {
        sAppId = appId;
    }
}
