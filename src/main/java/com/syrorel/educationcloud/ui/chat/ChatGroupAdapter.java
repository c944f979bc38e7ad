/*
 * Shows a sectioned, multi-type list of OptionItemBean rows whose view type is each item's
 * itemType. Title, empty-hint and group providers are registered to draw the three kinds of row.
 */
package com.syrorel.educationcloud.ui.chat;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.syrorel.educationcloud.bean.ChatGroupBean;
import com.syrorel.educationcloud.bean.OptionItemBean;

import java.util.List;

public class ChatGroupAdapter extends MultipleItemRvAdapter<OptionItemBean<ChatGroupBean>, BaseViewHolder> {

    @Override
    protected int getViewType(OptionItemBean<ChatGroupBean> item) {
        // itemType must match a registered provider's view type, or that row has no provider.
        return item.itemType;
    }

    public ChatGroupAdapter(@Nullable List<OptionItemBean<ChatGroupBean>> data) {
        super(data);
        // Must run after super(data); it triggers provider registration through
        // registerItemProvider.
        finishInitialize();
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new TitleProvider());
        mProviderDelegate.registerProvider(new EmptyProvider());
        mProviderDelegate.registerProvider(new GroupProvider());
    }
}
