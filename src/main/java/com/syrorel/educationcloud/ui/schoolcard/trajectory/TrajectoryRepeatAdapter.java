/*
 * Renders each repeat choice as a tile in the set screen's grid, giving the choice marked checked
 * the primary background and white text.
 */
package com.syrorel.educationcloud.ui.schoolcard.trajectory;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.TrajectoryRepeatBean;

import java.util.List;

/**
 * <p>描述：轨迹重复</p>
 */
class TrajectoryRepeatAdapter extends BaseQuickAdapter<TrajectoryRepeatBean, BaseViewHolder> {
    public TrajectoryRepeatAdapter(List<TrajectoryRepeatBean> data) {
        super(R.layout.item_trajectory_repeat, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TrajectoryRepeatBean item) {
        helper.setText(R.id.tv_trajectory_repeat, item.getDescription());
        // Both branches restyle the tile, because a recycled holder would otherwise keep the look
        // of the row it showed before.
        if (item.isChecked()) {
            helper.setTextColor(R.id.tv_trajectory_repeat, mContext.getResources().getColor(R.color.white));
            helper.setBackgroundRes(R.id.ll_trajectory_repeat, R.drawable.rect_5_primary);
        } else {
            helper.setTextColor(R.id.tv_trajectory_repeat, mContext.getResources().getColor(R.color.color_item_text));
            helper.setBackgroundRes(R.id.ll_trajectory_repeat, R.drawable.rect_5_white_with_grey_stroke);
        }
    }
}
