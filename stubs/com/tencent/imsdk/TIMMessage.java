// Stand-in for the Tencent IM SDK's TIMMessage (in-memory IM service, no server).
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

/**
 * A message: its elements plus what sending fills in (sender, conversation, time in seconds, seq
 * and rand, status). A new message is the logged-in user's own and is Sending until sent.
 */
public class TIMMessage {
    final List<TIMElem> elements = new ArrayList<>();
    String msgId = "";
    String sender;
    boolean self = true;
    TIMConversation conversation;
    long timestamp = System.currentTimeMillis() / 1000;
    long seq;
    long rand;
    TIMMessageStatus status = TIMMessageStatus.Sending;

    public TIMMessage() {
    }

    /**
     * @return 0 when added, 1 for a null element
     */
    public int addElement(TIMElem elem) {
        if (elem == null) {
            return 1;
        }
        elements.add(elem);
        return 0;
    }

    public TIMElem getElement(int i) {
        return i >= 0 && i < elements.size() ? elements.get(i) : null;
    }

    public int getElementCount() {
        return elements.size();
    }

    public long timestamp() {
        return timestamp;
    }

    public boolean isSelf() {
        return self;
    }

    public String getSender() {
        return sender;
    }

    public TIMConversation getConversation() {
        return conversation;
    }

    public TIMMessageStatus status() {
        return status;
    }

    public String getMsgId() {
        return msgId;
    }

    public long getSeq() {
        return seq;
    }

    public long getRand() {
        return rand;
    }

    /**
     * The same message as the receiving side stores it in its own conversation.
     */
    TIMMessage copyForReceiver(TIMConversation receiverConversation) {
        TIMMessage copy = new TIMMessage();
        for (TIMElem elem : elements) {
            copy.elements.add(elem.copyForReceiver());
        }
        copy.msgId = msgId;
        copy.sender = sender;
        copy.self = false;
        copy.conversation = receiverConversation;
        copy.timestamp = timestamp;
        copy.seq = seq;
        copy.rand = rand;
        copy.status = status;
        return copy;
    }
}
