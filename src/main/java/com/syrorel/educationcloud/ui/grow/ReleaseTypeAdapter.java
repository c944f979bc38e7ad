/*
 * Binds each visibility option into `item_release_type`. The checked option gets white text on the
 * primary rounded background; the others get item-text color on white with a grey stroke.
 * `ReleasePresenter.changeType` flips the checked flags and passes the list back to the view.
 */
package com.syrorel.educationcloud.ui.grow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.ReleaseObjectBean;

import java.util.List;

class ReleaseTypeAdapter extends BaseQuickAdapter<ReleaseObjectBean, BaseViewHolder> {
    public ReleaseTypeAdapter(List<ReleaseObjectBean> data) {
        super(R.layout.item_release_type, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReleaseObjectBean item) {
        helper.setText(R.id.tv_type, item.getDescription());
        if (item.isChecked()) {
            helper.setTextColor(R.id.tv_type, mContext.getResources().getColor(R.color.white));
            helper.setBackgroundRes(R.id.ll_type, R.drawable.rect_5_primary);
        } else {
            helper.setTextColor(R.id.tv_type, mContext.getResources().getColor(R.color.color_item_text));
            helper.setBackgroundRes(R.id.ll_type, R.drawable.rect_5_white_with_grey_stroke);
        }
    }
}
