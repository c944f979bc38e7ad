/*
 * Item provider that draws group-title rows in a multi-type chat group list.
 */
package com.syrorel.educationcloud.ui.chat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.ChatGroupBean;
import com.syrorel.educationcloud.bean.OptionItemBean;

public class TitleProvider extends BaseItemProvider<OptionItemBean<ChatGroupBean>, BaseViewHolder> {

    @Override
    public void convert(BaseViewHolder helper, OptionItemBean<ChatGroupBean> data, int position) {
        // data.text is used as a string resource id, not as literal text.
        helper.setText(R.id.tv_group_title, mContext.getString(data.text));
    }

    @Override
    public int viewType() {
        // Rows whose view type is 5 are drawn by this provider.
        return 5;
    }

    @Override
    public int layout() {
        return R.layout.item_chat_group_title;
    }
}
