/*
 * Binds each stage bean to a row with its name and a check icon. The icon is picked from the
 * bean's selected flag on every bind, so a changed flag only shows after the row is rebound.
 */
package com.syrorel.educationcloud.ui.listening.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.ListenStageBean;

import java.util.List;

public class DataAdapter extends BaseQuickAdapter<ListenStageBean, BaseViewHolder> {
    public DataAdapter(@Nullable List<ListenStageBean> data) {
        super(R.layout.recycler_item_data, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ListenStageBean item) {
        helper.setText(R.id.tvItemName, item.getName());
        if (item.isSelected()) {
            helper.setImageResource(R.id.ivCheck, R.mipmap.icon_cb_checked);
        } else {
            helper.setImageResource(R.id.ivCheck, R.mipmap.icon_cb_unchecked);
        }
    }
}
