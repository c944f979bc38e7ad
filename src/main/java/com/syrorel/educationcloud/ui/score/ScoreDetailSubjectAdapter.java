/*
 * Lists one exam's subjects, one row each, with name, score, grade and rank. The list comes from
 * ScoreDetailSubjectProvider, which parses it from the subjects JSON string.
 */
package com.syrorel.educationcloud.ui.score;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.ScoreDetailSubjectBean;

import java.util.List;

public class ScoreDetailSubjectAdapter extends BaseQuickAdapter<ScoreDetailSubjectBean, BaseViewHolder> {
    public ScoreDetailSubjectAdapter(@Nullable List<ScoreDetailSubjectBean> data) {
        super(R.layout.item_score_detail_subject, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScoreDetailSubjectBean item) {
        helper.setText(R.id.tv_class_name, item.getSubjectName());
        // Missing values show as empty text; present ones get fixed wording, so grade A shows
        // "等级A" and rank 3 shows "第3名".
        helper.setText(R.id.tv_class_score, item.getScore() == null ? "" : item.getScore());
        helper.setText(R.id.tv_score_level, item.getSubjectGrade() == null ? "" : "等级" + item.getSubjectGrade());
        helper.setText(R.id.tv_score_rank, item.getSubjectRank() == null ? "" : "第" + item.getSubjectRank() + "名");
    }
}
