// Stand-in for the Tencent IM SDK's TIMElem (in-memory IM service, no server).
package com.tencent.imsdk;

/**
 * One part of a message.
 */
public abstract class TIMElem {
    public abstract TIMElemType getType();

    /**
     * The element as the receiving side gets it. Elements that carry nothing local are shared.
     */
    TIMElem copyForReceiver() {
        return this;
    }
}
