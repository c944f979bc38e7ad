/*
 * Binds a list of group base infos to rows of the group list layout and shows only each group's
 * name; the owning fragment handles clicks and data updates.
 */
package cn.com.velveno.im.group;

import androidx.annotation.Nullable;

import cn.com.velveno.im.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tencent.imsdk.ext.group.TIMGroupBaseInfo;

import java.util.List;

public class GroupContactAdapter extends BaseQuickAdapter<TIMGroupBaseInfo, BaseViewHolder> {
    public GroupContactAdapter(@Nullable List<TIMGroupBaseInfo> data) {
        super(R.layout.item_chat_group_content, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TIMGroupBaseInfo item) {
        helper.setText(R.id.tv_group_name, item.getGroupName());
    }
}
