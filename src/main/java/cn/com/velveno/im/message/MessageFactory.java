package cn.com.velveno.im.message;

import com.tencent.imsdk.TIMMessage;

/**
 * Wraps a TIMMessage in the Message type for its first element.
 */
public class MessageFactory {

    private MessageFactory() {
    }

    /**
     * @return null for an empty message or one whose kind is not shown (e.g. group system notices)
     */
    public static Message getMessage(TIMMessage message) {
        if (message == null || message.getElementCount() == 0) {
            return null;
        }
        switch (message.getElement(0).getType()) {
            case Text:
                return new TextMessage(message);
            case Image:
                return new ImageMessage(message);
            case Sound:
                return new VoiceMessage(message);
            case GroupTips:
                return new GroupTipMessage(message);
            case Custom:
                return new CustomMessage(message);
            default:
                return null;
        }
    }
}
