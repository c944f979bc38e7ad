/*
 * Binds one detail record to each row: it picks an icon by category text and by whether the score
 * text has a minus sign, then builds a label from the optional subject name, the category, and a
 * signed score, and shows the formatted date. A score containing "-" selects the "_sub" icon set
 * and is shown as it is. Any other score selects the "_add" icon set and gets a "+" prefix.
 */
package com.syrorel.educationcloud.ui.dailyperformance;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.DailyPerformanceDetailBean;

import java.util.List;

/**
 * @Name 每周表现详情列表适配
 */
public class WeekPerformanceDetailAdapter extends BaseQuickAdapter<DailyPerformanceDetailBean, BaseViewHolder> {

    /**
     * The list may be null, as the annotation allows; each row is inflated from the week
     * performance detail item layout.
     */
    public WeekPerformanceDetailAdapter(@Nullable List<DailyPerformanceDetailBean> data) {
        super(R.layout.item_week_performance_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DailyPerformanceDetailBean item) {
        ImageView imageView = helper.getView(R.id.item_btn);
        // The score is text, so a "-" anywhere marks a deduction; "-2" takes this branch and "3"
        // does not. getScore() must not be null, and getItemDesc() must not be null for the string
        // switch.
        if (item.getScore().contains("-")) {
            switch (item.getItemDesc()) {
                case "课堂表现":
                    imageView.setBackgroundResource(R.drawable.ic_daily_ktbx_sub);
                    break;
                case "课外表现":
                    imageView.setBackgroundResource(R.drawable.ic_daily_kw_sub);
                    break;
                case "卫生":
                    imageView.setBackgroundResource(R.drawable.ic_daily_ws_sub);
                    break;
                case "作业":
                    imageView.setBackgroundResource(R.drawable.ic_daily_zy_sub);
                    break;
                case "考勤":
                    imageView.setBackgroundResource(R.drawable.ic_daily_kq_sub);
                    break;
                case "成绩":
                    imageView.setBackgroundResource(R.drawable.ic_daily_cj_sub);
                    break;
                case "思想品德":
                    imageView.setBackgroundResource(R.drawable.ic_daily_sxpd_sub);
                    break;
                // Any category text not listed above gets the generic list deduction icon; the add
                // branch mirrors this.
                default:
                    imageView.setBackgroundResource(R.drawable.ic_daily_performmance_list_sub);
                    break;
            }
        } else {
            switch (item.getItemDesc()) {
                case "课堂表现":
                    imageView.setBackgroundResource(R.drawable.ic_daily_ktbx_add);
                    break;
                case "课外表现":
                    imageView.setBackgroundResource(R.drawable.ic_daily_kw_add);
                    break;
                case "卫生":
                    imageView.setBackgroundResource(R.drawable.ic_daily_ws_add);
                    break;
                case "作业":
                    imageView.setBackgroundResource(R.drawable.ic_daily_zy_add);
                    break;
                case "考勤":
                    imageView.setBackgroundResource(R.drawable.ic_daily_kq_add);
                    break;
                case "成绩":
                    imageView.setBackgroundResource(R.drawable.ic_daily_cj_add);
                    break;
                case "思想品德":
                    imageView.setBackgroundResource(R.drawable.ic_daily_sxpd_add);
                    break;
                default:
                    imageView.setBackgroundResource(R.drawable.ic_daily_performmance_list_add);
                    break;
            }
        }

        // The subject prefix is used only when it is non-null and non-empty, so a missing subject
        // adds nothing to the label.
        String str = "";
        if (item.getSubjectName() != null && !"".equals(item.getSubjectName())) {
            str = item.getSubjectName();
        }

        // The label uses the second description when it is present, otherwise the item
        // description. For subject "数学", no second description, item "作业" and score "-2", the
        // label is "数学作业 -2"; with score "3" it becomes "数学作业 +3".
        if (item.getScore().contains("-")) {
            helper.setText(R.id.tv_score, str + (item.getSecondItemDesc() != null ? item.getSecondItemDesc() : item.getItemDesc()) + " " + item.getScore());
        } else {
            helper.setText(R.id.tv_score, str + (item.getSecondItemDesc() != null ? item.getSecondItemDesc() : item.getItemDesc()) + " " + "+" + item.getScore());
        }
        helper.setText(R.id.tv_date, item.getFormatAssesDate());

    }
}
