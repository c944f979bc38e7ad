/*
 * Renders each group member as a row in the delete-member list. convert loads the avatar, labels
 * the owner, shows the check icon only for other members, and picks the checked or unchecked
 * drawable from the item's flag.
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

public class DeleteMemberAdapter extends BaseQuickAdapter<GroupMemberBean, BaseViewHolder> {
    public DeleteMemberAdapter(@Nullable List<GroupMemberBean> data) {
        super(R.layout.item_chat_member, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupMemberBean item) {
        // setGone with false hides the view, so catalog headers and the action text never show in
        // this list.
        helper.setGone(R.id.catalog, false);
        String url = item.getProfilePhoto();
        CircleImageView imageView = helper.getView(R.id.civ_avatar);
        // The listener receives the same view and URL as the Glide load, which reports on that
        // request.
        CircleListener listener = new CircleListener(imageView, url);
        GlideImageLoader.load(mContext, url, imageView, listener);

        // The owner gets a creator suffix and no check icon, matching the activity's refusal to
        // toggle that row.
        if(item.getIsOwner() == 1){
            helper.setText(R.id.tv_member_name,item.getFriendName()+"(创建者)");
            helper.setGone(R.id.iv_choose,false);
        }else{
            helper.setText(R.id.tv_member_name,item.getFriendName());
            helper.setGone(R.id.iv_choose,true);
        }
        helper.setGone(R.id.tv_action, false);
        // Click events for tv_action are registered even though that view is hidden above.
        helper.addOnClickListener(R.id.tv_action);
        // The icon is chosen on every bind, so a notifyItemChanged after toggling the flag is
        // enough to update it.
        if (item.isCheck()) {
            helper.setImageResource(R.id.iv_choose, R.drawable.ic_choose);
        } else {
            helper.setImageResource(R.id.iv_choose, R.drawable.ic_un_choose);
        }
    }
}
