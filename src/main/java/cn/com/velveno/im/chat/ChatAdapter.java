/*
 * Adapter that inflates item_chat_detail for every message row and binds each row by delegating to
 * the message itself.
 */
package cn.com.velveno.im.chat;

import androidx.annotation.Nullable;

import cn.com.velveno.im.R;
import cn.com.velveno.im.message.Message;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

class ChatAdapter extends BaseQuickAdapter<Message, BaseViewHolder> {
    public ChatAdapter(@Nullable List<Message> data) {
        super(R.layout.item_chat_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Message item) {
        item.showMessage(helper, mContext);
        helper.addOnClickListener(item.getBubbleViewId());
        helper.addOnLongClickListener(item.getBubbleViewId());
    }
}
