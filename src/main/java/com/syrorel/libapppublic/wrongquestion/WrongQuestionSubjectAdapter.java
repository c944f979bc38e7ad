/*
 * Draws the subject tabs from BranchBean names and highlights the one whose adapter position
 * equals choosePosition. Three looks are chosen by the flags (school card, class and default),
 * with isSchoolCard checked first. Callers move the highlight through setChoosePosition, which
 * triggers a full redraw.
 */
package com.syrorel.libapppublic.wrongquestion;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrorel.libapppublic.R;
import com.syrorel.libapppublic.bean.BranchBean;

import java.util.List;

public class WrongQuestionSubjectAdapter extends BaseQuickAdapter<BranchBean, BaseViewHolder> {
    /**
     * Adapter position of the highlighted subject; -1 matches no row, so nothing is highlighted
     * until a choice is set.
     */
    private int choosePosition = -1;
    private boolean isSchoolCard;
    private boolean isClass;

    public WrongQuestionSubjectAdapter(@Nullable List<BranchBean> data, boolean isSchoolCard,boolean isClass) {
        super(R.layout.item_wrongquestion_subject, data);
        this.isSchoolCard = isSchoolCard;
        this.isClass = isClass;
    }

    /**
     * Redraws only when the position changes; setting the same index again, such as 2 then 2, does
     * nothing.
     */
    public void setChoosePosition(int choosePosition) {
        if (this.choosePosition != choosePosition) {
            this.choosePosition = choosePosition;
            notifyDataSetChanged();
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, BranchBean item) {
        TextView tv_paper_subject = helper.getView(R.id.tv_paper_subject);
        // School-card tabs hide the side line and mark the choice with a selected text colour and
        // rounded background.
        if (isSchoolCard){
            helper.setGone(R.id.v_line,false);
            if (choosePosition == helper.getAdapterPosition()) {
                tv_paper_subject.setTextColor(mContext.getResources().getColor(R.color.txt_selected_color));
                tv_paper_subject.setBackground(mContext.getResources().getDrawable(R.drawable.rect_6_wq_subject));
                // The chosen tab becomes focusable in touch mode and requests focus; other tabs
                // turn that off, so in touch mode only the chosen tab can hold focus.
                tv_paper_subject.setFocusableInTouchMode(true);
                tv_paper_subject.requestFocus();
            } else {
                tv_paper_subject.setTextColor(mContext.getResources().getColor(R.color.white));
                tv_paper_subject.setBackground(null);
                tv_paper_subject.setFocusableInTouchMode(false);
                tv_paper_subject.requestFocus();
            }
        }else {
            // Outside the school card the label is 15 sp, and the chosen tab shows a coloured side
            // line matching its text.
            tv_paper_subject.setTextSize(15);
            // Class tabs use selected state instead of focus, and every class row keeps a white
            // background.
            if(isClass){
                helper.getView(R.id.ll_subject).setBackgroundColor(mContext.getResources().getColor(R.color.white));
                if (choosePosition == helper.getAdapterPosition()) {
                    helper.setVisible(R.id.v_line, true);
                    helper.setBackgroundColor(R.id.v_line,mContext.getResources().getColor(R.color.cunw_class_main_color));
                    tv_paper_subject.setTextColor(mContext.getResources().getColor(R.color.cunw_class_main_color));
                    tv_paper_subject.setSelected(true);
                } else {
                    helper.setVisible(R.id.v_line, false);
                    tv_paper_subject.setTextColor(mContext.getResources().getColor(R.color.text_color));
                    tv_paper_subject.setSelected(false);
                }
            }else {
                // Default tabs use the app title colour and focus to mark the choice; only
                // unchosen rows get their white background reset.
                if (choosePosition == helper.getAdapterPosition()) {
                    helper.setVisible(R.id.v_line, true);
                    helper.setBackgroundColor(R.id.v_line,mContext.getResources().getColor(R.color.title_color_app));
                    tv_paper_subject.setTextColor(mContext.getResources().getColor(R.color.title_color_app));
                    tv_paper_subject.setFocusableInTouchMode(true);
                    tv_paper_subject.requestFocus();
                } else {
                    helper.setVisible(R.id.v_line, false);
                    helper.getView(R.id.ll_subject).setBackgroundColor(mContext.getResources().getColor(R.color.white));
                    tv_paper_subject.setTextColor(mContext.getResources().getColor(R.color.black));
                    tv_paper_subject.setFocusableInTouchMode(false);
                    tv_paper_subject.requestFocus();
                }
            }

        }
        helper.setText(R.id.tv_paper_subject, item.getDirName());
    }
}
