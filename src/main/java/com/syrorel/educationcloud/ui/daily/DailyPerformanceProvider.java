/*
 * Sums the day's conduct scores into a bonus total and a deduction total, then shows both and
 * their difference, or hides the details and shows an empty hint when there are none. Scores of
 * zero or more count as bonus, and negative scores are added by magnitude to the deduction.
 */
package com.syrorel.educationcloud.ui.daily;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.DailyAssessmentsBean;
import com.syrorel.educationcloud.bean.OptionItemBean;

import java.util.List;

public class DailyPerformanceProvider extends BaseItemProvider<OptionItemBean<List<DailyAssessmentsBean>>, BaseViewHolder> {
    @Override
    public int viewType() {
        return 4;
    }

    @Override
    public int layout() {
        return R.layout.item_daily_performance;
    }

    @Override
    public void convert(BaseViewHolder helper, OptionItemBean<List<DailyAssessmentsBean>> item, int position) {
        List<DailyAssessmentsBean> list = item.value;
        if (list != null && list.size() > 0) {
            int size = list.size();
            double add = 0;
            double subtraction = 0;
            // Both totals stay doubles until the end and are then cut to int: scores 2.5, 1.5 and
            // -0.7 give add 4.0 and subtraction 0.7, shown as +4, a deduction of 0 and a total of
            // 4.
            for (int i = 0; i < size; i++) {
                double score = list.get(i).getScore();
                if (score >= 0) {
                    add += score;
                } else {
                    subtraction += Math.abs(score);
                }
            }
            int intAdd = (int) add;
            int intSubtraction = (int) subtraction;
            int sum = intAdd - intSubtraction;

            helper.setText(R.id.tv_total_score, sum + "分");
            helper.setText(R.id.tv_daily_performmance_add, "加分：+" + intAdd + "分");
            // A deduction of 0 is written without the minus sign.
            if (intSubtraction == 0) {
                helper.setText(R.id.tv_daily_performmance_subtraction, "减分：" + intSubtraction + "分");
            } else {
                helper.setText(R.id.tv_daily_performmance_subtraction, "减分：-" + intSubtraction + "分");
            }
            helper.setGone(R.id.ll_details, true);
        } else {
            helper.setGone(R.id.ll_details, false);
            helper.setText(R.id.tv_empty_hint, "暂无日常表现数据");
        }

    }

}
