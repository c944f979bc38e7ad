/*
 * Binds each clock, held as a dash-separated string, to a row showing its time, repeat description
 * and an on/off switch; taps on the delete and date-info views go to the adapter's child-click
 * listener.
 */
package com.syrorel.educationcloud.ui.schoolcard.clock;

import android.widget.CompoundButton;
import android.widget.Switch;

import androidx.annotation.Nullable;

import cn.com.velveno.core.utils.DateUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrorel.educationcloud.R;

import java.util.List;

public class ClockAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private CompoundButton.OnCheckedChangeListener listener;

    public ClockAdapter(@Nullable List<String> data, CompoundButton.OnCheckedChangeListener listener) {
        super(R.layout.item_clock, data);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Parts are: time as yyyyMMdd HH:mm, enabled flag, repeat mode, and for mode 3 a weekday
        // mask; at least three parts are needed, and a fourth when the mode is 3.
        String[] infos = item.split("-");
        helper.setText(R.id.tv_time, DateUtil.handlerTimeToTime(infos[0], "yyyyMMdd HH:mm", "HH:mm"));
        StringBuffer showWeek = new StringBuffer("闹钟,");
        // Modes 1 and 2 append a fixed label; a mode other than 1, 2 or 3 leaves only the prefix.
        if ("1".equals(infos[2])) {
            //不重复
            showWeek.append("不重复");
        } else if ("2".equals(infos[2])) {
            //每天
            showWeek.append("每天");
        } else if ("3".equals(infos[2])) {
            //每周
            int size = infos[3].length();
            // Each '1' at index i adds the weekday label for i followed by a space, so a mask of
            // "1010000" adds the labels for 0 and 2.
            for (int i = 0; i < size; i++) {
                if (infos[3].charAt(i) == '1')
                    showWeek.append(DateUtil.getWeekDayDesc("周", i) + " ");
            }
        }
        Switch fitDialogSwitch = helper.getView(R.id.switch_option);
        // The tag holds this row's own data index, so identical clock strings stay distinct.
        fitDialogSwitch.setTag(helper.getLayoutPosition());
        // The listener is cleared while setChecked applies the stored flag, so binding doesn't
        // report a toggle.
        fitDialogSwitch.setOnCheckedChangeListener(null);
        // Only the flag "1" shows the switch on.
        fitDialogSwitch.setChecked("1".equals(infos[1]));
        fitDialogSwitch.setOnCheckedChangeListener(listener);
        helper.setText(R.id.tv_date_info, showWeek.toString());
        helper.addOnClickListener(R.id.tv_clock_delete);
        helper.addOnClickListener(R.id.ll_date_info);
    }

}
