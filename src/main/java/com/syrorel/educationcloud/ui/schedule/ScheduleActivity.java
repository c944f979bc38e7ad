/*
 * Shows the current week's class timetable as a grid: a header of weekdays with their day of
 * month, and one list row per class period. onBindView builds the title bar with a refresh action
 * and fills the header from DateUtil. lazyLoad and the refresh action both ask the presenter for
 * data, which comes back through showClassSchedule. The first result creates the ScheduleAdapter
 * and wires the click popup, and later results only swap the adapter's data. Tapping a course cell
 * reads the ScheduleBean that the adapter tagged on it and shows its details in a reused popup.
 */
package com.syrorel.educationcloud.ui.schedule;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.velveno.core.base.mvp.BaseMvpActivity;
import cn.com.velveno.core.base.popup.BasePopupWindow;
import cn.com.velveno.core.utils.DateUtil;
import cn.com.velveno.core.utils.EmptyViewUtil;
import cn.com.velveno.core.utils.ScreenUtil;
import cn.com.velveno.core.views.TitleLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.ScheduleBean;
import com.syrorel.educationcloud.util.TitleLayoutUtil;

import java.util.HashMap;
import java.util.List;

/**
 * 课程表
 */
@Route(path = ScheduleActivity.path)
public class ScheduleActivity extends BaseMvpActivity<SchedulePresenter> implements ScheduleView {

    /**
     * Action id for the refresh text in the title bar; it must differ from 0, which the listener
     * treats as the back action.
     */
    private static final int ACTION_REFRESH = 1;

