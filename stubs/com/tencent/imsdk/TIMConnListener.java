// Stand-in for the Tencent IM SDK's TIMConnListener (in-memory IM service, no server).
package com.tencent.imsdk;

public interface TIMConnListener {
    void onConnected();

    void onDisconnected(int code, String desc);

    void onWifiNeedAuth(String name);
}
