package cn.com.velveno.im.message;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMMessage;

import java.nio.charset.Charset;

/**
 * Custom (signalling) message, e.g. the peer is typing. Its data is the UTF-8 name of its Type;
 * anything else is INVALID. Such messages are not shown in the chat.
 */
public class CustomMessage extends Message {

    public enum Type {
        TYPING,
        INVALID
    }

    private Type type;

    public CustomMessage(TIMMessage message) {
        this.message = message;
        TIMCustomElem elem = (TIMCustomElem) message.getElement(0);
        String data = new String(elem.getData(), Charset.forName("UTF-8"));
        type = Type.INVALID;
        for (Type t : Type.values()) {
            if (t.name().equals(data)) {
                type = t;
            }
        }
    }

    public Type getType() {
        return type;
    }

    @Override
    public void showMessage(BaseViewHolder viewHolder, Context context) {
        clearView(viewHolder);
    }

    @Override
    public String getSummary() {
        return "";
    }
}
