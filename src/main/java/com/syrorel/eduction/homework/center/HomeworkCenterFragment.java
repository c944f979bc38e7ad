/*
 * Homework screen with a pending tab (chooseType 1), an all tab (chooseType 2), a pull-to-refresh
 * list and a popup calendar. Loading is handed to the host's HomeworkCenterDataListener. Lists
 * come back through the public deal methods, pass through the presenter, and return through the
 * HomeworkCenterView callbacks that fill the adapter. setSchoolCard and setCurrTime affect the
 * screen only if called before onBindView, which reads them to pick colors, the adapter style and
 * the starting tab. The calendar popup and its views are built on the first showDatePicker call,
 * so they stay null until then.
 */
package com.syrorel.eduction.homework.center;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.velveno.basebusiness.utils.ButCommonUtils;
import cn.com.velveno.core.base.fragments.BaseMvpFragment;
import cn.com.velveno.core.base.popup.BasePopupWindow;
import cn.com.velveno.core.utils.DateUtil;
import cn.com.velveno.core.utils.ScreenUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.haibin.calendarview.CalendarView;
import com.syrorel.educationcloud.R;
import com.syrorel.eduction.homework.bean.JobListBean;
import com.syrorel.eduction.homework.bean.JobListDetailBean;

import java.util.ArrayList;
import java.util.List;

public class HomeworkCenterFragment extends BaseMvpFragment<HomeWorkCenterPresenter> implements HomeworkCenterView, SwipeRefreshLayout.OnRefreshListener {
    public static int scrollPosion;

    @BindView(R.id.rcv_homework)
    RecyclerView mRcvHomework;
    @BindView(R.id.srl_homework)
    SwipeRefreshLayout mSrlHomework;

    /**
     * Created again in initView on each onBindView, with an empty list.
     */
    HomeworkCenterAdapter mAdapter;
    @BindView(R.id.tv_all)
    TextView mTvAll;
    @BindView(R.id.tv_tobe)
    TextView mTvTobe;
    @BindView(R.id.tv_all_line)
    TextView mTvAllLine;
    @BindView(R.id.tv_tobe_line)
    TextView mTvTobeLine;

    // 引入日期的相关控件
    TextView mTvMonth;
    ImageView mIvMonthLeft;
    ImageView mIvMonthRight;
    CalendarView mCvHomework;
    BasePopupWindow mPopupWindow;
    /**
     * Checked for null before each use; without it, loads, load-more and detail taps do nothing.
     */
    HomeworkCenterDataListener listener;
    boolean isSchoolCard=false;
    /**
     * 图标颜色
     */
    private int colorPrimary;

    public void setListener(HomeworkCenterDataListener listener){
        this.listener=listener;
    }

    public void setSchoolCard(boolean isSchoolCard){
        this.isSchoolCard=isSchoolCard;
    }

    @Override
    protected HomeWorkCenterPresenter createPresenter() {
        return new HomeWorkCenterPresenter(getContext());
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        mSrlHomework.setOnRefreshListener(this);
        colorPrimary = Color.parseColor(isSchoolCard ? "#5EA2FD" : "#74d2bb");
        // With no date from the host, the screen uses today and opens on the pending tab; a date
        // set through setCurrTime opens the all tab and onLazyInitData loads that date. On a later
        // rebind, mCurrTime is already filled, so this branch is skipped.
        if (mCurrTime==null){
            mCurrTime = DateUtil.getCurrTime("yyyy-MM-dd");
            chooseType = 1;
            mTvAll.setTextColor(Color.parseColor("#a7a7a7"));
            mTvAllLine.setBackgroundColor(mActivity.getResources().getColor(R.color.white));
            mTvTobe.setTextColor(colorPrimary);
            mTvTobeLine.setBackgroundColor(colorPrimary);
        }else {
            chooseType = 2;
            mTvTobe.setTextColor(Color.parseColor("#a7a7a7"));
            mTvTobeLine.setBackgroundColor(mActivity.getResources().getColor(R.color.white));
            mTvAll.setTextColor(colorPrimary);
            mTvAllLine.setBackgroundColor(colorPrimary);
        }
        initView();
    }

    @Override
    public Object setLayout() {
        return R.layout.fragment_homework_center;
    }

    @Override
    public void onLazyInitData() {
        // Loads the current tab for mCurrTime, matching the tab that onBindView highlighted.
        if (chooseType == 1) {
            getIncompleteList(mCurrTime);
        } else {
            loadHomeworkList(mCurrTime);
        }
    }

