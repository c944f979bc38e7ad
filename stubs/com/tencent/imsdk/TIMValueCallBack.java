// Stand-in for the Tencent IM SDK's TIMValueCallBack (in-memory IM service, no server).
package com.tencent.imsdk;

public interface TIMValueCallBack<T> {
    void onError(int code, String desc);

    void onSuccess(T t);
}
