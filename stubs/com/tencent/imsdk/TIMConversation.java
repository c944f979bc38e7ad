// Stand-in for the Tencent IM SDK's TIMConversation (in-memory IM service, no server).
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

/**
 * One user's conversation with a peer (a user for C2C, a group id for Group). It holds that user's
 * copy of the messages, oldest first, and the unread count. A conversation asked for while nobody
 * is logged in has no owner and can't send.
 */
public class TIMConversation {
    final String owner;
    final TIMConversationType type;
    final String peer;
    final List<TIMMessage> messages = new ArrayList<>();
    long unread;

    TIMConversation(String owner, TIMConversationType type, String peer) {
        this.owner = owner;
        this.type = type;
        this.peer = peer;
    }

    public String getPeer() {
        return peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    /**
     * Stores the message in this conversation and in the receiving side's, then answers on the
     * calling thread: onSuccess with the sent message, or onError (the message stays, marked
     * SendFail, where it could be stored).
     */
    public void sendMessage(TIMMessage msg, TIMValueCallBack<TIMMessage> callBack) {
        if (owner == null || !owner.equals(TIMManager.getInstance().getLoginUser())) {
            msg.status = TIMMessageStatus.SendFail;
            callBack.onError(6014, "not logged in");
            return;
        }
        int code = IMServer.send(this, msg);
        if (code != 0) {
            callBack.onError(code, code == 10007 ? "not a member of the group" : "invalid message");
            return;
        }
        callBack.onSuccess(msg);
    }
}
