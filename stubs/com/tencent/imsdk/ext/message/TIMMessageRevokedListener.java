// Stand-in for the Tencent IM SDK's TIMMessageRevokedListener (in-memory IM service, no server).
package com.tencent.imsdk.ext.message;

public interface TIMMessageRevokedListener {
    void onMessageRevoked(TIMMessageLocator locator);
}
