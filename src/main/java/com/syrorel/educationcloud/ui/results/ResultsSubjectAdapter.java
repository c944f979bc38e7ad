package com.syrorel.educationcloud.ui.results;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.ScoreDetailSubjectBean;

import java.util.List;

public class ResultsSubjectAdapter extends BaseQuickAdapter<ScoreDetailSubjectBean, BaseViewHolder> {
    private int position = 0;

    public ResultsSubjectAdapter(@Nullable List<ScoreDetailSubjectBean> list) {
        super(R.layout.item_results_subject_list, list);
    }

    public void setPosition(int position) {
        if (this.position != position) {
            this.position = position;
            notifyDataSetChanged();
        }
    }


    @Override
    protected void convert(BaseViewHolder helper, ScoreDetailSubjectBean item) {
        helper.setText(R.id.tv_results_subject_name, item.getSubjectName());
        if (position == helper.getAdapterPosition()) {
            helper.setTextColor(R.id.tv_results_subject_name, mContext.getResources().getColor(R.color.colorPrimary));
            helper.setGone(R.id.tv_results_subject_line, true);
        } else {
            helper.setTextColor(R.id.tv_results_subject_name, mContext.getResources().getColor(R.color.black));
            helper.setGone(R.id.tv_results_subject_line, false);
        }
    }
}
