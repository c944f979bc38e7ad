/*
 * Fills each item_chat_option row with the option's icon and its label text.
 */
package com.syrorel.educationcloud.ui.chat;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.OptionItemBean;

import java.util.List;

/**
 * 聊天选项adapter
 */

public class ChatOptionAdapter extends BaseQuickAdapter<OptionItemBean, BaseViewHolder> {
    public ChatOptionAdapter(@Nullable List<OptionItemBean> data) {
        super(R.layout.item_chat_option, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OptionItemBean item) {
        helper.setImageResource(R.id.iv_option_icon, item.image);
        // item.text is a string resource id, which is resolved through the context here.
        helper.setText(R.id.tv_option_text,mContext.getString(item.text));
    }
}
