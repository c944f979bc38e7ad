/*
 * Renders each PersonDayBean as one table row of today's per-subject results: correct, wrong and
 * unanswered counts, correct rate, rush answers, added and deducted score and the total. Rows
 * alternate white and gray backgrounds by adapter position, and every cell's text is set to the
 * same gray color on each bind.
 */
package com.syrorel.educationcloud.ui.performance;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.PersonDayBean;

import java.util.List;

class PerformancePersonDayAdapter extends BaseQuickAdapter<PersonDayBean, BaseViewHolder> {

    public PerformancePersonDayAdapter(@Nullable List<PersonDayBean> data) {
        super(R.layout.item_performance_person_day, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PersonDayBean item) {

        // The divider view is hidden on every row.
        helper.getView(R.id.tv_line).setVisibility(View.GONE);
        // Even positions get white and odd ones gray, so rows 0, 1, 2 come out white, gray, white.
        if (helper.getAdapterPosition() %2 == 0) {
            helper.setBackgroundColor(R.id.ll_root, mContext.getResources().getColor(R.color.white));
        } else {
            helper.setBackgroundColor(R.id.ll_root, mContext.getResources().getColor(R.color.colorgray));
        }
        // A null subject is shown as "未知".
        helper.setText(R.id.tv_subject_name, item.getSubject() == null ? "未知" : item.getSubject());
        // If these getters return numbers, passing them raw would pick BaseViewHolder's
        // string-resource overload of setText, so each is turned into text with String.valueOf
        // first.
        helper.setText(R.id.tv_choose_answer_correct, String.valueOf(item.getStudAnswerRight()));
        helper.setText(R.id.tv_choose_answer_wrong, String.valueOf(item.getStudAnswerWrong()));
        helper.setText(R.id.tv_choose_un_answer, String.valueOf(item.getNoAnswer()));
        // The rate gets a percent sign appended, so a rate of 75 shows as "75%".
        helper.setText(R.id.tv_election_correct_rate, item.getRightRate() + "%");
        helper.setText(R.id.tv_answer_race_count, String.valueOf(item.getRushAnswer()));
        helper.setText(R.id.tv_plus, String.valueOf(item.getAddScore()));
        helper.setText(R.id.tv_reduce, String.valueOf(item.getDecScore()));
        helper.setText(R.id.tv_score_total, String.valueOf(item.getSumScore()));
        // All nine cells get the same gray text color, set again on every bind along with the
        // text.
        helper.setTextColor(R.id.tv_subject_name, mContext.getResources().getColor(R.color.textcolorgray));
        helper.setTextColor(R.id.tv_choose_answer_correct, mContext.getResources().getColor(R.color.textcolorgray));
        helper.setTextColor(R.id.tv_choose_answer_wrong, mContext.getResources().getColor(R.color.textcolorgray));
        helper.setTextColor(R.id.tv_choose_un_answer, mContext.getResources().getColor(R.color.textcolorgray));
        helper.setTextColor(R.id.tv_election_correct_rate, mContext.getResources().getColor(R.color.textcolorgray));
        helper.setTextColor(R.id.tv_answer_race_count, mContext.getResources().getColor(R.color.textcolorgray));
        helper.setTextColor(R.id.tv_plus, mContext.getResources().getColor(R.color.textcolorgray));
        helper.setTextColor(R.id.tv_reduce, mContext.getResources().getColor(R.color.textcolorgray));
        helper.setTextColor(R.id.tv_score_total, mContext.getResources().getColor(R.color.textcolorgray));
    }
}
