/*
 * Renders each frequency option as a labelled tile, switching background and text colour by the
 * bean's checked flag so the option the presenter has marked as selected stands out from the rest.
 */
package com.syrorel.educationcloud.ui.schoolcard.trajectory;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.TrajectoryFrequencyBean;

import java.util.List;

/**
 * <p>描述：轨迹频率</p>
 */
class TrajectoryFrequencyAdapter extends BaseQuickAdapter<TrajectoryFrequencyBean, BaseViewHolder> {
    public TrajectoryFrequencyAdapter(List<TrajectoryFrequencyBean> data) {
        super(R.layout.item_trajectory_frequency, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TrajectoryFrequencyBean item) {
        helper.setText(R.id.tv_frequency_name, item.getDescription());
        // Both branches set the background and the text colour, because a recycled holder would
        // otherwise keep the styling of the row it showed before.
        if (item.isChecked()) {
            helper.setBackgroundRes(R.id.ll_frequency, R.drawable.rect_5_primary);
            helper.setTextColor(R.id.tv_frequency_name, mContext.getResources().getColor(R.color.white));
        } else {
            helper.setBackgroundRes(R.id.ll_frequency, R.drawable.rect_5_white_with_grey_stroke);
            helper.setTextColor(R.id.tv_frequency_name, mContext.getResources().getColor(R.color.color_item_text));
        }
    }
}
