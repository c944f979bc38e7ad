// Stand-in for the Tencent IM SDK's TIMMessageListener (in-memory IM service, no server).
package com.tencent.imsdk;

import java.util.List;

public interface TIMMessageListener {
    boolean onNewMessages(List<TIMMessage> msgs);
}
