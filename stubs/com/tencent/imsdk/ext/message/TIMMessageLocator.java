// Stand-in for the Tencent IM SDK's TIMMessageLocator (in-memory IM service, no server).
package com.tencent.imsdk.ext.message;

import com.tencent.imsdk.TIMConversationType;

/**
 * Names one message: its conversation (peer and type) and its seq and rand.
 */
public class TIMMessageLocator {
    final String conversationId;
    final TIMConversationType conversationType;
    final long seq;
    final long rand;

    TIMMessageLocator(String conversationId, TIMConversationType conversationType, long seq, long rand) {
        this.conversationId = conversationId;
        this.conversationType = conversationType;
        this.seq = seq;
        this.rand = rand;
    }

    public String getConversationId() {
        return conversationId;
    }
}
