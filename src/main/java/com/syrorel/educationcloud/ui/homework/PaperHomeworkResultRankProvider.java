package com.syrorel.educationcloud.ui.homework;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.OptionItemBean;

/**
 * Draws the class-ranking row ("第N名"); a click on it opens the ranking list.
 */
public class PaperHomeworkResultRankProvider extends BaseItemProvider<OptionItemBean<String>, BaseViewHolder> {
    @Override
    public void convert(BaseViewHolder helper, OptionItemBean<String> data, int position) {
        helper.setText(R.id.tv_rank, data.value);
    }

    @Override
    public int viewType() {
        // Must match the itemType 2 the presenter gives the ranking text.
        return 2;
    }

    @Override
    public int layout() {
        return R.layout.item_paper_homework_result_rank;
    }
}
