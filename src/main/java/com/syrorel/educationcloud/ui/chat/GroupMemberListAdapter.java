/*
 * Binds instant-messaging group member info objects to rows of the item_group_member layout. Each
 * row shows only the member's name card text.
 */
package com.syrorel.educationcloud.ui.chat;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tencent.imsdk.TIMGroupMemberInfo;
import com.syrorel.educationcloud.R;

import java.util.List;

public class GroupMemberListAdapter extends BaseQuickAdapter<TIMGroupMemberInfo, BaseViewHolder> {

    public GroupMemberListAdapter(@Nullable List<TIMGroupMemberInfo> data) {
        super(R.layout.item_group_member, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TIMGroupMemberInfo item) {
        helper.setText(R.id.tv_name, item.getNameCard());

    }
}
