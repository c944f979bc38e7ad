/*
 * Shows each DailyPerformanceDetailBean as one row of item_daily_performance_detail. The score is
 * a string, and a "-" anywhere in it marks a deduction. The sign chooses one of two icon sets, and
 * the category text picks the icon within that set. The row label joins the optional subject name,
 * a description and the signed score. Taps on the row container are reported through the adapter's
 * child-click callback.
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
 * BaseQuickAdapter inflates the row layout and calls convert for each bound position.
 */
public class DailyPerformanceDetailAdapter extends BaseQuickAdapter<DailyPerformanceDetailBean, BaseViewHolder> {
    public DailyPerformanceDetailAdapter(@Nullable List<DailyPerformanceDetailBean> data) {
        super(R.layout.item_daily_performance_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DailyPerformanceDetailBean item) {
        ImageView imageView = helper.getView(R.id.item_btn);
        // The sign is read from the text, not parsed as a number: "-2" takes the deduction branch
        // and "3" takes the award branch.
        if (item.getScore().contains("-")) {
            // String switch cases compare with equals. Any category other than the seven fixed
            // labels falls to the generic deduction icon.
            switch (item.getItemDesc()) {
                case "课外表现":
                    imageView.setBackgroundResource(R.drawable.ic_daily_kw_sub);
                    break;
                case "作业":
                    imageView.setBackgroundResource(R.drawable.ic_daily_zy_sub);
                    break;
                case "成绩":
                    imageView.setBackgroundResource(R.drawable.ic_daily_cj_sub);
                    break;
                case "思想品德": //思想品德
                    imageView.setBackgroundResource(R.drawable.ic_daily_sxpd_sub);
                    break;
                case "卫生":
                    imageView.setBackgroundResource(R.drawable.ic_daily_ws_sub);
                    break;
                case "考勤": //考勤
                    imageView.setBackgroundResource(R.drawable.ic_daily_kq_sub);
                    break;
                case "课堂表现": //课堂表现
                    imageView.setBackgroundResource(R.drawable.ic_daily_ktbx_sub);
                    break;
                default:
                    imageView.setBackgroundResource(R.drawable.ic_daily_performmance_list_sub);
                    break;
            }
        } else {
            // The award branch uses the same seven labels with the matching award icons and the
            // generic award icon as the fallback.
            switch (item.getItemDesc()) {
                case "课外表现":
                    imageView.setBackgroundResource(R.drawable.ic_daily_kw_add);
                    break;
                case "作业":
                    imageView.setBackgroundResource(R.drawable.ic_daily_zy_add);
                    break;
                case "成绩":
                    imageView.setBackgroundResource(R.drawable.ic_daily_cj_add);
                    break;
                case "思想品德": //思想品德
                    imageView.setBackgroundResource(R.drawable.ic_daily_sxpd_add);
                    break;
                case "卫生":
                    imageView.setBackgroundResource(R.drawable.ic_daily_ws_add);
                    break;
                case "考勤": //考勤
                    imageView.setBackgroundResource(R.drawable.ic_daily_kq_add);
                    break;
                case "课堂表现": //课堂表现
                    imageView.setBackgroundResource(R.drawable.ic_daily_ktbx_add);
                    break;
                default:
                    imageView.setBackgroundResource(R.drawable.ic_daily_performmance_list_add);
                    break;
            }

        }

        // A null or empty subject name becomes an empty prefix, so the label never shows "null".
        String subjectName = "";
        if (item.getSubjectName() != null && !"".equals(item.getSubjectName())) {
            subjectName = (item.getSubjectName());
        }
        // Example: subject "S", second description "D" and score "-2" give "SD -2". Score "3"
        // gives "SD +3". No separator is put between the subject and the description.
        if (item.getScore().contains("-")) {
            // The second-level description takes priority; the item description is used only when
            // it is null.
            helper.setText(R.id.tv_score, subjectName + (item.getSecondItemDesc() != null ? item.getSecondItemDesc() : item.getItemDesc()) + " " + item.getScore());
        } else {
            helper.setText(R.id.tv_score, subjectName + (item.getSecondItemDesc() != null ? item.getSecondItemDesc() : item.getItemDesc()) + " +" + item.getScore());
        }
        // The tap reaches the adapter's OnItemChildClickListener, not its item click listener.
        helper.addOnClickListener(R.id.ll_item_daily);
    }
}
