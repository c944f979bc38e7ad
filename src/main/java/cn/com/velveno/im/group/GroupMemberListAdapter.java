/*
 * Renders group members as rows with a round avatar and a display name. Both the avatar URL and
 * the fallback name come from the cached friend info, looked up by the member's user id.
 */
package cn.com.velveno.im.group;

import androidx.annotation.Nullable;

import cn.com.velveno.core.imageloader.GlideImageLoader;
import cn.com.velveno.core.listener.CircleListener;
import cn.com.velveno.core.views.CircleImageView;
import cn.com.velveno.im.R;
import cn.com.velveno.im.info.FriendInfo;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tencent.imsdk.TIMGroupMemberInfo;

import java.util.List;

public class GroupMemberListAdapter extends BaseQuickAdapter<TIMGroupMemberInfo, BaseViewHolder> {
    public GroupMemberListAdapter(@Nullable List<TIMGroupMemberInfo> data) {
        super(R.layout.item_group_member, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TIMGroupMemberInfo item) {
        CircleImageView ivAvatar = helper.getView(R.id.civ_avatar);
        String faceUrl = FriendInfo.getInstance().getFaceUrl(item.getUser());
        // The default chat avatar is the placeholder while the face URL loads.
        RequestOptions requestOptions = GlideImageLoader.defaultRequestOptions()
                .placeholder(R.drawable.ic_avatar_chat_default);
        GlideImageLoader.load(mContext, faceUrl, ivAvatar, new CircleListener(ivAvatar, faceUrl), requestOptions);

        // The group name card wins when set. A null or empty card, for example "", falls back to
        // the nickname stored for that user.
        if (item.getNameCard() == null || "".equals(item.getNameCard())) {
            helper.setText(R.id.tv_name, FriendInfo.getInstance().getNikeName(item.getUser()));
        } else {
            helper.setText(R.id.tv_name, item.getNameCard());
        }
    }
}
