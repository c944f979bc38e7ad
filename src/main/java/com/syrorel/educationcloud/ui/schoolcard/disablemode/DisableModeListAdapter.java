/*
 * Binds each disable-mode entry to a row. A row shows the start and end times, a status text, a
 * repeat-days label built from the comma-separated weeks string, and a switch tagged with the
 * item's index. The activity's shared check listener is attached again only after the checked
 * state is set, so binding a row does not fire it.
 */
package com.syrorel.educationcloud.ui.schoolcard.disablemode;

import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.DisableModeBean;

import java.util.List;

public class DisableModeListAdapter extends BaseQuickAdapter<DisableModeBean, BaseViewHolder> {

    private CompoundButton.OnCheckedChangeListener listener;

    public DisableModeListAdapter(@Nullable List<DisableModeBean> data, CompoundButton.OnCheckedChangeListener l) {
        super(R.layout.item_disable_mode, data);
        this.listener = l;
    }

    @Override
    protected void convert(BaseViewHolder helper, DisableModeBean item) {
        helper.setText(R.id.tv_begin_time, item.getDayBegTime());
        helper.setText(R.id.tv_end_time, item.getDayEndTime());
        helper.setText(R.id.tv_switch, item.getStatus() == 1 ? "已开启" : "已关闭");

        TextView dayList = helper.getView(R.id.tv_repeat_info);
        String oriWeeks = item.getWeeks();
        String[] weekList = oriWeeks.split(",");
        // Label rules: all of 1–7 in exactly seven parts gives the every-day label, and 1–5 in
        // exactly five parts gives the weekdays label. One part gives a single day. Otherwise each
        // part is mapped and the results are joined by spaces. Example: "1,3,6" gives "周一 周三 周六".
        if (oriWeeks.contains("1") && oriWeeks.contains("2") && oriWeeks.contains("3")
                && oriWeeks.contains("4") && oriWeeks.contains("5") && oriWeeks.contains("6")
                && oriWeeks.contains("7") && weekList.length == 7) {
            dayList.setText("每天");
        } else if (oriWeeks.contains("1") && oriWeeks.contains("2") && oriWeeks.contains("3")
                && oriWeeks.contains("4") && oriWeeks.contains("5") && weekList.length == 5) {
            dayList.setText("周一至周五");
        } else if (weekList.length == 1) {
            dayList.setText(getWeekDayDesc("周", oriWeeks));
        } else {
            String weekDesc = "";
            for (int i = 0; i < weekList.length; i++) {
                weekDesc += getWeekDayDesc("周", weekList[i]) + " ";
            }
            // Drops the trailing space added after the last day.
            dayList.setText(weekDesc.substring(0, weekDesc.length() - 1));
        }

        Switch saveSwitch = helper.getView(R.id.switch_option);
        // indexOf returns the first equal element's index, and the activity uses this tag as the
        // row position.
        saveSwitch.setTag(mData.indexOf(item));
        // The listener is removed before setChecked, so setting the state while binding does not
        // reach the activity.
        saveSwitch.setOnCheckedChangeListener(null);
        saveSwitch.setChecked(item.getStatus() == 1);
        saveSwitch.setOnCheckedChangeListener(listener);
        helper.addOnClickListener(R.id.ll_repeat_info);
        helper.addOnClickListener(R.id.ll_date_info);
    }

    private String getWeekDayDesc(String prefix, String des) {
        switch (des) {
            case "1":
                return prefix + "一";
            case "2":
                return prefix + "二";
            case "3":
                return prefix + "三";
            case "4":
                return prefix + "四";
            case "5":
                return prefix + "五";
            case "6":
                return prefix + "六";
            default:
                // Any value other than "1" to "6", including "7", maps to the last day label.
                return prefix + "日";
        }
    }
}
