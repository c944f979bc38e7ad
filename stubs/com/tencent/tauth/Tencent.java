/*
 * Stand-in for the QQ SDK (com.tencent.tauth.Tencent). QQ can't be reached here, so a share
 * never succeeds: shareToQQ reports an error ("QQ is not installed") to the listener, on the main
 * thread after the call returns.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class Tencent {
    public static final int ERROR_QQ_NOT_INSTALLED = -6;

    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public void shareToQQ(Activity activity, Bundle params, final IUiListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(new UiError(ERROR_QQ_NOT_INSTALLED, "QQ is not installed",
                        "share to QQ (app " + appId + ") is not available here"));
            }
        });
    }
}
