/*
 * Shows a row of message options, each item an Integer passed to setText as the label. Every row
 * sets the divider from whether it is the last item in the list.
 */
package cn.com.velveno.im.chat;

import androidx.annotation.Nullable;

import cn.com.velveno.im.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ChatMessageOptionAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    public ChatMessageOptionAdapter(@Nullable List<Integer> data) {
        super(R.layout.item_chat_message_option, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer msg) {
        helper.setText(R.id.tv_option_text, msg);
        // Only the last position, getItemCount() - 1, gets false for the vertical line, so the
        // final item's divider is set the opposite way from all the others.
        if ((getItemCount() - 1) == helper.getAdapterPosition()) {
            helper.setGone(R.id.vertical_line, false);
        } else {
            helper.setGone(R.id.vertical_line, true);
        }
    }
}
