// Stand-in for the Tencent IM SDK's TIMUserConfig (in-memory IM service, no server).
package com.tencent.imsdk;

import com.tencent.imsdk.ext.message.TIMMessageRevokedListener;

/**
 * The listeners TIMManager tells about the logged-in user's session.
 */
public class TIMUserConfig {
    TIMUserStatusListener userStatusListener;
    TIMConnListener connectionListener;
    TIMGroupEventListener groupEventListener;
    TIMRefreshListener refreshListener;
    /**
     * Set through the message extension (TIMUserConfigMsgExt).
     */
    protected TIMMessageRevokedListener messageRevokedListener;

    public TIMUserConfig() {
    }

    /**
     * Copies the listeners of another config (used by the message extension that wraps one).
     */
    protected TIMUserConfig(TIMUserConfig config) {
        userStatusListener = config.userStatusListener;
        connectionListener = config.connectionListener;
        groupEventListener = config.groupEventListener;
        refreshListener = config.refreshListener;
        messageRevokedListener = config.messageRevokedListener;
    }

    public TIMUserConfig setUserStatusListener(TIMUserStatusListener listener) {
        userStatusListener = listener;
        return this;
    }

    public TIMUserConfig setConnectionListener(TIMConnListener listener) {
        connectionListener = listener;
        return this;
    }

    public TIMUserConfig setGroupEventListener(TIMGroupEventListener listener) {
        groupEventListener = listener;
        return this;
    }

    public TIMUserConfig setRefreshListener(TIMRefreshListener listener) {
        refreshListener = listener;
        return this;
    }
}
