/*
 * Starts the instant messaging layer with the application id from the build configuration and
 * wires its status callbacks. Only a forced offline does more than log: it posts a
 * ForceOfflineEvent on the default EventBus so subscribers elsewhere can react. Signature expiry,
 * connection and Wi-Fi auth callbacks only write a debug log.
 */
package com.syrorel.educationcloud.util;

import android.content.Context;

import cn.com.velveno.core.utils.LoggerUtil;
import cn.com.velveno.im.IMManager;
import cn.com.velveno.im.event.GroupEvent;
import cn.com.velveno.im.event.MessageEvent;
import cn.com.velveno.im.event.RefreshEvent;

import com.tencent.imsdk.TIMConnListener;
import com.tencent.imsdk.TIMUserStatusListener;
import com.syrorel.educationcloud.BuildConfig;
import com.syrorel.educationcloud.ui.main.ForceOfflineEvent;

import org.greenrobot.eventbus.EventBus;

public class UnionIMHelper {

    private static String tag = "UnionIMHelper";

    public static void init(Context context) {
        // The application context is passed so the IM layer keeps no reference to a short-lived
        // context such as the calling Activity.
        IMManager.initIM(context.getApplicationContext(), BuildConfig.IM_APP_ID);
        IMManager.setUserConfig(new TIMUserStatusListener() {
            @Override
            public void onForceOffline() {
                LoggerUtil.d(tag,"onForceOffline");
                EventBus.getDefault().post(new ForceOfflineEvent());
            }

            @Override
            public void onUserSigExpired() {
                LoggerUtil.d(tag,"onUserSigExpired");
            }
        },new TIMConnListener(){

            @Override
            public void onConnected() {
                LoggerUtil.d(tag,"onConnected");
            }

            @Override
            public void onDisconnected(int i, String s) {
                LoggerUtil.d(tag,"onDisconnected");
            }

            @Override
            public void onWifiNeedAuth(String s) {
                LoggerUtil.d(tag,"onWifiNeedAuth");
            }
        }, GroupEvent.getInstance(), RefreshEvent.getInstance(), MessageEvent.getInstance(), false, true);
    }

}
