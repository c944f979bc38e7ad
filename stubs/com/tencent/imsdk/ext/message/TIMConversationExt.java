// Stand-in for the Tencent IM SDK's TIMConversationExt (in-memory IM service, no server).
package com.tencent.imsdk.ext.message;

import com.tencent.imsdk.IMServer;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;

import java.util.List;

/**
 * Message history, read state and revoking of one conversation. Answers on the calling thread.
 */
public class TIMConversationExt {
    private final TIMConversation conversation;

    public TIMConversationExt(TIMConversation conversation) {
        this.conversation = conversation;
    }

    /**
     * Up to count messages older than lastMsg (the newest when it is null), newest first.
     */
    public void getMessage(int count, TIMMessage lastMsg, TIMValueCallBack<List<TIMMessage>> callBack) {
        callBack.onSuccess(IMServer.getMessages(conversation, count, lastMsg));
    }

    /**
     * @return the newest message, null when there is none
     */
    public TIMMessage getLastMsg() {
        return IMServer.getLastMessage(conversation);
    }

    public long getUnreadMessageNum() {
        return IMServer.getUnread(conversation);
    }

    /**
     * Marks the messages up to lastMsg read (all of them when it is null).
     */
    public void setReadMessage(TIMMessage lastMsg, TIMCallBack callBack) {
        IMServer.setRead(conversation, lastMsg);
        callBack.onSuccess();
    }

    /**
     * Revokes one's own sent message here and on the receiving side.
     */
    public void revokeMessage(TIMMessage msg, TIMCallBack callBack) {
        int code = IMServer.revoke(conversation, msg);
        if (code != 0) {
            callBack.onError(code, "message can't be revoked");
        } else {
            callBack.onSuccess();
        }
    }

    public void findMessages(List<TIMMessageLocator> locators, TIMValueCallBack<List<TIMMessage>> callBack) {
        callBack.onSuccess(IMServer.findMessages(conversation, locators));
    }
}
