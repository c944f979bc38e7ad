/*
 * Lists relationship names as pill-shaped items and highlights the one at choosePosition with a
 * filled style, drawing the rest outlined.
 */
package com.syrorel.educationcloud.ui.account;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrorel.educationcloud.R;

import java.util.List;

/**
 * 描述： 亲属关系适配器
 */
public class RelationshipAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Starts at 0, so the first item is highlighted until another position is set.
     */
    int choosePosition = 0;

    public RelationshipAdapter(@Nullable List<String> data) {
        super(R.layout.item_relationship, data);
    }

    /**
     * Only stores the index; the caller must refresh the adapter for the highlight to move.
     */
    public void setChoosePosition(int position) {
        this.choosePosition = position;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_relationship, item);

        // Both branches set text color and background because recycled holders keep the previous
        // item's styling; with choosePosition 0, only row 0 gets the filled style.
        if (choosePosition == helper.getAdapterPosition()) {
            helper.setBackgroundRes(R.id.tv_relationship, R.drawable.rect_50_primary);
            helper.setTextColor(R.id.tv_relationship, mContext.getResources().getColor(R.color.white));

        } else {
            helper.setTextColor(R.id.tv_relationship, mContext.getResources().getColor(R.color.color_item_text));
            helper.setBackgroundRes(R.id.tv_relationship, R.drawable.rect_50_white_with_stroke);
        }
    }
}
