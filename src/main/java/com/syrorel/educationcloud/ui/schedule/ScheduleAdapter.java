/*
 * Turns a map from period numbers to course lists into timetable rows and draws each row as a
 * period label plus seven day cells. setNewMapData flattens the map into rows ordered by period.
 * convert resets every cell, then places each course in the cell for the weekday of its course
 * date with a rotating colour. Each course is stored as its cell's tag, and the day cells are
 * registered for child clicks; ScheduleActivity uses both to find the tapped course.
 */
package com.syrorel.educationcloud.ui.schedule;

import android.graphics.drawable.GradientDrawable;
import androidx.annotation.Nullable;
import android.widget.TextView;

import cn.com.velveno.core.utils.DateUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.ScheduleBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ScheduleAdapter extends BaseQuickAdapter<List<ScheduleBean>, BaseViewHolder> {

    /**
     * Background colours for course cells; convert picks an entry by (row index + day offset) % 7,
     * which shifts the colours one step per row.
     */
    private int[] color = new int[]{
            R.color.color_schedule_a,
            R.color.color_schedule_b,
            R.color.color_schedule_c,
            R.color.color_schedule_d,
            R.color.color_schedule_e,
            R.color.color_schedule_f,
            R.color.color_schedule_g,
            R.color.color_schedule_h,
    };

    public ScheduleAdapter(int maxSeq, @Nullable HashMap<String, List<ScheduleBean>> scheduleList) {
        // The base adapter starts with no data; the rows are built right away by setNewMapData.
        super(R.layout.item_class_schedule, null);
        setNewMapData(maxSeq, scheduleList);
    }

    /**
     * Builds one row per period key from "0" to maxSeq, in order, and skips keys that the map
     * lacks or maps to null. For example, maxSeq 3 with keys "1" and "3" gives two rows, so a
     * row's position is not its period number. A null map or a negative maxSeq gives an empty
     * list.
     */
    public void setNewMapData(int maxSeq, HashMap<String, List<ScheduleBean>> scheduleList) {
        List<List<ScheduleBean>> listList = new ArrayList<>();
        for (int i = 0; i <= maxSeq; i++) {
            // Keys are period numbers stored as strings, so the int is turned into text for the
            // lookup.
            List<ScheduleBean> scheduleBeans = scheduleList == null ? null : scheduleList.get(i + "");
            if (scheduleBeans != null) {
                listList.add(scheduleBeans);
            }
        }

        setNewData(listList);
    }

    @Override
    protected void convert(BaseViewHolder helper, List<ScheduleBean> item) {
        // Registering the seven day cells for child clicks sends their taps to the activity's
        // OnItemChildClickListener.
        helper.addOnClickListener(R.id.tv_column_monday);
        helper.addOnClickListener(R.id.tv_column_tuesday);
        helper.addOnClickListener(R.id.tv_column_wednesday);
        helper.addOnClickListener(R.id.tv_column_thursday);
        helper.addOnClickListener(R.id.tv_column_friday);
        helper.addOnClickListener(R.id.tv_column_saturday);
        helper.addOnClickListener(R.id.tv_column_sunday);

        TextView mTvMonth = helper.getView(R.id.tv_column_month);
        TextView mTvMonday = helper.getView(R.id.tv_column_monday);
        // Rows are recycled, so every day cell's tag, text and background are cleared before this row's
        // courses are placed. Otherwise an earlier row's course would stay visible and clickable.
        mTvMonday.setTag(null);
        mTvMonday.setText("");
        mTvMonday.setBackgroundResource(0);
        TextView mTvTuesday = helper.getView(R.id.tv_column_tuesday);
        mTvTuesday.setTag(null);
        mTvTuesday.setText("");
        mTvTuesday.setBackgroundResource(0);
        TextView mTvWednesday = helper.getView(R.id.tv_column_wednesday);
        mTvWednesday.setTag(null);
        mTvWednesday.setText("");
        mTvWednesday.setBackgroundResource(0);
        TextView mTvThursday = helper.getView(R.id.tv_column_thursday);
        mTvThursday.setTag(null);
        mTvThursday.setText("");
        mTvThursday.setBackgroundResource(0);
        TextView mTvFriday = helper.getView(R.id.tv_column_friday);
        mTvFriday.setTag(null);
        mTvFriday.setText("");
        mTvFriday.setBackgroundResource(0);
        TextView mTvSaturday = helper.getView(R.id.tv_column_saturday);
        mTvSaturday.setTag(null);
        mTvSaturday.setText("");
        mTvSaturday.setBackgroundResource(0);
        TextView mTvSunday = helper.getView(R.id.tv_column_sunday);
        mTvSunday.setTag(null);
        mTvSunday.setText("");
        mTvSunday.setBackgroundResource(0);

        // The day cells' parent containers are reset to white as well, so every cell starts each
        // bind from the same background.
        helper.setBackgroundColor(R.id.ll_column_monday, mContext.getResources().getColor(R.color.white));
        helper.setBackgroundColor(R.id.ll_column_tuesday, mContext.getResources().getColor(R.color.white));
        helper.setBackgroundColor(R.id.ll_column_wednesday, mContext.getResources().getColor(R.color.white));
        helper.setBackgroundColor(R.id.ll_column_thursday, mContext.getResources().getColor(R.color.white));
        helper.setBackgroundColor(R.id.ll_column_friday, mContext.getResources().getColor(R.color.white));
        helper.setBackgroundColor(R.id.ll_column_saturday, mContext.getResources().getColor(R.color.white));
        helper.setBackgroundColor(R.id.ll_column_sunday, mContext.getResources().getColor(R.color.white));

        // The row label is the period number of the first course; each row's list must hold at
        // least one course, or get(0) throws.
        mTvMonth.setText(item.get(0).getSeq());

        // Row position in the adapter data, used for the label shading and the colour rotation
        // below.
        int i = mData.indexOf(item);

        // Even rows get a white label and odd rows a grey one, which stripes the period column.
        if (i % 2 == 0) {
            mTvMonth.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        } else {
            mTvMonth.setBackgroundColor(mContext.getResources().getColor(R.color.color_class_schedule_background_gray));
        }

        // Each course goes to the cell for the weekday of its yyyyMMdd course date, with 0 meaning
        // Sunday; if one row has two courses on the same weekday, the later one overwrites the
        // earlier.
        for (ScheduleBean scheduleBean : item) {
            switch (DateUtil.getWeekOfDate(DateUtil.parseDate(scheduleBean.getCourseDate(), "yyyyMMdd"))) {
                case 0:
                    mTvSunday.setText(scheduleBean.getSubjectName());
                    mTvSunday.setTag(scheduleBean);
                    mTvSunday.setBackgroundResource(R.drawable.rect_6_schedule);
                    // mutate() gives this cell its own drawable state, so setting its colour does
                    // not recolour other cells that use rect_6_schedule.
                    GradientDrawable drawable6 = (GradientDrawable) mTvSunday.getBackground().mutate();// 获取背景
                    // Sunday uses offset 6: in row 2, (2 + 6) % 7 = 1 selects color_schedule_b.
                    drawable6.setColor(mContext.getResources().getColor(color[(i + 6) % 7]));// 设置颜色
                    break;
                case 1:
                    mTvMonday.setText(scheduleBean.getSubjectName());
                    mTvMonday.setTag(scheduleBean);
                    mTvMonday.setBackgroundResource(R.drawable.rect_6_schedule);
                    GradientDrawable drawable0 = (GradientDrawable) mTvMonday.getBackground().mutate();// 获取背景
                    // Monday uses offset 0, so color_schedule_b sits on Tuesday in row 0 and on
                    // Monday in row 1; each colour moves one day left per row.
                    drawable0.setColor(mContext.getResources().getColor(color[(i + 0) % 7]));// 设置颜色
                    break;
                case 2:
                    mTvTuesday.setText(scheduleBean.getSubjectName());
                    mTvTuesday.setTag(scheduleBean);
                    mTvTuesday.setBackgroundResource(R.drawable.rect_6_schedule);
                    GradientDrawable drawable1 = (GradientDrawable) mTvTuesday.getBackground().mutate();// 获取背景
                    drawable1.setColor(mContext.getResources().getColor(color[(i + 1) % 7]));// 设置颜色
                    break;
                case 3:
                    mTvWednesday.setText(scheduleBean.getSubjectName());
                    mTvWednesday.setTag(scheduleBean);
                    mTvWednesday.setBackgroundResource(R.drawable.rect_6_schedule);
                    GradientDrawable drawable2 = (GradientDrawable) mTvWednesday.getBackground().mutate();// 获取背景
                    drawable2.setColor(mContext.getResources().getColor(color[(i + 2) % 7]));// 设置颜色
                    break;
                case 4:
                    mTvThursday.setText(scheduleBean.getSubjectName());
                    mTvThursday.setTag(scheduleBean);
                    mTvThursday.setBackgroundResource(R.drawable.rect_6_schedule);
                    GradientDrawable drawable3 = (GradientDrawable) mTvThursday.getBackground().mutate();// 获取背景
                    drawable3.setColor(mContext.getResources().getColor(color[(i + 3) % 7]));// 设置颜色
                    break;
                case 5:
                    mTvFriday.setText(scheduleBean.getSubjectName());
                    mTvFriday.setTag(scheduleBean);
                    mTvFriday.setBackgroundResource(R.drawable.rect_6_schedule);
                    GradientDrawable drawable4 = (GradientDrawable) mTvFriday.getBackground().mutate();// 获取背景
                    drawable4.setColor(mContext.getResources().getColor(color[(i + 4) % 7]));// 设置颜色
                    break;
                case 6:
                    mTvSaturday.setText(scheduleBean.getSubjectName());
                    mTvSaturday.setTag(scheduleBean);
                    mTvSaturday.setBackgroundResource(R.drawable.rect_6_schedule);
                    GradientDrawable drawable5 = (GradientDrawable) mTvSaturday.getBackground().mutate();// 获取背景
                    drawable5.setColor(mContext.getResources().getColor(color[(i + 5) % 7]));// 设置颜色
                    break;
            }
        }
    }
}
