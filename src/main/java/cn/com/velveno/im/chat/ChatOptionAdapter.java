/*
 * Fills each cell of the extra options grid in ChatInputView with a ChatOptionBean's icon resource
 * and its text resource.
 */
package cn.com.velveno.im.chat;

import androidx.annotation.Nullable;

import cn.com.velveno.im.R;
import cn.com.velveno.im.bean.ChatOptionBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ChatOptionAdapter extends BaseQuickAdapter<ChatOptionBean, BaseViewHolder> {
    public ChatOptionAdapter(@Nullable List<ChatOptionBean> data) {
        super(R.layout.item_chat_option, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatOptionBean option) {
            helper.setImageResource(R.id.iv_option_icon, option.image);
        // option.text is a string resource id, resolved through the adapter's context.
        helper.setText(R.id.tv_option_text, mContext.getString(option.text));
    }
}
