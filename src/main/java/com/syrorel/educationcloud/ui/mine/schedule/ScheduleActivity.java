/*
 * Shows the current week's timetable as a grid with one row per lesson period and one column per
 * weekday, and opens a detail popup when a lesson cell is tapped. onBindView builds the title bar
 * and the header row of weekday names and day-of-month numbers. lazyLoad, and the title bar's
 * refresh action, ask SchedulePresenter to load lessons. The presenter answers through
 * showClassSchedule, which builds a new ScheduleAdapter for the grid. Taps on grid cells reach the
 * popup code through the ScheduleBean that the adapter stores in each filled cell's tag.
 */
package com.syrorel.educationcloud.ui.mine.schedule;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.com.velveno.core.base.mvp.BaseMvpActivity;
import cn.com.velveno.core.base.popup.BasePopupWindow;
import cn.com.velveno.core.utils.DateUtil;
import cn.com.velveno.core.utils.EmptyViewUtil;
import cn.com.velveno.core.utils.ScreenUtil;
import cn.com.velveno.core.utils.SystemSizeHelper;
import cn.com.velveno.core.views.TitleLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.ScheduleBean;
import com.syrorel.educationcloud.util.PermissionsDialogHelper;
import com.syrorel.educationcloud.util.TitleLayoutUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 日课表
 */
@Route(path = ScheduleActivity.path)
public class ScheduleActivity extends BaseMvpActivity<SchedulePresenter> implements ScheduleView {
    public static final String path = "/Schedule/ScheduleActivity";
    /**
     * Action id passed to addRightText; the title bar listener gets it back as position and
     * reloads the schedule when it matches.
     */
    private static final int ACTION_REFRESH = 1; //刷新日课表

    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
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
    @BindView(R.id.rcv_schedule)
    RecyclerView mRcvSchedule;

    /**
     * Built on the first lesson tap and then reused, so its size is fixed by the screen
     * measurements taken at that moment.
     */
    private BasePopupWindow mPopupWindow;
    /**
     * Replaced by a new instance on each showClassSchedule call, so a refresh rebuilds the whole
     * grid.
     */
    private ScheduleAdapter mAdapter;

    @Override
    protected SchedulePresenter createPresenter() {
        return new SchedulePresenter(this);
    }

    @Override
    protected void isRestart(@Nullable Bundle savedInstance) {
        PermissionsDialogHelper.hasRefuse(savedInstance, this);
    }

    /**
     * Fills the header that stays fixed above the grid; it does not depend on loaded data, so it
     * runs before any request returns.
     */
    @Override
    public void onBindView() {
        //标题栏
        TitleLayoutUtil.loadDefaultTitleLayout(this, mRlTitle, getString(R.string.txt_mine_schedule))
                .addRightText(getString(R.string.txt_refresh), ACTION_REFRESH)
                .setActionListener(new TitleLayout.onActionListener() {
                    @Override
                    public void action(int position) {
                        // Position 0 is treated as the back action and closes the screen; any
                        // other position is compared with the action ids registered above.
                        if (position == 0) {
                            finish();
                        } else {
                            if (position == ACTION_REFRESH) {   //刷新日课表
                                mPresenter.getClassScheduleData();
                            }
                        }
                    }
                });

        //月
        mTvMonth.setText(DateUtil.getMonth() + "月");
        // The range from getDayWeek is expanded into one yyyy-MM-dd string per day, and the header
        // cells below read indexes 0 to 6 in that order, so the list must hold exactly seven days.
        String[] dayWeek = DateUtil.getDayWeek();   //这周星期一和星期天的日期
        List<String> ltDate = DateUtil.getDatesOfBetween(dayWeek[0], dayWeek[1], "yyyy-MM-dd");    //获取一个星期中的每天日期
        //周
        mTvMonday.setText(DateUtil.getWeekDayDesc("周",
                1) + "\n" + DateUtil.handlerTimeToTime(ltDate.get(0), "yyyy-MM-dd", "dd日"));
        mTvTuesday.setText(DateUtil.getWeekDayDesc("周",
                2) + "\n" + DateUtil.handlerTimeToTime(ltDate.get(1), "yyyy-MM-dd", "dd日"));
        mTvWednesday.setText(DateUtil.getWeekDayDesc("周",
                3) + "\n" + DateUtil.handlerTimeToTime(ltDate.get(2), "yyyy-MM-dd", "dd日"));
        mTvThursday.setText(DateUtil.getWeekDayDesc("周",
                4) + "\n" + DateUtil.handlerTimeToTime(ltDate.get(3), "yyyy-MM-dd", "dd日"));
        mTvFriday.setText(DateUtil.getWeekDayDesc("周",
                5) + "\n" + DateUtil.handlerTimeToTime(ltDate.get(4), "yyyy-MM-dd", "dd日"));
        mTvSaturday.setText(DateUtil.getWeekDayDesc("周",
                6) + "\n" + DateUtil.handlerTimeToTime(ltDate.get(5), "yyyy-MM-dd", "dd日"));
        // Sunday uses weekday index 0 for its label but list index 6 for its date, because the
        // date list runs Monday to Sunday while the weekday numbering starts at Sunday, the same
        // 0-for-Sunday numbering the adapter uses to place lessons.
        mTvSunday.setText(DateUtil.getWeekDayDesc("周",
                0) + "\n" + DateUtil.handlerTimeToTime(ltDate.get(6), "yyyy-MM-dd", "dd日"));
    }

