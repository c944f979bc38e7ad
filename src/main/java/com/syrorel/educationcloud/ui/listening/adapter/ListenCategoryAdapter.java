/*
 * Category strip where only the row at choosePos shows its underline and primary text colour.
 * Every other row gets black text and a hidden line.
 */
package com.syrorel.educationcloud.ui.listening.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.ListenCategoryBean;

import java.util.List;

public class ListenCategoryAdapter extends BaseQuickAdapter<ListenCategoryBean, BaseViewHolder> {

    /**
     * -1 matches no adapter position, so nothing is highlighted until a position is chosen.
     */
    private int choosePos = -1;

    public ListenCategoryAdapter(@Nullable List<ListenCategoryBean> data) {
        super(R.layout.item_recv_category, data);
    }

    public void setChoosePosition(int pos) {
        // Re-choosing the current position skips a needless full rebind.
        if (choosePos != pos) {
            choosePos = pos;
            notifyDataSetChanged();
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, ListenCategoryBean item) {
        helper.setText(R.id.tvCategory, item.getName());
        // Compares positions, not items, so inserting rows before the chosen one shifts the
        // highlight to a different category.
        if (choosePos == helper.getAdapterPosition()) {
            helper.setVisible(R.id.vLine, true);
            helper.setTextColor(R.id.tvCategory, mContext.getResources().getColor(R.color.colorPrimary));
        } else {
            helper.setVisible(R.id.vLine, false);
            helper.setTextColor(R.id.tvCategory, mContext.getResources().getColor(R.color.black));
        }
    }
}
