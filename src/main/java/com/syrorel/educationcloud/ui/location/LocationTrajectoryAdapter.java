/*
 * Lists date strings for the day picker, one per item, showing a fixed label in place of today's
 * date.
 */
package com.syrorel.educationcloud.ui.location;

import androidx.annotation.Nullable;

import cn.com.velveno.core.utils.DateUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrorel.educationcloud.R;

import java.util.List;

public class LocationTrajectoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public LocationTrajectoryAdapter(@Nullable List<String> data) {
        super(R.layout.item_location_trajectory, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Compared with DateUtil.getCurrDay as plain strings, so the label appears only when both
        // use the same format.
        helper.setText(R.id.tv_trajectory_name, item.equals(DateUtil.getCurrDay()) ? "今日" : item);
    }

}
