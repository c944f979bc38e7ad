/*
 * Turns period-keyed lesson lists into grid rows for a RecyclerView. setNewMapData makes one row
 * for each period from 1 to maxSeq and puts a one-item placeholder where a period has no lessons.
 * convert first clears all seven weekday cells of a recycled row, then places each lesson in the
 * cell for its course date's weekday. The lesson goes into that cell's tag, which ScheduleActivity
 * reads when the cell is tapped. Filled cell colours shift with both the row position and the
 * weekday.
 */
package com.syrorel.educationcloud.ui.mine.schedule;

import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.com.velveno.core.utils.DateUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.ScheduleBean;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class ScheduleAdapter extends BaseQuickAdapter<List<ScheduleBean>, BaseViewHolder> {
    /**
     * Palette for filled cells; the index is picked in convert from row position and weekday.
     */
    private int[] color = {R.color.color_schedule_a, R.color.color_schedule_b, R.color.color_schedule_c, R.color.color_schedule_d, R.color.color_schedule_e, R.color.color_schedule_f, R.color.color_schedule_g, R.color.color_schedule_h};

    /**
     * An empty list is passed to the superclass, and the rows come from setNewMapData, so the grid
     * content is fixed when the adapter is built.
     */
    public ScheduleAdapter(int maxSeq, @Nullable HashMap<String, List<ScheduleBean>> data) {
        super(R.layout.item_class_schedule, null);
        setNewMapData(maxSeq, data);
    }

    /**
     * Periods are looked up by the key "" + i, so only map keys written as plain period numbers
     * are found. Example: with maxSeq 3 and lessons only under "2", row 0 gets a placeholder with
     * seq "1", row 1 gets the "2" list, and row 2 gets a placeholder with seq "3". When maxSeq is
     * 0 the loop never runs and the map is never read, so a null map gives an empty grid.
     */
    public void setNewMapData(int maxSeq, HashMap<String, List<ScheduleBean>> data) {
        List<List<ScheduleBean>> lists = new ArrayList<>();
        for (int i = 1; i <= maxSeq; i++) {
            List<ScheduleBean> classSchedule = data.get("" + i);
            if (classSchedule == null) {
                classSchedule = new ArrayList<>();
                ScheduleBean schedule = new ScheduleBean();
                schedule.setSeq(i + "");
                classSchedule.add(schedule);
            }
            lists.add(classSchedule);
        }
        setNewData(lists);
    }

    @Override
    protected void convert(BaseViewHolder helper, List<ScheduleBean> item) {
        // Registers every weekday cell for child clicks; this is how a tap reaches the activity's
        // OnItemChildClickListener.
        helper.addOnClickListener(R.id.tv_column_monday);
        helper.addOnClickListener(R.id.tv_column_tuesday);
        helper.addOnClickListener(R.id.tv_column_wednesday);
        helper.addOnClickListener(R.id.tv_column_thursday);
        helper.addOnClickListener(R.id.tv_column_friday);
        helper.addOnClickListener(R.id.tv_column_saturday);
        helper.addOnClickListener(R.id.tv_column_sunday);

        TextView monthTv = helper.getView(R.id.tv_column_month);

        // Rows are recycled, so every cell's tag, text and background are reset before filling. Without this,
        // a lesson from another row could show here or open in the popup.
        TextView mondayTv = helper.getView(R.id.tv_column_monday);
        mondayTv.setTag(null);
        mondayTv.setText("");
        mondayTv.setBackgroundResource(0);
        TextView tuesdayTv = helper.getView(R.id.tv_column_tuesday);
        tuesdayTv.setTag(null);
        tuesdayTv.setText("");
        tuesdayTv.setBackgroundResource(0);
        TextView wednesdayTv = helper.getView(R.id.tv_column_wednesday);
        wednesdayTv.setTag(null);
        wednesdayTv.setText("");
        wednesdayTv.setBackgroundResource(0);
        TextView thursdayTv = helper.getView(R.id.tv_column_thursday);
        thursdayTv.setTag(null);
        thursdayTv.setText("");
        thursdayTv.setBackgroundResource(0);
        TextView fridayTv = helper.getView(R.id.tv_column_friday);
        fridayTv.setTag(null);
        fridayTv.setText("");
        fridayTv.setBackgroundResource(0);
        TextView saturdayTv = helper.getView(R.id.tv_column_saturday);
        saturdayTv.setTag(null);
        saturdayTv.setText("");
        saturdayTv.setBackgroundResource(0);
        TextView sundayTv = helper.getView(R.id.tv_column_sunday);
        sundayTv.setTag(null);
        sundayTv.setText("");
        sundayTv.setBackgroundResource(0);

        // The day containers also go back to white, because their backgrounds can be left over
        // from the row's earlier binding.
        helper.setBackgroundColor(R.id.ll_column_monday, mContext.getResources().getColor(R.color.white));
        helper.setBackgroundColor(R.id.ll_column_tuesday, mContext.getResources().getColor(R.color.white));
        helper.setBackgroundColor(R.id.ll_column_wednesday, mContext.getResources().getColor(R.color.white));
        helper.setBackgroundColor(R.id.ll_column_thursday, mContext.getResources().getColor(R.color.white));
        helper.setBackgroundColor(R.id.ll_column_friday, mContext.getResources().getColor(R.color.white));
        helper.setBackgroundColor(R.id.ll_column_saturday, mContext.getResources().getColor(R.color.white));
        helper.setBackgroundColor(R.id.ll_column_sunday, mContext.getResources().getColor(R.color.white));

        // The first column shows the row's period number. Both real lists and placeholders hold at
        // least one bean with seq set, so index 0 always exists.
        monthTv.setText(item.get(0).getSeq());
        // The row index is found by searching the data list and then drives the white and gray
        // striping, where even rows are white and odd rows gray, and it also feeds the colour
        // index below.
        int pos = mData.indexOf(item);
        if (pos % 2 == 0) {
            monthTv.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        } else {
            monthTv.setBackgroundColor(mContext.getResources().getColor(R.color.color_class_schedule_background_gray));
        }

        //课题名
        for (ScheduleBean classSchedule : item) {
            // -1 matches no case, so a placeholder or a lesson without a course date leaves all
            // seven cells empty.
            int seq = -1;
            if (classSchedule.getCourseDate() != null) {
                Date weekDate = DateUtil.parseDate(classSchedule.getCourseDate(), "yyyyMMdd");
                seq = DateUtil.getWeekOfDate(weekDate);
            }
            // Lessons in the same period and on the same weekday write to the same cell, so the
            // last one in the list is the one shown and tagged.
            switch (seq) {
                case 0:
                    //周日
                    sundayTv.setText(classSchedule.getSubjectName());
                    sundayTv.setTag(classSchedule);
                    sundayTv.setBackgroundResource(R.drawable.rect_6_schedule);
                    // The drawable is mutated before recolouring so that the colour change stays
                    // on this cell instead of every view that uses rect_6_schedule.
                    GradientDrawable myGrad = (GradientDrawable) sundayTv.getBackground().mutate();
                    // The colour index is (row position + weekday offset) mod 7, where Monday has
                    // offset 0 and Sunday has offset 6. Example: row 2 on Wednesday gives (2 + 2)
                    // % 7 = 4, which selects color_schedule_e.
                    myGrad.setColor(mContext.getResources().getColor(color[(pos + 6) % 7]));
                    break;
                case 1:
                    //周一
                    mondayTv.setText(classSchedule.getSubjectName());
                    mondayTv.setTag(classSchedule);
                    mondayTv.setBackgroundResource(R.drawable.rect_6_schedule);
                    GradientDrawable myGrad1 = (GradientDrawable) mondayTv.getBackground().mutate();
                    myGrad1.setColor(mContext.getResources().getColor(color[(pos + 0) % 7]));
                    break;
                case 2:
                    //周二
                    tuesdayTv.setText(classSchedule.getSubjectName());
                    tuesdayTv.setTag(classSchedule);
                    tuesdayTv.setBackgroundResource(R.drawable.rect_6_schedule);
                    GradientDrawable myGrad2 = (GradientDrawable) tuesdayTv.getBackground().mutate();
                    myGrad2.setColor(mContext.getResources().getColor(color[(pos + 1) % 7]));
                    break;
                case 3:
                    //周三
                    wednesdayTv.setText(classSchedule.getSubjectName());
                    wednesdayTv.setTag(classSchedule);
                    wednesdayTv.setBackgroundResource(R.drawable.rect_6_schedule);
                    GradientDrawable myGrad3 = (GradientDrawable) wednesdayTv.getBackground().mutate();
                    myGrad3.setColor(mContext.getResources().getColor(color[(pos + 2) % 7]));
                    break;
                case 4:
                    //周四
                    thursdayTv.setText(classSchedule.getSubjectName());
                    thursdayTv.setTag(classSchedule);
                    thursdayTv.setBackgroundResource(R.drawable.rect_6_schedule);
                    GradientDrawable myGrad4 = (GradientDrawable) thursdayTv.getBackground().mutate();
                    myGrad4.setColor(mContext.getResources().getColor(color[(pos + 3) % 7]));
                    break;
                case 5:
                    //周五
                    fridayTv.setText(classSchedule.getSubjectName());
                    fridayTv.setTag(classSchedule);
                    fridayTv.setBackgroundResource(R.drawable.rect_6_schedule);
                    GradientDrawable myGrad5 = (GradientDrawable) fridayTv.getBackground().mutate();
                    myGrad5.setColor(mContext.getResources().getColor(color[(pos + 4) % 7]));
                    break;
                case 6:
                    //周六
                    saturdayTv.setText(classSchedule.getSubjectName());
                    saturdayTv.setTag(classSchedule);
                    saturdayTv.setBackgroundResource(R.drawable.rect_6_schedule);
                    GradientDrawable myGrad6 = (GradientDrawable) saturdayTv.getBackground().mutate();
                    myGrad6.setColor(mContext.getResources().getColor(color[(pos + 5) % 7]));
                    break;
            }
        }

    }
}
