/*
 * Grid adapter for preset recharge amounts that tracks one highlighted position, with -1 meaning
 * none. Each bound cell shows the amount with a currency suffix and either a highlighted or a
 * plain style.
 */
package com.syrorel.educationcloud.ui.trading;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrorel.educationcloud.R;

import java.util.List;

/**
 * 类描述：充值金额
 */
public class RechargeAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    private int choosePosition = -1;

    public RechargeAdapter(@Nullable List<Integer> data) {
        super(R.layout.item_recharge, data);
    }

    public int getChoosePosition() {
        return choosePosition;
    }

    public void setChoosePosition(int choosePosition) {
        this.choosePosition = choosePosition;
        // Rebinds every cell, so the old highlight is cleared as well as the new one drawn.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        helper.setText(R.id.tv_recharge_money, item + "元");

        // E.g. with choosePosition 2 the cell for 50 gets the primary background and white text;
        // every other cell gets the white stroked style.
        if (helper.getAdapterPosition() == choosePosition) {
            helper.setBackgroundRes(R.id.tv_recharge_money, R.drawable.rect_10_primary);
            helper.setTextColor(R.id.tv_recharge_money, mContext.getResources().getColor(R.color.white));
        } else {
            helper.setTextColor(R.id.tv_recharge_money, mContext.getResources().getColor(R.color.color_item_text));
            helper.setBackgroundRes(R.id.tv_recharge_money, R.drawable.rect_10_white_with_stroke);
        }
    }
}
