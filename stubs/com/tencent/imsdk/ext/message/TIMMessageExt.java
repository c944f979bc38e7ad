// Stand-in for the Tencent IM SDK's TIMMessageExt (in-memory IM service, no server).
package com.tencent.imsdk.ext.message;

import com.tencent.imsdk.IMServer;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMMessage;

public class TIMMessageExt {
    private final TIMMessage message;

    public TIMMessageExt(TIMMessage message) {
        this.message = message;
    }

    /**
     * Deletes the message from this side's conversation.
     *
     * @return false when it was in none
     */
    public boolean remove() {
        return IMServer.remove(message);
    }

    public TIMMessageLocator getMessageLocator() {
        TIMConversation conversation = message.getConversation();
        return new TIMMessageLocator(conversation == null ? "" : conversation.getPeer(),
                conversation == null ? null : conversation.getType(), message.getSeq(), message.getRand());
    }

    /**
     * Whether the locator names this message.
     */
    public boolean checkEquals(TIMMessageLocator locator) {
        TIMMessageLocator own = getMessageLocator();
        return own.seq == locator.seq && own.rand == locator.rand
                && own.conversationId.equals(locator.conversationId) && own.conversationType == locator.conversationType;
    }
}