    /**
     * First data load; the same presenter call is reused by the refresh action.
     */
    @Override
    public void lazyLoad() {
        mPresenter.getClassScheduleData();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_schedule;
    }

    /**
     * With maxSeq 0 the adapter gets no rows, and that empty grid is the case the "暂无课程" empty
     * view set at the end covers.
     */
    @Override
    public void showClassSchedule(int maxSeq, HashMap<String, List<ScheduleBean>> data) {
        mAdapter = new ScheduleAdapter(maxSeq, data);
        mRcvSchedule.setLayoutManager(new LinearLayoutManager(this));
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only filled cells carry a ScheduleBean in their tag, because the adapter clears
                // every tag before it binds a row, so tapping an empty cell does nothing.
                ScheduleBean classSchedule = (ScheduleBean) view.getTag();
                if (classSchedule != null) {
                    if (mPopupWindow == null) {
                        // Both sides are derived from the screen width; on a 1080-pixel-wide
                        // screen the popup is 864 wide and 756 tall for a big layout or 432 tall
                        // otherwise.
                        int height = SystemSizeHelper.isBigLayout(getResources()) ? (int) (ScreenUtil.getScreenWidth() * 0.7f) : (int) (ScreenUtil.getScreenWidth() * 0.4f);

                        mPopupWindow = new BasePopupWindow.Builder(ScheduleActivity.this)
                                .setWidth((int) (ScreenUtil.getScreenWidth() * 0.8f))
                                .setHeight(height)
                                .setContentViewId(R.layout.popup_schedule_detail)
                                .setBackgroundDim(false)
                                .build();
                    }
                    // The popup is shared across taps, so every field is set again on each tap to
                    // replace the previous lesson's text.
                    TextView txtTeacher = (TextView) mPopupWindow.getView(R.id.tv_teacher_name);
                    txtTeacher.setText("老师：" + classSchedule.getTeacherName());

                    TextView txtSubject = (TextView) mPopupWindow.getView(R.id.tv_subject_name);
                    txtSubject.setText("科目：" + classSchedule.getSubjectName());

                    TextView txtTime = (TextView) mPopupWindow.getView(R.id.tv_subject_time);

                    // Example: a begin time of "… 08:00:00" and an end time of "… 08:45:00" give
                    // "时间：08:00-08:45" followed by two spaces and the weekday of the course date.
                    // The dash appears only when both times are present.
                    StringBuffer stringBuffer = new StringBuffer();
                    stringBuffer.append("时间：");
                    if (classSchedule.getBeginTime() != null) {
                        stringBuffer.append(DateUtil.handlerTimeToTime(classSchedule.getBeginTime(), "yyyy-MM-dd HH:mm:ss", "HH:mm"));
                    }
                    if (classSchedule.getEndTime() != null) {
                        if (classSchedule.getBeginTime() != null) {
                            stringBuffer.append("-");
                        }
                        stringBuffer.append(DateUtil.handlerTimeToTime(classSchedule.getEndTime(), "yyyy-MM-dd HH:mm:ss", "HH:mm"));
                        // The weekday is added only when an end time exists. A course date that
                        // does not parse as yyyyMMdd is printed to the log, and the text is shown
                        // without a weekday.
                        SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
                        try {
                            Date date = df.parse(classSchedule.getCourseDate());
                            stringBuffer.append("  " + DateUtil.getWeekDescOfDate(date));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                    // When neither time is known, the period number is shown instead, for example
                    // seq "3" gives "第3节课".
                    if (classSchedule.getBeginTime() == null && classSchedule.getEndTime() == null) {
                        stringBuffer.append("第" + classSchedule.getSeq() + "节课");
                    }

                    txtTime.setText(stringBuffer.toString());

                    TextView tvRoom = (TextView) mPopupWindow.getView(R.id.tv_room);
                    tvRoom.setText("地点：" + classSchedule.getClassRoom());

                    mPopupWindow.showAtLocation(mRcvSchedule, Gravity.CENTER, 0, 0);
                }
            }
        });
        mRcvSchedule.setAdapter(mAdapter);
        // The empty view is attached after setAdapter, on the adapter that now backs the list.
        EmptyViewUtil.build(mRcvSchedule, mAdapter, "暂无课程");
    }

}
