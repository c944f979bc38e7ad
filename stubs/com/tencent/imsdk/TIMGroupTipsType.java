// Stand-in for the Tencent IM SDK's TIMGroupTipsType (in-memory IM service, no server).
package com.tencent.imsdk;

public enum TIMGroupTipsType {
    Join, Quit, Kick, AaddGroup, DelGroup, ModifyGroupInfo
}
