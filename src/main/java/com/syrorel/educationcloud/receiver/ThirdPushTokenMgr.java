package com.syrorel.educationcloud.receiver;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import cn.com.velveno.im.IMManager;
import cn.jpush.android.api.JPushInterface;

import com.syrorel.educationcloud.util.AccountHelper;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMOfflinePushToken;

/**
 * Hands the device's push token (the JPush registration id) to the IM server, so chat messages
 * reach the device while the app is offline. Called after each successful IM login.
 */
public class ThirdPushTokenMgr {
    private static final String TAG = "ThirdPushTokenMgr";
    /**
     * Certificate id of the push channel registered with the IM console.
     */
    private static final long PUSH_BUSSID = 0;

    private static final ThirdPushTokenMgr INSTANCE = new ThirdPushTokenMgr();

    public static ThirdPushTokenMgr getInstance() {
        return INSTANCE;
    }

    /**
     * Nothing is sent while JPush has no registration id yet.
     */
    public void registerThirdPush(Context context) {
        String token = JPushInterface.getRegistrationID(context.getApplicationContext());
        if (TextUtils.isEmpty(token)) {
            return;
        }
        AccountHelper.getInstance().setRegistrationId(token);
        IMManager.setofflinePush(new TIMOfflinePushToken(PUSH_BUSSID, token), new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                Log.e(TAG, "setOfflinePushToken failed: " + code + " " + desc);
            }

            @Override
            public void onSuccess() {
                Log.i(TAG, "setOfflinePushToken ok");
            }
        });
    }
}