    public void initView() {
        List<JobListBean> jobListBeans = new ArrayList<>();
        mAdapter = new HomeworkCenterAdapter(jobListBeans, isSchoolCard);
        mRcvHomework.setLayoutManager(new LinearLayoutManager(mActivity));
        mRcvHomework.setAdapter(mAdapter);
        // Load-more requests are tied to this RecyclerView and forwarded to the listener.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMoreHomeworkList();
            }
        }, mRcvHomework);
        mAdapter.setMyListener(new HomeworkCenterAdapter.MyListener() {
            @Override
            public void toDetail(JobListDetailBean bean) {
                // isFastDoubleClick filters quick repeated taps, so a burst of taps opens only one
                // detail.
                if (listener != null && !ButCommonUtils.isFastDoubleClick()) {
                    listener.toDetail(bean);
                }
            }
        });

        // 设置空布局
        mAdapter.setEmptyView(R.layout.layout_empty_homework, mRcvHomework);
    }

    public void dealincompleteList(List<JobListBean> jobList){
        mPresenter.dealincompleteList(jobList);
    }

    /**
     * 处理作业数据
     *
     * @param jobList 作业数据列表
     */
    public void dealHomeworkData(List<JobListBean> jobList) {
        mPresenter.dealHomeworkData(jobList);
    }

    /**
     * 处理追加作业数据
     *
     * @param jobList 作业数据列表
     */
    public void dealAppendHomeworkData(List<JobListBean> jobList) {
        mPresenter.dealAppendHomeworkData(jobList);
    }

    /**
     * 1 is the pending tab and 2 the all tab; it is passed to the presenter as status, which
     * decides whether a finished item is removed or relabelled.
     */
    private int chooseType = 1;

    /**
     * 修改作业状态
     *
     * @param subjectName 作业详情的 id
     * @param type        新的作业状态
     */
    public void changeHomeworkData(String subjectName, int type) {
        mPresenter.changeHomeworkData(subjectName, type,chooseType);
    }

    /**
     * Query date for refresh and tab switches. A date confirmed in the calendar loads once but
     * does not replace this value, so a later refresh goes back to it.
     */
    String mCurrTime = null;

    public void setCurrTime(String cureentTime) {
        this.mCurrTime = cureentTime;
    }

    /**
     * 加载未完成的作业
     *
     * @param subjectName 查询日期
     */
    public void getIncompleteList(String subjectName) {
        // The argument is the date string passed on unchanged to the listener.
        if (listener != null){
            listener.getIncompleteList(subjectName);
        }
    }

    @Override
    public void loadHomeworkList(String subjectName) {

        if (listener != null){
            listener.loadHomeworkList(subjectName);
        }
    }

    /**
     * 加载更多作业
     */
    private void loadMoreHomeworkList() {

        if (listener != null){
            listener.loadMoreHomeworkList();
        }
    }

    /**
     * 显示日期选择器
     */
    public void showDatePicker() {
        // The popup and all its listeners are built once, and later calls only show it again.
        if (mPopupWindow == null) {
            mPopupWindow = new BasePopupWindow.Builder(mActivity)
                    .setContentViewId(R.layout.popup_date_picker)
                    .setBackgroundDim(true)
                    .setAnimationStyle(R.style.anim_panel_fade_in_fade_out)
                    .build();
            mTvMonth = mPopupWindow.getView(R.id.tv_month);
            mIvMonthLeft = mPopupWindow.getView(R.id.iv_month_left);
            mIvMonthLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Scrolling fires onMonthChange, which updates the month label and lets the
                    // presenter set the arrow visibility.
                    mCvHomework.scrollToPre();
                }
            });
            mIvMonthRight = mPopupWindow.getView(R.id.iv_month_right);
            mIvMonthRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mCvHomework.scrollToNext();
                }
            });
            mCvHomework = mPopupWindow.getView(R.id.cv_homework);
            // 设置日历项高度
            mCvHomework.setCalendarItemHeight(ScreenUtil.dip2px(mActivity, 30));
            mCvHomework.setSelectSingleMode();
            mCvHomework.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
                @Override
                public void onMonthChange(int year, int month) {
                    mTvMonth.setText(DateUtil.getFormatMonth(year, month, "yyyy年MM月"));
                    mPresenter.checkMonthChange(year, month);
                }
            });
            mPopupWindow.getView(R.id.bt_submit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The selected calendar's text is read as yyyyMMdd and reformatted to
                    // yyyy-MM-dd; this calls loadHomeworkList on either tab and does not change
                    // chooseType.
                    String dateStr = DateUtil.handlerTimeToTime(mCvHomework.getSelectedCalendar().toString(), "yyyyMMdd", "yyyy-MM-dd");
                    loadHomeworkList(dateStr);
                    mPopupWindow.dismiss();
                }
            });
            // Must run after mCvHomework is assigned, because the presenter calls setRange on it;
            // it also stores the upper bound that checkMonthChange compares against.
            mPresenter.initRange();
        }
        mPopupWindow.showAtLocation(mRcvHomework, Gravity.CENTER, 0, 0);
    }

    @Override
    public void setNextMonthVisibility(int visibility) {
        // These setters touch popup views, so they work only after showDatePicker has built the
        // popup; the presenter calls them from initRange and checkMonthChange, which are reached
        // only from popup code.
        mIvMonthRight.setVisibility(visibility);
    }

    @Override
    public void setPreMonthVisibility(int visibility) {
        mIvMonthLeft.setVisibility(visibility);
    }

    @Override
    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        mCvHomework.setRange(minYear, minMonth, minDay, maxYear, maxMonth, maxDay);
    }

    @Override
    public void showincompleteList(List<JobListBean> jobList) {
        // Remembers the date for doError: the calendar's selection once the popup exists,
        // otherwise mCurrTime.
        if (mCvHomework == null) {
            mCurrentDate = mCurrTime;
        } else {
            mCurrentDate = DateUtil.handlerTimeToTime(mCvHomework.getSelectedCalendar().toString(), "yyyyMMdd", "yyyy-MM-dd");
        }

        mAdapter.setNewData(jobList);
        // Load-more is switched off because the pending list has no further pages.
        canLoadMore(false);
    }

    @Override
    public void showHomeworkList(List<JobListBean> jobList) {
        // 以选择时间为基准
        if (mCvHomework == null) {
            mCurrentDate = mCurrTime;
        } else {
            mCurrentDate = DateUtil.handlerTimeToTime(mCvHomework.getSelectedCalendar().toString(), "yyyyMMdd", "yyyy-MM-dd");
        }
        // 先记住当前加载更多的状态
        boolean loadMoreEnable = mAdapter.isLoadMoreEnable();
        mAdapter.setNewData(jobList);
        // 恢复状态
        canLoadMore(loadMoreEnable);
    }

    /**
     * 当前时间
     */
    private String mCurrentDate;

    /**
     * 处理错误、如果此时选择日期，则应该跳转到已选择时间
     */
    public void doError() {
        // Splits mCurrentDate on "-" into year, month and day, or uses today when it is empty, and
        // scrolls the calendar there. A malformed date, or a calendar that was never built,
        // throws; the exception is caught and printed.
        try {
            int year;
            int month;
            int day;
            if (!TextUtils.isEmpty(mCurrentDate)) {
                String[] temp = mCurrentDate.split("-");
                year = Integer.parseInt(temp[0]);
                month = Integer.parseInt(temp[1]);
                day = Integer.parseInt(temp[2]);
            } else {
                year = DateUtil.getYear();
                month = DateUtil.getMonth();
                day = DateUtil.getDay();
            }
            // 刷新某个时间点的日历界面
            mCvHomework.scrollToCalendar(year, month, day);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void canLoadMore(boolean canLoadMore) {
        // The host can call this before initView has created the adapter.
        if (mAdapter != null) {
            mAdapter.setEnableLoadMore(canLoadMore);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Closes the popup when the fragment detaches, so its window does not outlive the
        // fragment.
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }

    @Override
    public void onRefresh() {
        // The spinner stops at once; the reload itself goes through the listener for the current
        // tab.
        mSrlHomework.setRefreshing(false);

        if (chooseType == 1) {
            getIncompleteList(mCurrTime);
        } else {
            loadHomeworkList(mCurrTime);
        }
    }

    @OnClick({R.id.ll_tobe, R.id.ll_all})
    public void onClick(View view) {
        // Recolors the tabs and reloads only when switching to the other tab; tapping the active
        // tab only sets chooseType again.
        if (view.getId() == R.id.ll_tobe) {
            if (chooseType != 1) {
                mTvAll.setTextColor(Color.parseColor("#a7a7a7"));
                mTvAllLine.setBackgroundColor(mActivity.getResources().getColor(R.color.white));
                mTvTobe.setTextColor(colorPrimary);
                mTvTobeLine.setBackgroundColor(colorPrimary);

                getIncompleteList(mCurrTime);
            }
            chooseType = 1;
        } else if (view.getId() == R.id.ll_all) {
            if (chooseType != 2) {
                mTvAll.setTextColor(colorPrimary);
                mTvAllLine.setBackgroundColor(colorPrimary);
                mTvTobe.setTextColor(Color.parseColor("#a7a7a7"));
                mTvTobeLine.setBackgroundColor(mActivity.getResources().getColor(R.color.white));

                loadHomeworkList(mCurrTime);
            }
            chooseType = 2;
        }
    }

}
