/*
 * Shows each trajectory string of the form type-begin-end as a time range plus a repeat label. It
 * registers the row body, edit and delete views for child clicks, which the activity's listener
 * handles.
 */
package com.syrorel.educationcloud.ui.schoolcard.trajectory;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrorel.educationcloud.R;

import java.util.List;

class TrajectoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public TrajectoryAdapter(List<String> data) {
        super(R.layout.item_trajectory, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // For example, "2-09:00-17:30" shows 09:00-17:30 with the Saturday/Sunday label; an
        // unknown type leaves the label empty.
        String[] strArray = item.split("-");
        //截出时分
        helper.setText(R.id.tv_trajectory_time, strArray[1] + "-" + strArray[2]);
        //判断重复类型 0-周一到周五 1-每天 2-周六周日
        String strtype="";
        if ("0".equals(strArray[0])) {
            strtype="周一到周五";
        } else if ("1".equals(strArray[0])) {
            strtype="每天";
        } else if ("2".equals(strArray[0])) {
            strtype="周六周日";
        }
        helper.setText(R.id.tv_trajectory_repeat, strtype);
        // These ids must match the ones checked in TrajectoryActivity's onItemChildClick, or the
        // taps are ignored.
        helper.addOnClickListener(R.id.rt_content);
        helper.addOnClickListener(R.id.tv_trajectory_delete);
        helper.addOnClickListener(R.id.tv_trajectory_edit);
    }
}
