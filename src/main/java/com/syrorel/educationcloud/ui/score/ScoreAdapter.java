/*
 * Fills one item_score row per ScoreBean: total score, exam name followed by its date, average
 * score and class rank, plus a visible detail arrow.
 */
package com.syrorel.educationcloud.ui.score;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.ScoreBean;

import java.util.List;

/**
 * <pre>
 *     desc   : 考试成绩列表 adapter
 * </pre>
 */
public class ScoreAdapter extends BaseQuickAdapter<ScoreBean, BaseViewHolder> {

    public ScoreAdapter(@Nullable List<ScoreBean> data) {
        super(R.layout.item_score, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScoreBean item) {
        String examDate = item.getExamDate();
        // Keeps only the first ten characters when the string is longer than nine, so a
        // 19-character value becomes 10; shorter strings pass through unchanged.
        String date = examDate.length() > 9 ? examDate.substring(0, 10) : examDate;
        // A zero total, average or rank is shown as "-" rather than 0. The detail arrow is made
        // visible for every row.
        helper.setText(R.id.tv_score_total,item.getTotalScore()==0?"-":String.valueOf(item.getTotalScore()))
                .setText(R.id.tv_test_name,item.getExamName() + date)
                .setText(R.id.tv_score_average,item.getTotalAvgScore()==0?"-":String.valueOf(item.getTotalAvgScore()))
                .setText(R.id.tv_score_rank, item.getClassRank() == 0 ? "-" : String.valueOf(item.getClassRank()))
                .getView(R.id.iv_more_detail).setVisibility(View.VISIBLE);
    }
}
