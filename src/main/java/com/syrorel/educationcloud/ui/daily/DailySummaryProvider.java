/*
 * Binds the daily summary card with the total score as a whole number and the score ranking; a
 * null value leaves the views as they were.
 */
package com.syrorel.educationcloud.ui.daily;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.DailySummaryBean;
import com.syrorel.educationcloud.bean.OptionItemBean;

public class DailySummaryProvider extends BaseItemProvider<OptionItemBean<DailySummaryBean>, BaseViewHolder> {
    @Override
    public int viewType() {
        return 5;
    }

    @Override
    public int layout() {
        return R.layout.item_daily_summary;
    }

    @Override
    public void convert(BaseViewHolder helper, OptionItemBean<DailySummaryBean> item, int position) {
        DailySummaryBean summaryBean = item.value;
        if (summaryBean != null) {
            // The cast drops any fractional part of the sum.
            int score = (int) summaryBean.getSumScore();
            helper.setText(R.id.tv_daily_summary_score, String.valueOf(score));
            helper.setText(R.id.tv_daily_summary_rank, String.valueOf(summaryBean.getScoreRanking()));
        }
    }
}
