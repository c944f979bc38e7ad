/*
 * Shows a student's attendance as a month calendar above a horizontal pager of day pages, each
 * listing that day's records. The activity asks its presenter for month status marks, day-page
 * lists and day records, and the results come back through the AttendanceView callbacks it
 * implements. Calendar taps, month changes, arrow clicks and page swipes all lead back into the
 * presenter, which keeps the selected day and the visible page in step. showPageList must run
 * before showAttendance or scrollToPagePosition, because both use the page adapter that it
 * creates.
 */
package com.syrorel.educationcloud.ui.attendance;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.velveno.basebusiness.utils.ButCommonUtils;
import cn.com.velveno.core.base.mvp.BaseMvpActivity;
import cn.com.velveno.core.utils.DateUtil;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.AttendanceBean;
import com.syrorel.educationcloud.util.AccountHelper;
import com.syrorel.educationcloud.util.ArrearsHelper;
import com.syrorel.educationcloud.util.ModuleUtils;
import com.syrorel.educationcloud.util.PermissionsDialogHelper;
import com.syrorel.educationcloud.util.TitleLayoutUtil;
import com.syrorel.educationcloud.view.BetterGestureRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * des 考勤详情
 **/
@Route(path = AttendanceActivity.path)
public class AttendanceActivity extends BaseMvpActivity<AttendancePresenter> implements AttendanceView {

