/*
 * Binds each score-change entry as its reason and a signed score.
 */
package com.syrorel.educationcloud.ui.performance;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.PerformanceClassDetailBean;

import java.util.List;

/**
 * 绩效详情
 */
public class PerformanceClassDetailAdapter extends BaseQuickAdapter<PerformanceClassDetailBean, BaseViewHolder> {


    public PerformanceClassDetailAdapter(@Nullable List<PerformanceClassDetailBean> data) {
        super(R.layout.item_performanceclass_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PerformanceClassDetailBean item) {
        helper.setText(R.id.tv_reason, item.getReason());
        // A score starting with "-" is shown as it is, and any other score gets a "+" prefix. So
        // "3" shows as "+3", "-2" stays "-2", and "0" shows as "+0".
        helper.setText(R.id.tv_score, item.getScore().startsWith("-") ? item.getScore() : "+" + item.getScore());
    }
}
