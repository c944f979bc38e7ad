/*
 * Binds subject names into list rows and highlights one selected row. The selected index is kept
 * in position, which starts at 0, and convert compares it with each row's adapter position to pick
 * the text color and the setGone flag of the line view.
 */
package com.syrorel.educationcloud.ui.score;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.ScoreDetailSubjectBean;

import java.util.List;

public class ScoreSubjectAdapter extends BaseQuickAdapter<ScoreDetailSubjectBean, BaseViewHolder> {
    private int position = 0;

    public ScoreSubjectAdapter(@Nullable List<ScoreDetailSubjectBean> data) {
        super(R.layout.item_score_subject_list, data);
    }

    /**
     * Redraws all rows only when the index actually changes, so selecting the row that is already
     * selected causes no refresh.
     */
    public void setPosition(int position) {
        if (this.position != position) {
            this.position = position;
            notifyDataSetChanged();
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, ScoreDetailSubjectBean item) {
        helper.setText(R.id.tv_class_name, item.getSubjectName());
        if (position == helper.getAdapterPosition()) {
            helper.setTextColor(R.id.tv_class_name, mContext.getResources().getColor(R.color.colorPrimary));
            helper.setGone(R.id.v_class_line, true);
        } else {
            helper.setTextColor(R.id.tv_class_name, mContext.getResources().getColor(R.color.color_item_text));
            helper.setGone(R.id.v_class_line, false);
        }
    }
}
