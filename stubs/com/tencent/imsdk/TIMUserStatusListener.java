// Stand-in for the Tencent IM SDK's TIMUserStatusListener (in-memory IM service, no server).
package com.tencent.imsdk;

public interface TIMUserStatusListener {
    void onForceOffline();

    void onUserSigExpired();
}
