// Stand-in for the Tencent IM SDK's TIMSdkConfig (in-memory IM service, no server).
package com.tencent.imsdk;

public class TIMSdkConfig {
    final int appId;
    int logLevel;

    public TIMSdkConfig(int appId) {
        this.appId = appId;
    }

    public TIMSdkConfig setLogLevel(int logLevel) {
        this.logLevel = logLevel;
        return this;
    }
}
