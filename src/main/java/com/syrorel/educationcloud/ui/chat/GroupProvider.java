/*
 * Renders chat group rows inside a multi-type list. For option items of view type 6, it shows the
 * wrapped group's name and a member-count line.
 */
package com.syrorel.educationcloud.ui.chat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.ChatGroupBean;
import com.syrorel.educationcloud.bean.OptionItemBean;

public class GroupProvider extends BaseItemProvider<OptionItemBean<ChatGroupBean>, BaseViewHolder> {
    @Override
    public void convert(BaseViewHolder helper, OptionItemBean<ChatGroupBean> data, int position) {
        helper.setText(R.id.tv_group_name,data.value.getGroupName());
        // The count is wrapped in fixed text on both sides; for example, a count of 12 gives
        // "共12人".
        helper.setText(R.id.tv_group_num, "共" + data.value.getGroupMemberCount() + "人");

    }

    @Override
    public int viewType() {
        // Must differ from every other provider registered in the same adapter, because the
        // adapter picks the provider by this number.
        return 6;
    }

    @Override
    public int layout() {
        return R.layout.item_chat_group_content;
    }
}
