/*
 * Lists tasks as tabs labelled 任务1, 任务2 and so on, with the chosen one highlighted in the main
 * color the listener gives. The highlight comes only from the position field, which changes only
 * through setChoose. A row click only passes its position to the registered MyListener, and only
 * when it differs from the last one clicked or chosen.
 */
package com.syrorel.eduction.homework.detail;

import android.view.View;

import androidx.annotation.Nullable;

import cn.com.velveno.core.views.MarqueeTextViewFocused;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrorel.eduction.homework.R;
import com.syrorel.eduction.homework.bean.TaskDetailBean;

import java.util.List;

/**
 * 作业详情科目适配器
 */
public class HomeworkMissionAdapter extends BaseQuickAdapter<TaskDetailBean, BaseViewHolder> {
    private MyListener mMyListener;
    /**
     * Position last clicked or chosen; clicking it again is not reported.
     */
    private int mOldPosition;
    private int position; //选中项
    private boolean isSchoolCard;
    private HomeworkDetailUiListener listener;

    public HomeworkMissionAdapter(@Nullable List<TaskDetailBean> taskBeanList, boolean isSchoolCard, HomeworkDetailUiListener listener) {
        super(R.layout.item_homework_center_subject, taskBeanList);
        this.isSchoolCard = isSchoolCard;
        this.listener = listener;
    }
    @Override
    protected void convert(final BaseViewHolder helper, final TaskDetailBean item) {
        if(isSchoolCard){
            MarqueeTextViewFocused view = helper.getView(R.id.tv_subject_name);
            view.setTextSize(18);
        }
        // The label uses the 1-based position, so row 0 reads 任务1.
        helper.setText(R.id.tv_subject_name, "任务" + (helper.getAdapterPosition() + 1));
        if (position == helper.getAdapterPosition()) {
            helper.setTextColor(R.id.tv_subject_name, mContext.getResources().getColor(listener.getMainColor()));
            // getMainColor is treated as a color resource id, used both for the text color and as
            // the background of the row's view.
            helper.getView(R.id.view).setBackgroundResource(listener.getMainColor());
            helper.getView(R.id.tv_subject_name).setSelected(true);
        } else {
            // Unselected text is white on school cards and uses black_suject otherwise.
            if(isSchoolCard) {
                helper.setTextColor(R.id.tv_subject_name, mContext.getResources().getColor(R.color.white));
            }else{
                helper.setTextColor(R.id.tv_subject_name, mContext.getResources().getColor(R.color.black_suject));
            }
            helper.getView(R.id.view).setBackgroundResource(R.color.transparent);
            helper.getView(R.id.tv_subject_name).setSelected(false);
        }
        helper.getView(R.id.tv_subject_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time rather than at bind time, so the position stays correct after
                // rows move.
                int position = helper.getAdapterPosition();
                // A click on the position clicked or chosen last is ignored, so reselecting a tab
                // does not reload it.
                if (mOldPosition != position) {
                    mOldPosition = position;
                    // With no listener set, the click still updates mOldPosition.
                    if (mMyListener != null) {
                        mMyListener.onClickItem(position);
                    }
                }
            }
        });
    }

    /**
     * 数据初始化的时候要选中哪一项就这里保存一下
     * notifyDateChanged的作用就是刷新一下表，让数据及时更新
     */
    public void setChoose(int position) {
        // Setting mOldPosition as well means a click on the chosen tab is not reported.
        this.position = position;
        mOldPosition = position;
        notifyDataSetChanged();

    }

    public void setMyListener(MyListener listener) {
        this.mMyListener = listener;
    }



    public interface MyListener {
        public void onClickItem(int position);
    }
}
