/*
 * Binds group member entries to grid cells, each showing an avatar and a name. An entry whose
 * friend code is "-1" is drawn as the invite cell, with an add icon and a primary-colored label,
 * instead of a member's photo and name. GroupDetailPresenter appends that entry for group owners.
 */
package com.syrorel.educationcloud.ui.chat;

import androidx.annotation.Nullable;

import cn.com.velveno.core.imageloader.GlideImageLoader;
import cn.com.velveno.core.listener.CircleListener;
import cn.com.velveno.core.views.CircleImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.GroupMemberBean;

import java.util.List;

public class GroupMemberAdapter extends BaseQuickAdapter<GroupMemberBean, BaseViewHolder> {

    public GroupMemberAdapter(@Nullable List<GroupMemberBean> data) {
        super(R.layout.item_group_member_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupMemberBean item) {
        // "-1".equals is written this way round so that a null friend code falls through to the
        // member branch without an exception.
        if ("-1".equals(item.getFriendCode())) {
            CircleImageView imgContent = helper.getView(R.id.civ_avatar);
            GlideImageLoader.load(mContext, "", imgContent,
                    new CircleListener(imgContent, ""));
            imgContent.setBackgroundResource(R.drawable.ic_member_add);
            helper.setText(R.id.tv_member_name, "邀请");
            // Each branch sets its own background and text color. Cells are recycled across
            // positions, so setting them in only one branch would carry invite styling into member
            // cells.
            helper.setTextColor(R.id.tv_member_name, mContext.getResources().getColor(R.color.colorPrimary));
        } else {
            String profilePhoto = item.getProfilePhoto();
            CircleImageView imgContent = helper.getView(R.id.civ_avatar);
            GlideImageLoader.load(mContext, profilePhoto, imgContent,
                    new CircleListener(imgContent, profilePhoto));
            imgContent.setBackgroundResource(R.drawable.ic_avatar_default_medium);
            helper.setText(R.id.tv_member_name, item.getFriendName());
            helper.setTextColor(R.id.tv_member_name, mContext.getResources().getColor(R.color.color_item_text));
        }
    }
}
