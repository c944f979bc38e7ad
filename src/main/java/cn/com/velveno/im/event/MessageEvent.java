/*
 * Listens for new and revoked messages from the IM SDK and rebroadcasts each one to
 * java.util.Observer subscribers. Incoming messages whose first element is a group system element
 * are also handed to GroupEvent before being broadcast. The shared instance registers itself as
 * the SDK message listener when it is built. clear unregisters it and drops the shared reference,
 * so the next getInstance builds and registers a fresh one. onNewMessage lets other code push a
 * locally produced message through the same observers.
 */
package cn.com.velveno.im.event;

import com.tencent.imsdk.TIMGroupSystemElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.ext.message.TIMMessageLocator;
import com.tencent.imsdk.ext.message.TIMMessageRevokedListener;

import java.util.List;
import java.util.Observable;

/**
 * 新消息监听
 */
public class MessageEvent extends Observable implements TIMMessageListener, TIMMessageRevokedListener {
    /**
     * The listener is registered here, so it is added each time the instance is created.
     */
    private MessageEvent() {
        // 设置消息监听
        TIMManager.getInstance().addMessageListener(this);
    }

    /**
     * 单例
     *
     * @return instance
     */
    public static MessageEvent getInstance() {
        synchronized (MessageEvent.MessageEventHolder.class) {
            // Null only after clear; the holder's initializer supplies the first instance, so this
            // branch recreates it after teardown.
            if (MessageEvent.MessageEventHolder.instance == null) {
                MessageEvent.MessageEventHolder.instance = new MessageEvent();
            }
            return MessageEvent.MessageEventHolder.instance;
        }
    }

    @Override
    public boolean onNewMessages(List<TIMMessage> msgs) {
        for (TIMMessage msg : msgs) {
            // 有群系统消息
            if (msg.getElement(0) instanceof TIMGroupSystemElem) {
                TIMGroupSystemElem e = (TIMGroupSystemElem) msg.getElement(0);
                GroupEvent.getInstance().onNewMessage(e);
            }
            // Observers are notified once per message, synchronously on the calling thread.
            setChanged();
            notifyObservers(msg);
        }
        return true;
    }

    public void onNewMessage(TIMMessage message) {
        setChanged();
        notifyObservers(message);
    }

    public void clear() {
        TIMManager.getInstance().removeMessageListener(this);
        synchronized (MessageEvent.MessageEventHolder.class) {
            // Only resets the shared reference if no newer instance has replaced this one.
            if (MessageEvent.MessageEventHolder.instance == this) {
                MessageEvent.MessageEventHolder.instance = null;
            }
        }
    }


    @Override
    public void onMessageRevoked(TIMMessageLocator timMessageLocator) {
        setChanged();
        notifyObservers(timMessageLocator);
    }

    static class MessageEventHolder {
        static MessageEvent instance = new MessageEvent();
    }

}
