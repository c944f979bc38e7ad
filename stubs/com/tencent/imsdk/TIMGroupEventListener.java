// Stand-in for the Tencent IM SDK's TIMGroupEventListener (in-memory IM service, no server).
package com.tencent.imsdk;

public interface TIMGroupEventListener {
    void onGroupTipsEvent(TIMGroupTipsElem elem);
}
