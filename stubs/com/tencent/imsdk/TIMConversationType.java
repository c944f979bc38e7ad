// Stand-in for the Tencent IM SDK's TIMConversationType (in-memory IM service, no server).
package com.tencent.imsdk;

public enum TIMConversationType {
    C2C(1), Group(2), System(3);

    private final int value;

    TIMConversationType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
