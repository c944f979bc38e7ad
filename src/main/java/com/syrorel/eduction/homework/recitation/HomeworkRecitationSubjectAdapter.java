/*
 * Renders the recitation subject tabs and moves a single selection mark between them. The
 * constructor picks the selected and unselected text colors and the background from the
 * school-card and class flags, and convert applies them to each row. A tap moves the selection
 * only if MyListener accepts it.
 */
package com.syrorel.eduction.homework.recitation;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.Nullable;

import cn.com.velveno.core.views.MarqueeTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrorel.eduction.homework.R;
import com.syrorel.eduction.homework.bean.HomeworkRecitationSubjectBean;

import java.util.List;

public class HomeworkRecitationSubjectAdapter extends BaseQuickAdapter<HomeworkRecitationSubjectBean, BaseViewHolder> {

    private MyListener mMyListener;
    /**
     * Starts at 0, so the first row is treated as selected until a tap is accepted; a tap on row 0
     * before then is ignored.
     */
    private int mOldPosition; // 上一次选中的item
    private boolean isSchoolCard; // 是否是学生卡
    private boolean isClass; // 是否是班级作业
    private int mColorSelect, mColorUnSelect;
    private int mBackDrawable;

    public HomeworkRecitationSubjectAdapter(@Nullable List<HomeworkRecitationSubjectBean> data, boolean isSchoolCard, boolean isClass) {
        super(R.layout.item_recitation_subject, data);
        this.isSchoolCard = isSchoolCard;
        this.isClass = isClass;
        // The school-card style wins when both flags are set, and it is the only one that uses a
        // background drawable.
        if (isSchoolCard) {
            mColorSelect = Color.parseColor("#02C2EA");
            mColorUnSelect = Color.WHITE;
            mBackDrawable = R.drawable.select_homework_subject;
        } else if (isClass) {
            mColorSelect = Color.parseColor("#F59745");
            mColorUnSelect = Color.BLACK;
            mBackDrawable = 0;
        } else {
            mColorSelect = Color.parseColor("#74d2bb");
            mColorUnSelect = Color.BLACK;
            mBackDrawable = 0;
        }
    }

    @Override
    protected void convert(final BaseViewHolder helper, HomeworkRecitationSubjectBean item) {
        if (isSchoolCard) {
            ((MarqueeTextView) helper.getView(R.id.tv_subject_name)).setTextSize(18);
        }
        if (isClass) {
            helper.setTextColor(R.id.tv_subject_name, item.isSelect() ? mColorSelect : mColorUnSelect);
            helper.setVisible(R.id.v_line, item.isSelect());
        } else {
            helper.setTextColor(R.id.tv_subject_name, item.isSelect() ? mColorSelect : mColorUnSelect);
            helper.setVisible(R.id.v_line, item.isSelect());
        }
        // A zero drawable means no background; clearing it matters because rows are recycled.
        if (mBackDrawable != 0) {
            helper.setBackgroundRes(R.id.tv_subject_name, mBackDrawable);
        } else {
            helper.getView(R.id.tv_subject_name).setBackground(null);
        }
        helper.setText(R.id.tv_subject_name, item.getDirName());
        helper.getView(R.id.tv_subject_name).setSelected(item.isSelect());
        helper.getView(R.id.tv_subject_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int currentPosition = helper.getAdapterPosition();
                // Tapping the tab that is already selected does nothing.
                if (mOldPosition != currentPosition) {
                    if (mMyListener != null) {
                        boolean click = mMyListener.onClickItem(currentPosition);
                        // The selection changes only when a listener is set and returns true; then
                        // the old row is unmarked, the new one marked, both are redrawn, and the
                        // new position is remembered.
                        if (click) {
                            List<HomeworkRecitationSubjectBean> data = getData();
                            data.get(mOldPosition).setSelect(false);
                            data.get(currentPosition).setSelect(true);
                            notifyItemChanged(mOldPosition);
                            notifyItemChanged(currentPosition);
                            mOldPosition = currentPosition;
                        }
                    }
                }
            }
        });
    }

    public void setMyListener(MyListener myListener) {
        mMyListener = myListener;
    }

    public interface MyListener {
        boolean onClickItem(int position);
    }
}
