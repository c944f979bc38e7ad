/*
 * Shows a row of subject chips with single selection. Each chip's selected state comes from its
 * bean, and mOldPosition holds the index currently treated as selected. A tap asks the listener
 * first, and only when it returns true are the flags moved from the old index to the tapped one
 * and both items redrawn. The static HomeworkCenterFragment.scrollPosion is compared with
 * mOldPositionOld on each tap. When they differ, the tracked index is reset to 0.
 */
package com.syrorel.eduction.homework.center;

import android.graphics.Color;
import androidx.annotation.Nullable;
import android.view.View;

import cn.com.velveno.core.views.MarqueeTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrorel.eduction.homework.R;
import com.syrorel.eduction.homework.bean.SubjectBean;

import java.util.List;

public class HomeworkCenterSubjectAdapter extends BaseQuickAdapter<SubjectBean, BaseViewHolder> {

    private int mColorSelect = Color.WHITE;
    /**
     * mOldPosition is the selected index. mOldPositionOld is the fragment scroll value last seen
     * by a tap.
     */
    private int mOldPosition, mOldPositionOld;

    private MyListener mMyListener;

    private int mBackDrawable = R.drawable.select_homework_subject1;
    //是普通学校班牌,放大字体
    private boolean isSchoolCard;

    public HomeworkCenterSubjectAdapter(@Nullable List<SubjectBean> data, boolean isSchoolCard) {
        super(R.layout.item_homework_center_subject, data);
        this.isSchoolCard = isSchoolCard;
    }

    /**
     * Only moves the tracked index, so the caller must set the beans' select flags to match.
     */
    public void setPosition(int position) {
        mOldPosition = position;
    }

    @Override
    protected void convert(BaseViewHolder helper, SubjectBean item) {
        if (isSchoolCard) {
            MarqueeTextView textView = helper.getView(R.id.tv_subject_name);
            textView.setTextSize(18);
        }
        helper.setBackgroundRes(R.id.tv_subject_name, mBackDrawable);
        // Names longer than two characters are cut to their first two, e.g. "Music" shows as "Mu".
        helper.setText(R.id.tv_subject_name, item.getSubjectName().length() > 2 ? item.getSubjectName().substring(0, 2) : item.getSubjectName());
        helper.setTextColor(R.id.tv_subject_name, item.isSelect() ? mColorSelect : mContext.getResources().getColor(R.color.black_suject));
        helper.getView(R.id.tv_subject_name).setSelected(item.isSelect());
        helper.getView(R.id.tv_subject_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = helper.getAdapterPosition();
                // When the fragment's scroll position has changed since the last click,
                // the selection is taken to be back at index 0.
                if (mOldPositionOld != HomeworkCenterFragment.scrollPosion) {
                    mOldPositionOld = HomeworkCenterFragment.scrollPosion;
                    mOldPosition = 0;
                }
                // Index 0 always passes the first test, so tapping it again re-runs the listener,
                // while tapping any other selected index is ignored. Because of &&
                // short-circuiting, the listener is called only after that test passes. If it
                // returns false, the selection is left unchanged.
                if ((mOldPosition != position || mOldPosition == 0) && mMyListener != null && mMyListener.onClickItem(position)) {
                    List<SubjectBean> subjectBean = getData();
                    // The old flag is cleared before the new one is set, so when both indices are
                    // 0 the item ends up selected.
                    subjectBean.get(mOldPosition).setSelect(false);
                    subjectBean.get(position).setSelect(true);
                    notifyItemChanged(mOldPosition);
                    notifyItemChanged(position);
                    mOldPosition = position;
                }
            }
        });
    }

    public void setMyListener(MyListener myListener) {
        this.mMyListener = myListener;
    }

    public interface MyListener {
        boolean onClickItem(int position);
    }
}
