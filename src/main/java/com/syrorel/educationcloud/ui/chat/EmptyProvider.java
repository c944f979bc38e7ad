/*
 * Renders the placeholder row of a multi-type chat-group list: items of view type 7 use the
 * empty-group layout, and the row's message comes from the item's text, which is read as a string
 * resource id.
 */
package com.syrorel.educationcloud.ui.chat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.ChatGroupBean;
import com.syrorel.educationcloud.bean.OptionItemBean;

public class EmptyProvider extends BaseItemProvider<OptionItemBean<ChatGroupBean>, BaseViewHolder> {

    @Override
    public int viewType() {
        return 7;
    }

    @Override
    public int layout() {
        return R.layout.item_chat_group_empty;
    }

    @Override
    public void convert(BaseViewHolder helper, OptionItemBean<ChatGroupBean> data, int position) {
        // getString throws Resources.NotFoundException if data.text is not a valid string resource
        // id.
        helper.setText(R.id.tv_group_no_data_content, mContext.getString(data.text));
    }
}