    public static final String path = "/Attendance/AttendanceActivity";
    /**
     * Action index given to the title bar's leave text; the title listener compares against it and
     * handles index 0 as back.
     */
    private static final int LEAVE = 1;
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.cv_attendance)
    CalendarView mCvAttendance;//日历控件
    @BindView(R.id.rcv_page_attendance)
    BetterGestureRecyclerView mRcvPageAttendance;//日历底部分页控件
    @BindView(R.id.tv_month)
    TextView mTvMonth;//当前日历上方显示的 月
    @BindView(R.id.iv_month_right)
    ImageView mIvMonthRight;//月切换箭头：右
    @BindView(R.id.iv_month_left)
    ImageView mIvMonthLeft;//月切换箭头：左
    AttendancePageAdapter mPageAdapter;//日历底部再分明细分页适配器
    AttendanceAdapter mAdapter;//考勤明细详情的适配器
    /**
     * Optional day in yyyy-MM-dd form, injected from the "item_data" extra; null means open on
     * today.
     */
    @Autowired(name = "item_data")
    public String date;

    @Override
    protected AttendancePresenter createPresenter() {
        return new AttendancePresenter(this);
    }

    @Override
    protected void isRestart(@Nullable Bundle savedInstanceState) {
        PermissionsDialogHelper.hasRefuse(savedInstanceState, this);
    }

    @Override
    public void onBindView() {
        //如果当前账号开启了有请假菜单权限，则显示和可点击标题栏的请假文本
        if (ModuleUtils.isShowLeave(AccountHelper.getInstance().getStudentData().getAppMenuList())) {
            // The leave text is added only when the account's menu list enables it; otherwise the
            // else branch shows a plain title with no action listener.
            TitleLayoutUtil.loadDefaultTitleLayout(this, mRlTitle, getString(R.string.txt_home_attendance))
                    .addRightText(getString(R.string.txt_leave), LEAVE)
                    .setActionListener((index) -> {
                        if (index == LEAVE) {
                            // Rapid repeat taps are dropped before any request goes out.
                            if (ButCommonUtils.isFastDoubleClick()) return;
                            // Only a false result from the status check lets the leave-permission
                            // request proceed.
                            if (!ArrearsHelper.getInstance().toastWithSimStatus(true)) {
                                //获取请假的权限列表
                                mPresenter.getLeavePermission();
                            }
                        } else if (index == 0) {
                            finish();
                        }
                    });
        } else {
            TitleLayoutUtil.loadDefaultTitleLayout(this, mRlTitle, getString(R.string.txt_home_attendance));
        }
        // Label starts at the current month; the month-change listener keeps it in step
        // afterwards.
        mTvMonth.setText(DateUtil.getCurrTime("yyyy年MM月"));//显示当前月
        mCvAttendance.setSelectSingleMode();//设置日历的单选模式
        // Every month change, from a swipe or an arrow button, relabels the header, reloads that
        // month's status marks and re-checks which arrows may show.
        mCvAttendance.setOnMonthChangeListener((year, month) -> {
            mTvMonth.setText(DateUtil.getFormatMonth(year, month, "yyyy年MM月"));
            //获取当前日历所显示的月中有考勤状态的日期列表
            mPresenter.getMonthAttendanceStatus(DateUtil.getFormatMonth(year, month, "yyyy-MM"));
            //检查是否可以切换回前一个月或下一个月
            mPresenter.checkMonthChange(year, month);
        });
        mCvAttendance.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {

            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                // Only user taps (isClick true) load data; selections reported with isClick false
                // do nothing here.
                if (isClick) {
                    //获取考勤明细的日期列表
                    mPresenter.getPageDateData(DateUtil.getFormatMonth(calendar.getYear(), calendar.getMonth(), "yyyy-MM"));
                    //获取指定日期的考勤明细列表
                    mPresenter.selectCalendar(calendar);
                }
            }
        });
    }


    //清除日历和考勤明细的选中项
    private void clearSelect() {
        // Resets the calendar selection and empties both lists; either adapter may still be null
        // if no data has arrived yet.
        mCvAttendance.clearSingleSelect();
        if (mPageAdapter != null) {
            mPageAdapter.setNewData(null);
        }
        if (mAdapter != null) {
            mAdapter.setNewData(null);
        }
    }

    @OnClick({R.id.iv_month_left, R.id.iv_month_right})
    public void onClick(View view) {
        // Any other id, which in the binding can only be iv_month_right, moves forward one month.
        if (view.getId() == R.id.iv_month_left) {
            mCvAttendance.scrollToPre();
        } else {
            mCvAttendance.scrollToNext();
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_attendance;
    }

    @Override
    public void lazyLoad() {
        ArrearsHelper.getInstance().toastWithSimStatus(false);
        mPresenter.initRange();
        // A date passed in through the route opens the screen on that day instead of today.
        if (date != null) {
            try {
                // date must split into three numeric parts; fewer parts or non-numbers throw, the
                // catch only logs, and then no data is requested at all.
                String[] dates = date.split("-");
                mCvAttendance.scrollToCalendar(Integer.parseInt(dates[0]), Integer.parseInt(dates[1]), Integer.parseInt(dates[2]));
                // The day is converted to its yyyy-MM month for the page list and the status
                // marks, while the record list uses the full day.
                mPresenter.getPageDateData(DateUtil.handlerTimeToTime(date, "yyyy-MM-dd", "yyyy-MM"));
                mPresenter.getMonthAttendanceStatus(DateUtil.handlerTimeToTime(date, "yyyy-MM-dd", "yyyy-MM"));
                mPresenter.getAttendance(date);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Without an incoming date, the same three loads run for the current month and today.
            mPresenter.getPageDateData(DateUtil.getCurrTime("yyyy-MM"));
            mPresenter.getMonthAttendanceStatus(DateUtil.getCurrTime("yyyy-MM"));//获取当前月的考勤状态
            mPresenter.getAttendance(DateUtil.getCurrDay());//默认加载当天的考勤明细列表
        }
    }

    @Override
    public void showSchemeDate(Map<String, Calendar> schemeDate) {
        mCvAttendance.setSchemeDate(schemeDate);
    }

    @Override
    public void setRange(int startY, int startM, int startD, int endY, int endM, int endD) {
        mCvAttendance.setRange(startY, startM, startD, endY, endM, endD);
    }

    @Override
    public void setNextMonthVisibility(int visibility) {
        mIvMonthRight.setVisibility(visibility);
    }

    @Override
    public void setPreMonthVisibility(int visibility) {
        mIvMonthLeft.setVisibility(visibility);
    }

    @Override
    public void showPageList(List<String> list) {
        // The first call builds the pager once (adapter, horizontal layout, idle listener, snap
        // helper); later calls only swap the data, so the listener and snap helper are never
        // attached twice.
        if (null == mPageAdapter) {
            mPageAdapter = new AttendancePageAdapter(list);
            mRcvPageAttendance.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            mRcvPageAttendance.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    // 0 is RecyclerView.SCROLL_STATE_IDLE: when a swipe settles, the first visible
                    // page's date is parsed, the calendar moves to that day and the presenter gets
                    // the new selection; any failure while reading or parsing that date is
                    // swallowed.
                    if (newState == 0) {
                        try {
                            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                            String mDate = mPageAdapter.getItem(layoutManager.findFirstVisibleItemPosition());
                            int[] ymd = DateUtil.parseDateSplit(mDate, "yyyy-MM-dd");
                            mCvAttendance.scrollToCalendar(ymd[0], ymd[1], ymd[2]);
                            mPresenter.selectCalendar(mCvAttendance.getSelectedCalendar());
                        } catch (Exception ignored) {
                        }
                    }
                }
            });
            mRcvPageAttendance.setAdapter(mPageAdapter);//绑定适配器
            // Snapping makes a swipe settle on exactly one page, so the first visible item is the
            // page the user stopped on.
            PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();//设置RecyclerView滑动时成整页滑动
            pagerSnapHelper.attachToRecyclerView(mRcvPageAttendance);
        } else {
            mPageAdapter.setNewData(list);
        }
        // Re-aligns the pager with whatever day the calendar currently has selected.
        scrollToPagePosition(mCvAttendance.getSelectedCalendar());
    }

    @Override
    public void scrollToPagePosition(Calendar calendar) {
        // Finds the page by text match, so page entries must use the format getFormatDay produces,
        // or indexOf yields -1; mPageAdapter must already exist.
        String date = DateUtil.getFormatDay(calendar.getYear(), calendar.getMonth(), calendar.getDay());
        mRcvPageAttendance.scrollToPosition(mPageAdapter.getData().indexOf(date));
    }

    @Override
    public void showAttendance(List<AttendanceBean> list) {
        // The first call creates the detail adapter and hands it to the page adapter, which shows
        // this one adapter inside every page; mPageAdapter must already exist.
        if (null == mAdapter) {
            mAdapter = new AttendanceAdapter(list);
            mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                // The tapped row's position is mapped to an index among photo rows only, because
                // the preview list from getUrls skips rows without a photo.
                mPresenter.imagePreview(getPosition(position), getUrls());
            });
            mPageAdapter.setContentAdapter(mAdapter);
        } else {
            mAdapter.setNewData(list);
        }
    }

    /**
     * Collects photo URLs in row order and skips null or empty ones, so its indices match those
     * from getPosition.
     */
    private ArrayList<String> getUrls() {
        ArrayList<String> urlList = new ArrayList<>();
        int size = mAdapter.getItemCount();
        for (int i = 0; i < size; i++) {
            AttendanceBean bean = mAdapter.getItem(i);
            if (bean.getPhotoUrl() != null && !"".equals(bean.getPhotoUrl())) {
                urlList.add(bean.getPhotoUrl());
            }
        }
        return urlList;
    }

    /**
     * Counts the photo rows before currPos; for rows [photo, none, photo], a tap on row 2 gives 1,
     * which is the second URL in getUrls.
     */
    private int getPosition(int currPos) {
        int count = 0;
        for (int i = 0; i < currPos; i++) {
            AttendanceBean bean = mAdapter.getItem(i);
            if (bean.getPhotoUrl() != null && !"".equals(bean.getPhotoUrl())) {
                count += 1;
            }
        }
        return count;
    }
}
