/*
 * Shows relationship labels as tiles and highlights the single tile whose adapter position equals
 * choosePosition. The activity sets that position on a tap and then refreshes, so the highlight
 * follows the last tap.
 */
package com.syrorel.educationcloud.ui.change;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrorel.educationcloud.R;

import java.util.List;

public class IdentityAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Starts at 0, so the first tile is highlighted before any tap.
     */
    int choosePosition = 0;

    public IdentityAdapter(@Nullable List<String> data) {
        super(R.layout.item_relationship, data);
    }


    /**
     * Only stores the value; the caller must notify the adapter before the highlight moves.
     */
    public void setChoosePosition(int choosePosition) {
        this.choosePosition = choosePosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_relationship, item);
        // Matches by adapter position, not by the label, so two identical labels would not both be
        // highlighted.
        if (choosePosition == helper.getAdapterPosition()) {
            helper.setBackgroundRes(R.id.tv_relationship, R.drawable.rect_50_primary);
            helper.setTextColor(R.id.tv_relationship, mContext.getResources().getColor(R.color.white));
        }else{
            helper.setTextColor(R.id.tv_relationship, mContext.getResources().getColor(R.color.color_item_text));
            helper.setBackgroundRes(R.id.tv_relationship, R.drawable.rect_50_white_with_stroke);
        }
    }
}
