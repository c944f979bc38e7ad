/*
 * Adapter for the subject grid. Each cell shows the subject's dirName, and only the cell at
 * choosePosition is drawn selected. choosePosition starts at 0, matching the presenter's default
 * choice of the first subject. After setChoosePosition, the caller must refresh the adapter for
 * the highlight to move.
 */
package com.syrorel.educationcloud.ui.wrongquestion;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrorel.educationcloud.R;
import com.syrorel.libapppublic.bean.BranchBean;

import java.util.List;

public class AddLabelAdapter extends BaseQuickAdapter<BranchBean,BaseViewHolder> {
    int choosePosition = 0;
    public AddLabelAdapter(@Nullable List<BranchBean> data) {
        super(R.layout.item_wrongquestion_addlabel, data);
    }

    public void setChoosePosition(int position){
        this.choosePosition = position;
    }

    @Override
    protected void convert(BaseViewHolder helper, BranchBean item) {
        helper.setText(R.id.tv_name, item.getDirName());
        // Compares against the holder's current adapter position: a match gets the primary
        // background with white text, any other cell a white background with a grey stroke.
        if(choosePosition == helper.getAdapterPosition()){
            helper.setBackgroundRes(R.id.tv_name,R.drawable.rect_5_primary);
            helper.setTextColor(R.id.tv_name,mContext.getResources().getColor(R.color.white));
        }else {
            helper.setTextColor(R.id.tv_name,mContext.getResources().getColor(R.color.color_item_text));
            helper.setBackgroundRes(R.id.tv_name,R.drawable.rect_5_white_with_grey_stroke);
        }
    }
}
