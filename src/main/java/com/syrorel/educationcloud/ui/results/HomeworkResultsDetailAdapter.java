/*
 * Binds each homework result row: type, name, right and total question counts, and accuracy. It
 * also shows an evaluate button only when a comment is present and gives rows alternating
 * backgrounds. Taps on that button go to the MyListener set through setMyListener, with the row
 * position and the comment.
 */
package com.syrorel.educationcloud.ui.results;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.HomeworkResultDetailBean;

import java.util.List;

class HomeworkResultsDetailAdapter extends BaseQuickAdapter<HomeworkResultDetailBean, BaseViewHolder> {
    private MyListener myListener;

    public void setMyListener(MyListener myListener) {
        this.myListener = myListener;
    }

    //构造方法
    public HomeworkResultsDetailAdapter(@Nullable List<HomeworkResultDetailBean> data) {
        //绑定布局
        super(R.layout.item_homework_results_detail, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final HomeworkResultDetailBean item) {
        helper.setText(R.id.item_homeworkresult_type, item.getWorkTypeName());
        helper.setText(R.id.item_homeworkresult_name, item.getWorkName());
        helper.setText(R.id.item_homeworkresult_answer_num, item.getRightQuestionCount());
        helper.setText(R.id.item_homeworkresult_totle_num, item.getQuestionCount());
        // rightRate is a fraction string that is multiplied by 100 and truncated, so 0.856 shows
        // as 85%, while an empty string shows a plain 0.
        helper.setText(R.id.item_homeworkresult_accuracy, ("".equals(item.getRightRate())) ? "0" : (int) (Float.valueOf(item.getRightRate()) * 100) + "%");

        final TextView tvEvaluate = helper.getView(R.id.item_homeworkresult_evaluate);
        tvEvaluate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // myListener is read at click time, so it must be set before the button is tapped.
                myListener.onEvaluateClick(v, helper.getPosition(), item.getComment());
            }
        });
        if(null != item.getComment() && !"".equals(item.getComment())) {
            tvEvaluate.setVisibility(View.VISIBLE);
        }else {
            // INVISIBLE rather than GONE keeps the button's space, so rows with and without a
            // comment keep the same layout.
            tvEvaluate.setVisibility(View.INVISIBLE);
        }
        // Odd adapter positions get one color and even positions the other, which gives striped
        // rows.
        if (helper.getAdapterPosition() % 2 == 1) {
            helper.getView(R.id.item_homeworkresult_LL).setBackgroundColor(mContext.getResources().getColor(R.color.select_volumelist));
        } else {
            helper.getView(R.id.item_homeworkresult_LL).setBackgroundColor(mContext.getResources().getColor(R.color.color_homework_results_solid));
        }

    }

    public interface MyListener {
        void onEvaluateClick(View v, int position, String comment);
    }
}
