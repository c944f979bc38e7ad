/*
 * Renders one alarm string per row. Each string holds fields split by "-": the time as "yyyyMMdd
 * HH:mm", a "1" or "0" enabled flag, a cycle code and, for custom cycles, a day mask. The row
 * shows the time as HH:mm, a cycle text and an enable switch.
 */
package com.syrorel.educationcloud.ui.clock;

import androidx.annotation.Nullable;
import android.widget.CompoundButton;
import android.widget.Switch;

import cn.com.velveno.core.utils.DateUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrorel.educationcloud.R;

import java.util.List;

/**
 * 闹钟列表Adapter
 */
public class ClockAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    private CompoundButton.OnCheckedChangeListener listener;
    public ClockAdapter(@Nullable List<String> clockList,CompoundButton.OnCheckedChangeListener listener) {
        super(R.layout.item_clock, clockList);
        this.listener=listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Every item needs at least three fields, and a cycle of "3" also needs the fourth mask
        // field.
        String[] clocks = item.split("-");
        helper.setText(R.id.tv_time,
                DateUtil.handlerTimeToTime(clocks[0],"yyyyMMdd HH:mm","HH:mm"));
        StringBuffer stringBuffer = new StringBuffer("闹钟,");
        if("1".equals(clocks[2])){
            //周期为一次性
            stringBuffer.append("永不");
        }else if("2".equals(clocks[2])) {
            //周期为每天
            stringBuffer.append("每天");
        }else if("3".equals(clocks[2])) {
            //周期为自定义
            int length = clocks[3].length();
            // Each '1' in the mask appends the day description for its index followed by a space.
            // For mask "1010000", indices 0 and 2 are added.
            for (int i = 0; i < length; i++) {
                if (clocks[3].charAt(i) == '1') {
                    stringBuffer.append(DateUtil.getWeekDayDesc("周", i) + " ");
                }
            }
        }
        Switch sw_option = helper.getView(R.id.switch_option);
        // The position tag lets the shared checked listener in ClockActivity tell which row
        // changed.
        sw_option.setTag(helper.getLayoutPosition());
        // The listener is removed before setChecked, so binding a recycled row does not fire a
        // toggle and save the list again.
        sw_option.setOnCheckedChangeListener(null);
        sw_option.setChecked("1".equals(clocks[1]));
        sw_option.setOnCheckedChangeListener(listener);
        helper.setText(R.id.tv_date_info, stringBuffer.toString());
        // These two ids are the child clicks that ClockActivity sends to edit and delete.
        helper.addOnClickListener(R.id.tv_clock_edit);
        helper.addOnClickListener(R.id.tv_clock_delete);
    }
}
