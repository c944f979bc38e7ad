package com.syrorel.educationcloud.ui.home;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.OptionItemBean;

import java.util.List;

/**
 * Home tiles: icon, name, and a red dot while the tile's value (its news count) is not 0.
 */
public class HomeOptionAdapter extends BaseQuickAdapter<OptionItemBean<Integer>, BaseViewHolder> {
    public HomeOptionAdapter(@Nullable List<OptionItemBean<Integer>> data) {
        super(R.layout.item_home_option, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OptionItemBean<Integer> item) {
        helper.setText(R.id.tv_option_text, item.text);
        helper.setImageResource(R.id.iv_option_icon, item.image);
        helper.setGone(R.id.v_red_point, item.value != null && item.value != 0);
    }
}
