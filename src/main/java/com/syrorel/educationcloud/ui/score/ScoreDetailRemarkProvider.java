/*
 * Renders row type 3 of the detail list: a title reading "评语" with a star icon, followed by the
 * remark string held in the item's value.
 */
package com.syrorel.educationcloud.ui.score;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.OptionItemBean;

public class ScoreDetailRemarkProvider extends BaseItemProvider<OptionItemBean<String>, BaseViewHolder> {
    @Override
    public void convert(BaseViewHolder helper, OptionItemBean<String> data, int position) {
        TextView tvRemarkTitle = helper.getView(R.id.tv_score_title);
        tvRemarkTitle.setText("评语");
        tvRemarkTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.ic_score_star, 0, 0, 0);
        helper.setText(R.id.tv_remark, data.value);
    }

    @Override
    public int viewType() {
        // Must equal the itemType ScoreDetailPresenter gives the remark row, or that row finds no
        // provider.
        return 3;
    }

    @Override
    public int layout() {
        return R.layout.item_score_remark;
    }
}
