/*
 * Binds each ChatContactBean to the chat contact item layout by setting the friend name and
 * loading the profile photo into a circular avatar with GlideImageLoader. The placeholder image
 * depends on the contact's friend type.
 */
package com.syrorel.educationcloud.ui.chat;

import androidx.annotation.Nullable;

import cn.com.velveno.core.imageloader.GlideImageLoader;
import cn.com.velveno.core.views.CircleImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.ChatContactBean;

import java.util.List;

public class ChatContactAdapter extends BaseQuickAdapter<ChatContactBean, BaseViewHolder> {
    public ChatContactAdapter(@Nullable List<ChatContactBean> data) {
        super(R.layout.item_chat_contact, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatContactBean item) {
        helper.setText(R.id.tv_member_name, item.getFriendName());

        String url = item.getProfilePhoto();
        CircleImageView view = helper.getView(R.id.civ_avatar);
        // Friend type 1 uses the chat default avatar; any other value falls back to the parent
        // default avatar.
        if(item.getFriendType()==1){
            GlideImageLoader.load(mContext, url, view, R.drawable.ic_avatar_chat_default);

        }else {
            GlideImageLoader.load(mContext, url, view, R.drawable.ic_avatar_parent_default);

        }
    }
}
