// Stand-in for the Tencent IM SDK's TIMMessageStatus (in-memory IM service, no server).
package com.tencent.imsdk;

public enum TIMMessageStatus {
    Sending, SendSucc, SendFail, HasDeleted, HasRevoked
}
