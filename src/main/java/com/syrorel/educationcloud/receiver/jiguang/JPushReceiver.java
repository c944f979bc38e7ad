package com.syrorel.educationcloud.receiver.jiguang;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import com.syrorel.educationcloud.ui.main.MainActivity;
import com.syrorel.educationcloud.ui.splash.SplashActivity;
import com.syrorel.educationcloud.util.AccountHelper;

/**
 * JPush's broadcasts to the app. A tapped notification's extras (the JSON with msgType,
 * studentCode, ...) are stored for MainActivity.onResume, which opens the push's screen; the app
 * is brought up at the main screen, or at the splash screen (login) when no user is stored.
 */
public class JPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            return;
        }
        AccountHelper.getInstance().setPushData(intent.getStringExtra(JPushInterface.EXTRA_EXTRA));
        Class<?> target = AccountHelper.getInstance().getUserData() != null ? MainActivity.class : SplashActivity.class;
        Intent open = new Intent(context, target);
        open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(open);
    }
}
