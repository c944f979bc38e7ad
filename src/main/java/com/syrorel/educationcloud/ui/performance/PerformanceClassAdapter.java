/*
 * Binds one row per student's class performance: name, added points, deducted points, answer-race
 * count, two rates, and a details link. The last row gets a different background and no divider
 * line. Tapping details reports that row's student code to the listener set through setMyListener.
 */
package com.syrorel.educationcloud.ui.performance;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.PerformanceClassBean;

import java.util.List;

/**
 * 班级绩效
 */
public class PerformanceClassAdapter extends BaseQuickAdapter<PerformanceClassBean, BaseViewHolder> {

    /**
     * Receives the student code of the row whose details link was tapped.
     */
    public interface MyListener {
        void onDetailClick(String studentCode);
    }

    private MyListener myListener;

    public PerformanceClassAdapter(@Nullable List<PerformanceClassBean> data) {
        super(R.layout.item_performance_class, data);
    }

    public void setMyListener(MyListener myListener) {
        this.myListener = myListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final PerformanceClassBean item) {
        // Example: with three rows and nothing else counted, positions 0 and 1 get the colour and
        // a visible line, and position 2 gets the drawable and no line.
        if (helper.getAdapterPosition() != getItemCount() - 1) {
            helper.setBackgroundColor(R.id.ll_root, mContext.getResources().getColor(R.color.colorPrimary));
            helper.getView(R.id.tv_line).setVisibility(View.VISIBLE);
        } else {
            helper.setBackgroundRes(R.id.ll_root, R.drawable.rect_0_0_10_10_primary);
            helper.getView(R.id.tv_line).setVisibility(View.GONE);
        }

        helper.setText(R.id.tv_student_name, item.getStudentName());//学生姓名
        helper.setText(R.id.tv_plus, String.valueOf(item.getAddScore()));//加分
        helper.setText(R.id.tv_reduce, String.valueOf(item.getDecScore()));//扣分
        helper.setText(R.id.tv_answer_race_count, String.valueOf(item.getRushAnswer()));//抢答数
        // Rates are shown as received with a percent sign appended; for example, 85 becomes 85%.
        helper.setText(R.id.tv_election_rate, item.getSelectRate() + "%");// 选举率
        helper.setText(R.id.tv_election_correct_rate, item.getRightRate() + "%");// 选举准确率
        helper.setText(R.id.tv_adding_or_subtracting_points, "详情");// 加减分详情
        // A new listener is made on each bind and captures the current item, so a recycled view
        // reports the student it now shows. myListener must be set before any tap.
        helper.getView(R.id.tv_adding_or_subtracting_points).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myListener.onDetailClick(item.getStudentCode());
            }
        });
    }
}
