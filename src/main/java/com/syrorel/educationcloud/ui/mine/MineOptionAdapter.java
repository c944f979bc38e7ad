/*
 * Turns option items into rows of the item_option_item_arrow layout, setting each row's text and
 * icon from the item.
 */
package com.syrorel.educationcloud.ui.mine;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.OptionItemBean;

import java.util.List;

public class MineOptionAdapter extends BaseQuickAdapter<OptionItemBean<Integer>, BaseViewHolder> {
    public MineOptionAdapter(@Nullable List<OptionItemBean<Integer>> data) {
        super(R.layout.item_option_item_arrow, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OptionItemBean<Integer> item) {
        helper.setText(R.id.tv_option_text, item.text);
        // The item's Integer image is used directly as a drawable resource id.
        helper.setImageResource(R.id.iv_option_icon, item.image);
    }
}
