// Stand-in for the Tencent IM SDK's TIMImageType (in-memory IM service, no server).
package com.tencent.imsdk;

public enum TIMImageType {
    Original, Thumb
}
