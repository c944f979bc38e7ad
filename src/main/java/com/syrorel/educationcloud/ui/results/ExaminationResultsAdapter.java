/*
 * Fills exam score list rows from ScoreBean items. It picks a big or normal row layout once, from
 * the application's resources. Each row gets the exam name, grade, date and scores rounded to one
 * decimal place. A score of zero is treated as absent: it shows "-", and the total and average
 * rows are hidden.
 */
package com.syrorel.educationcloud.ui.results;

import android.view.View;

import androidx.annotation.Nullable;

import cn.com.velveno.core.utils.SystemSizeHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.app.XywApplication;
import com.syrorel.educationcloud.bean.ScoreBean;

import java.math.BigDecimal;
import java.util.List;

public class ExaminationResultsAdapter extends BaseQuickAdapter<ScoreBean, BaseViewHolder> {
    public ExaminationResultsAdapter(@Nullable List<ScoreBean> data) {
        // The layout is fixed for the adapter's lifetime, because the size check runs only at
        // construction.
        super(SystemSizeHelper.isBigLayout(XywApplication.getInstance().getResources()) ? R.layout.item_examination_results_big : R.layout.item_examination_results,
                data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScoreBean item) {
        helper.setText(R.id.tv_test_name, item.getExamName());
        // Zero hides the whole total row, while the text below still falls back to "-".
        if (item.getTotalScore() == 0) {
            helper.getView(R.id.ll_results_total).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.ll_results_total).setVisibility(View.VISIBLE);
        }
        if (item.getTotalAvgScore() == 0) {
            helper.getView(R.id.ll_results_average).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.ll_results_average).setVisibility(View.VISIBLE);
        }
        helper.setText(R.id.tv_results_total, item.getTotalScore() == 0 ? "-" : String.valueOf(getNum(item.getTotalScore())));
        // Only the full score has trailing zeros stripped, so 100.0 shows as "100", while total
        // and average keep forms such as "85.0".
        helper.setText(R.id.tv_results_full, item.getExamTotalScore() == 0 ? "-" : subZeroAndDot(String.valueOf(getNum(item.getExamTotalScore()))));
        helper.setText(R.id.tv_results_average, item.getTotalAvgScore() == 0 ? "-" : String.valueOf(getNum(item.getTotalAvgScore())));
        helper.setText(R.id.tv_results_rank, item.getGrade());
        helper.setText(R.id.tv_results_time, item.getExamDate());
    }

    /**
     * 四舍五入
     */
    private double getNum(double num) {
        // new BigDecimal(double) keeps the exact binary value, so 2.25 rounds up to 2.3 but 0.15,
        // stored as 0.1499…, rounds to 0.1.
        BigDecimal bd = new BigDecimal(num);
        bd = bd.setScale(1, BigDecimal.ROUND_HALF_UP);
        return bd.doubleValue();
    }

    /**
     * 去掉小数点后无效的零
     */
    private String subZeroAndDot(String s) {
        if (s.indexOf(".") > 0) {
            // Although the quantifier is lazy, the end anchor makes it remove every trailing zero:
            // "100.0" becomes "100.", and the next line drops the dot; the '.' check keeps zeros
            // in whole numbers such as "100".
            s = s.replaceAll("0+?$", "");//去掉多余的0
            s = s.replaceAll("[.]$", "");//如最后一位是.则去掉
        }
        return s;
    }
}
