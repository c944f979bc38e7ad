// Stand-in for the Tencent IM SDK's TIMElemType (in-memory IM service, no server).
package com.tencent.imsdk;

public enum TIMElemType {
    Text, Image, Sound, Custom, GroupTips, GroupSystem
}
