// Stand-in for the Tencent IM SDK's TIMUserConfigMsgExt (in-memory IM service, no server).
package com.tencent.imsdk.ext.message;

import com.tencent.imsdk.TIMUserConfig;

/**
 * A user config with the message options added; holds the listeners of the config it wraps.
 */
public class TIMUserConfigMsgExt extends TIMUserConfig {
    public TIMUserConfigMsgExt(TIMUserConfig config) {
        super(config);
    }

    public TIMUserConfigMsgExt setMessageRevokedListener(TIMMessageRevokedListener listener) {
        messageRevokedListener = listener;
        return this;
    }

    /**
     * The in-memory service reports no usage data either way.
     */
    public TIMUserConfigMsgExt enableAutoReport(boolean enable) {
        return this;
    }

    /**
     * The in-memory service keeps no read receipts between users.
     */
    public TIMUserConfigMsgExt enableReadReceipt(boolean enable) {
        return this;
    }
}
