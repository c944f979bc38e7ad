/*
 * Binds each ClockRepeatBean to an item_clock_repeat row: the weekday text goes into the label,
 * and the check icon's visibility follows clockRepeatValue, with 1 passing true to setGone and any
 * other value passing false.
 */
package com.syrorel.educationcloud.ui.schoolcard.clock;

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
        if (item.clockRepeatValue == 1) {
            helper.setGone(R.id.iv_clock_repeat, true);
        } else {
            helper.setGone(R.id.iv_clock_repeat, false);
        }
    }
}