    public static final String path = "/Schedule/ScheduleActivity";
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.rcv_schedule)
    RecyclerView mRcvSchedule;
    @BindView(R.id.tv_column_month)
    TextView mTvMonth;
    @BindView(R.id.tv_column_monday)
    TextView mTvMonday;
    @BindView(R.id.tv_column_tuesday)
    TextView mTvTuesday;
    @BindView(R.id.tv_column_wednesday)
    TextView mTvWednesday;
    @BindView(R.id.tv_column_thursday)
    TextView mTvThursday;
    @BindView(R.id.tv_column_friday)
    TextView mTvFriday;
    @BindView(R.id.tv_column_saturday)
    TextView mTvSaturday;
    @BindView(R.id.tv_column_sunday)
    TextView mTvSunday;

    /**
     * Built on the first course tap and reused afterwards; only its text views are rewritten on
     * each tap.
     */
    private BasePopupWindow mPopupWindow;
    /**
     * Null until the first schedule result arrives; whether it is set decides if showClassSchedule
     * builds the list or only refreshes it.
     */
    private ScheduleAdapter mAdapter;

    @Override
    protected SchedulePresenter createPresenter() {
        return new SchedulePresenter(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_schedule;
    }

    @Override
    public void onBindView() {
        TitleLayoutUtil.loadDefaultTitleLayout(this, mRlTitle, getString(R.string.txt_mine_schedule))
                .addRightText(getString(R.string.txt_refresh), ACTION_REFRESH)
                .setActionListener(new TitleLayout.onActionListener() {
                    @Override
                    public void action(int actionId) {
                        // 0 is the left (back) action of the title bar
                        if (actionId == 0) {
                            finish();
                        } else if (actionId == ACTION_REFRESH) {
                            mPresenter.getClassScheduleData();
                        }
                    }
                });

        // The top-left header cell shows the current month number followed by the month character.
        mTvMonth.setText(DateUtil.getMonth() + "月");

        // dayWeek holds the start and end dates of the current week, and every date between them
        // is listed in yyyy-MM-dd form.
        String[] dayWeek = DateUtil.getDayWeek();
        List<String> strings = DateUtil.getDatesOfBetween(dayWeek[0], dayWeek[1], "yyyy-MM-dd");

        // Each header shows a weekday label over the two-digit day of month. The list must hold at
        // least seven dates or get throws IndexOutOfBoundsException, and entry 0 goes under Monday
        // and entry 6 under Sunday, so the list has to start on a Monday.
        mTvMonday.setText(DateUtil.getWeekDayDesc("周", 1) + "\n" + DateUtil.handlerTimeToTime(strings.get(0), "yyyy-MM-dd", "dd"));
        mTvTuesday.setText(DateUtil.getWeekDayDesc("周", 2) + "\n" + DateUtil.handlerTimeToTime(strings.get(1), "yyyy-MM-dd", "dd"));
        mTvWednesday.setText(DateUtil.getWeekDayDesc("周", 3) + "\n" + DateUtil.handlerTimeToTime(strings.get(2), "yyyy-MM-dd", "dd"));
        mTvThursday.setText(DateUtil.getWeekDayDesc("周", 4) + "\n" + DateUtil.handlerTimeToTime(strings.get(3), "yyyy-MM-dd", "dd"));
        mTvFriday.setText(DateUtil.getWeekDayDesc("周", 5) + "\n" + DateUtil.handlerTimeToTime(strings.get(4), "yyyy-MM-dd", "dd"));
        mTvSaturday.setText(DateUtil.getWeekDayDesc("周", 6) + "\n" + DateUtil.handlerTimeToTime(strings.get(5), "yyyy-MM-dd", "dd"));
        // Sunday's label is requested with 0 and the other days with 1 to 6; the adapter's weekday
        // switch uses the same numbering, with 0 for Sunday.
        mTvSunday.setText(DateUtil.getWeekDayDesc("周", 0) + "\n" + DateUtil.handlerTimeToTime(strings.get(6), "yyyy-MM-dd", "dd"));
    }

    @Override
    public void lazyLoad() {
        // Initial load; the result arrives through showClassSchedule, the same path the refresh
        // action uses.
        mPresenter.getClassScheduleData();
    }

    @Override
    public void showClassSchedule(int maxSeq, HashMap<String, List<ScheduleBean>> scheduleList) {
        // The setup below runs once; the layout manager, click listener and empty view stay
        // attached for later refreshes.
        if (mAdapter == null) {
            mAdapter = new ScheduleAdapter(maxSeq, scheduleList);
            mRcvSchedule.setLayoutManager(new LinearLayoutManager(this));
            mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // The adapter tags each day cell with its ScheduleBean and resets the tag to
                    // null on empty cells, so a tap on an empty cell does nothing.
                    ScheduleBean scheduleBean = (ScheduleBean) view.getTag();
                    if (scheduleBean != null) {

                        if (mPopupWindow == null) {
                            // Both sides are derived from the screen width: on a screen 1080
                            // pixels wide the popup is 864 by 432 pixels.
                            mPopupWindow = new BasePopupWindow.Builder(ScheduleActivity.this)
                                    .setWidth((int) (ScreenUtil.getScreenWidth() * 0.8f))
                                    .setHeight((int) (ScreenUtil.getScreenWidth() * 0.4f))
                                    .setContentViewId(R.layout.popup_schedule_detail)
                                    .setBackgroundDim(false)
                                    .build();
                        }

                        TextView tvTeacherName = (TextView) mPopupWindow.getView(R.id.tv_teacher_name);

                        tvTeacherName.setText("老师：" + scheduleBean.getTeacherName());
                        TextView tvSubjectName = (TextView) mPopupWindow.getView(R.id.tv_subject_name);

                        tvSubjectName.setText("科目：" + scheduleBean.getSubjectName());

                        TextView tvSubjectTime = (TextView) mPopupWindow.getView(R.id.tv_subject_time);

                        // With both times the text reads HH:mm-HH:mm, a single time shows on its
                        // own, and with neither the period form 第N节课 is built from the bean's seq,
                        // so seq 3 gives 第3节课.
                        StringBuffer subjectTime = new StringBuffer("上课时间：");
                        
                        if (scheduleBean.getBeginTime() != null) {
                            subjectTime.append(DateUtil.handlerTimeToTime(scheduleBean.getBeginTime(),"yyyy-MM-dd HH:mm:ss","HH:mm"));
                        }

                        if (scheduleBean.getEndTime() != null) {
                            if (scheduleBean.getBeginTime() != null) {
                                // The dash is added only when a begin time comes before the end
                                // time, so a lone end time shows without one.
                                subjectTime.append("-");
                            }

                            subjectTime.append(DateUtil.handlerTimeToTime(scheduleBean.getEndTime(),"yyyy-MM-dd HH:mm:ss","HH:mm"));
                        }

                        if (scheduleBean.getBeginTime() == null && scheduleBean.getEndTime() == null) {
                            subjectTime.append("第" + scheduleBean.getSeq() + "节课");
                        }

                        tvSubjectTime.setText(subjectTime.toString());

                        // The popup is centred over the list with no offset; because it is reused,
                        // a new tap replaces the previous course's details.
                        mPopupWindow.showAtLocation(mRcvSchedule, Gravity.CENTER, 0, 0);
                    }
                }
            });
            mRcvSchedule.setAdapter(mAdapter);

            // Installs the "no courses" empty view, which appears when the adapter has no rows.
            EmptyViewUtil.build(mRcvSchedule, mAdapter, "暂无课程");
        } else {
            // Later results replace the rows in place; the listener still works because it reads
            // the tag of whatever cell is tapped.
            mAdapter.setNewMapData(maxSeq, scheduleList);
        }
    }
}
