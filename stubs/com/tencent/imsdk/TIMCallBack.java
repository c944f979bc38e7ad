// Stand-in for the Tencent IM SDK's TIMCallBack (in-memory IM service, no server).
package com.tencent.imsdk;

public interface TIMCallBack {
    void onError(int code, String desc);

    void onSuccess();
}
