/*
 * Draws each administrator row from a tempBean: name and phone text, plus either a highlighted or
 * a plain style chosen by ischeck. The activity toggles ischeck and calls notifyDataSetChanged,
 * and convert then restyles every bound row.
 */
package com.syrorel.educationcloud.ui.change;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrorel.educationcloud.R;

import java.util.List;

public class AdministratorAdapter extends BaseQuickAdapter<AdministratorActivity.tempBean, BaseViewHolder> {

    public AdministratorAdapter(@Nullable List<AdministratorActivity.tempBean> data) {
        super(R.layout.item_administrator, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AdministratorActivity.tempBean item) {
        helper.setText(R.id.tv_admin_name, item.name);
        helper.setText(R.id.tv_admin_tel, item.tel);
        // Both branches set text colours, the icon and the background, because recycled holders
        // keep whatever style the previous item left on them.
        if (item.ischeck) {
            helper.setTextColor(R.id.tv_admin_name,mContext.getResources().getColor(R.color.white));
            helper.setTextColor(R.id.tv_admin_tel,mContext.getResources().getColor(R.color.white));
            // setGone with true shows the icon and with false hides it, so only the checked row
            // shows it.
            helper.setGone(R.id.iv_administrator, true);
            helper.setBackgroundRes(R.id.rl_administrator,R.drawable.rect_5_primary);
        } else {
            helper.setTextColor(R.id.tv_admin_name,mContext.getResources().getColor(R.color.color_item_text));
            helper.setTextColor(R.id.tv_admin_tel,mContext.getResources().getColor(R.color.color_item_text));
            helper.setGone(R.id.iv_administrator, false);
            helper.setBackgroundColor(R.id.rl_administrator,mContext.getResources().getColor(R.color.white));
        }
    }
}
