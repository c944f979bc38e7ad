/*
 * Renders each ClockRepeatBean as one weekday row whose look depends on whether that day is
 * selected.
 */
package com.syrorel.educationcloud.ui.clock;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.ClockRepeatBean;

import java.util.List;

public class ClockRepeatAdapter extends BaseQuickAdapter<ClockRepeatBean, BaseViewHolder> {

    public ClockRepeatAdapter(@Nullable List<ClockRepeatBean> data) {
        super(R.layout.item_clock_repeat, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClockRepeatBean item) {
        helper.setText(R.id.tv_clock_repeat, item.clockRepeatTxt);

        // A value of 1 marks a selected day: white text on the primary color, with true passed to
        // setGone for the icon. Any other value gives item-colored text on white, with false for
        // the icon.
        if (item.clockRepeatValue == 1) {
            helper.setTextColor(R.id.tv_clock_repeat, mContext.getResources().getColor(R.color.white));
            helper.setGone(R.id.iv_clock_repeat, true);
            helper.setBackgroundColor(R.id.ll_clock_repeat, mContext.getResources().getColor(R.color.colorPrimary));
        } else {
            helper.setTextColor(R.id.tv_clock_repeat, mContext.getResources().getColor(R.color.color_item_text));
            helper.setGone(R.id.iv_clock_repeat, false);
            helper.setBackgroundColor(R.id.ll_clock_repeat, mContext.getResources().getColor(R.color.white));
        }
    }
}
