// Stand-in for the Tencent IM SDK's TIMGroupSystemElemType (in-memory IM service, no server).
package com.tencent.imsdk;

public enum TIMGroupSystemElemType {
    TIM_GROUP_SYSTEM_KICK_OFF_FROM_GROUP_TYPE, TIM_GROUP_SYSTEM_DELETE_GROUP_TYPE
}
