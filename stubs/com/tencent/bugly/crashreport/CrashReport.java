// Stands in for Bugly crash reporting (a reporting service that can't be reached here): init does
// nothing; crashes stay with the app's own CrashUtil log.
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {

    public static void initCrashReport(Context context, String appId, boolean isDebug) {
    }
}
