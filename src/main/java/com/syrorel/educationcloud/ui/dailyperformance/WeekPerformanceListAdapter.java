/*
 * Binds one weekly summary per row, showing the week number, added points, deducted points as a
 * positive count, and the total, all taken from the record's text fields.
 */
package com.syrorel.educationcloud.ui.dailyperformance;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.DailyPerformanceBean;

import java.util.List;

/**
 * @Name 每周所有表现列表适配
 */
public class WeekPerformanceListAdapter extends BaseQuickAdapter<DailyPerformanceBean, BaseViewHolder> {

    public WeekPerformanceListAdapter(@Nullable List<DailyPerformanceBean> data) {
        super(R.layout.item_week_performance, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DailyPerformanceBean item) {
        helper.setText(R.id.item_week, "第" + item.getWeekNum() + "周");
        helper.setText(R.id.item_week_performmance_add, "加分:" + item.getAddScore() + "分");
        // getCutScore() must hold plain integer text, or parseInt throws. The absolute value drops
        // the sign, so "-5" shows as "减分:5分".
        helper.setText(R.id.item_week_performmance_subtraction, "减分:" + Math.abs(Integer.parseInt(item.getCutScore())) + "分");
        helper.setText(R.id.item_week_performmance_total, "总分:" + item.getScore() + "分");
    }
}
