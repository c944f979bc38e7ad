/*
 * Multi-type list for the score detail screen: each OptionItemBean is routed by its itemType to
 * the provider with the matching viewType (1 total, 2 subjects, 3 remark).
 */
package com.syrorel.educationcloud.ui.score;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.syrorel.educationcloud.bean.OptionItemBean;

import java.util.List;

public class ScoreDetailAdapter extends MultipleItemRvAdapter<OptionItemBean, BaseViewHolder> {

    public ScoreDetailAdapter(@Nullable List<OptionItemBean> data) {
        super(data);
        // Completes the multi-type setup that calls registerItemProvider; without it no row type
        // would have a provider.
        finishInitialize();
    }


    @Override
    protected int getViewType(OptionItemBean optionItemBean) {
        return optionItemBean.itemType;
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new ScoreDetailTotalProvider());
        mProviderDelegate.registerProvider(new ScoreDetailSubjectProvider());
        mProviderDelegate.registerProvider(new ScoreDetailRemarkProvider());
    }
}
