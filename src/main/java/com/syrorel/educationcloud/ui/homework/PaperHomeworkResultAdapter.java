/*
 * Shows a homework result as a list of typed rows, with each row drawn by the registered item
 * provider whose view type equals the row's itemType.
 */
package com.syrorel.educationcloud.ui.homework;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.syrorel.educationcloud.bean.OptionItemBean;

import java.util.List;

public class PaperHomeworkResultAdapter extends MultipleItemRvAdapter<OptionItemBean, BaseViewHolder> {

    public PaperHomeworkResultAdapter(@Nullable List<OptionItemBean> data, BaseQuickAdapter.OnItemClickListener onItemClickListener) {
        super(data);
        // The listener must be set before finishInitialize, because provider registration reads it
        // back through getOnItemClickListener for the detail provider.
        setOnItemClickListener(onItemClickListener);
        finishInitialize();
    }

    @Override
    protected int getViewType(OptionItemBean optionItemBean) {
        return optionItemBean.itemType;
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new PaperHomeworkResultInfoProvider());
        mProviderDelegate.registerProvider(new PaperHomeworkResultRankProvider());
        // The info provider and the detail provider report view types 1 and 3.
        mProviderDelegate.registerProvider(new PaperHomeworkResultDetailProvider(getOnItemClickListener()));
    }
}
