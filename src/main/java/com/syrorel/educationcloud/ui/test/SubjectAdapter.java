/*
 * Lists subjects by directory name and marks the one chosen subject by showing the underline view
 * v_line on its row only. The choice is kept as a position rather than an item, so -1 marks no
 * row, and after the data is replaced the mark stays on whatever row now sits at that position.
 */
package com.syrorel.educationcloud.ui.test;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.SubjectBean;

import java.util.List;

public class SubjectAdapter extends BaseQuickAdapter<SubjectBean, BaseViewHolder> {

    private int choosePosition=-1;
    public SubjectAdapter(@Nullable List<SubjectBean> data) {
        super(R.layout.item_paper_subject, data);


    }

    /**
     * Redraws only when the position really changes; setting the same position again does nothing.
     */
    public void setChoosePosition(int position){
        if (choosePosition!=position){
            this.choosePosition=position;
            notifyDataSetChanged();
        }
    }


    @Override
    protected void convert(BaseViewHolder helper, SubjectBean item) {
        helper.setText(R.id.tv_paper_subject, item.getDirName());
        if (choosePosition==helper.getAdapterPosition()) {
            helper.setVisible(R.id.v_line, true);
        }else {
            helper.setVisible(R.id.v_line, false);
        }
    }
}
