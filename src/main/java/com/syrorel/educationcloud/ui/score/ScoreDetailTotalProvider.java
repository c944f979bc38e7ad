/*
 * Renders row type 1 of the detail list: a title reading "总分" with a star icon, then the exam's
 * total score and class average turned into text with String.valueOf.
 */
package com.syrorel.educationcloud.ui.score;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.OptionItemBean;
import com.syrorel.educationcloud.bean.ScoreBean;

public class ScoreDetailTotalProvider extends BaseItemProvider<OptionItemBean<ScoreBean>, BaseViewHolder> {
    @Override
    public void convert(BaseViewHolder helper, OptionItemBean<ScoreBean> data, int position) {
        TextView tvDetailTitle = helper.getView(R.id.tv_score_title);
        tvDetailTitle.setText("总分");
        tvDetailTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.ic_score_star, 0, 0, 0);
        helper.setText(R.id.tv_score_total, String.valueOf(data.value.getTotalScore()));
        helper.setText(R.id.tv_score_class_average, String.valueOf(data.value.getTotalAvgScore()));
    }

    @Override
    public int viewType() {
        // Matches the type ScoreDetailPresenter gives the row that wraps the whole ScoreBean; the
        // ScoreBean read in convert relies on that pairing.
        return 1;
    }

    @Override
    public int layout() {
        return R.layout.item_score_total;
    }
}
