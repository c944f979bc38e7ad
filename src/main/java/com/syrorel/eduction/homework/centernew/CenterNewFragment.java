/*
 * Shows a scrollable list of homework grouped by publish date, with a popup calendar for choosing
 * the date the list runs up to. Fetching is handed to a HomeworkCenterDataListener. Whoever owns
 * that listener passes raw JobListBean lists back through dealHomeworkData, dealAppendHomeworkData
 * or changeHomeworkData. The presenter converts them and calls showHomeworkList, which updates the
 * hint and the adapter. setListener, setSchoolCard and setCurrTime only take full effect if called
 * before the view is bound and the first list is shown.
 */
package com.syrorel.eduction.homework.centernew;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.velveno.basebusiness.utils.ButCommonUtils;
import cn.com.velveno.core.base.fragments.BaseMvpFragment;
import cn.com.velveno.core.base.popup.BasePopupWindow;
import cn.com.velveno.core.utils.DateUtil;
import cn.com.velveno.core.utils.EmptyViewUtil;
import cn.com.velveno.core.utils.ScreenUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.haibin.calendarview.CalendarView;
import com.syrorel.eduction.homework.R;
import com.syrorel.eduction.homework.R2;
import com.syrorel.eduction.homework.bean.HomeWorkBean;
import com.syrorel.eduction.homework.bean.JobListBean;
import com.syrorel.eduction.homework.bean.JobListDetailBean;
import com.syrorel.eduction.homework.center.HomeworkCenterDataListener;

import java.util.List;

public class CenterNewFragment extends BaseMvpFragment<CenterNewPresenter> implements CenterNewView, SwipeRefreshLayout.OnRefreshListener {


    @BindView(R2.id.rcv_homework)
    RecyclerView mRcvHomework;
    @BindView(R2.id.tv_hint)
    TextView mTvHint;
    @BindView(R2.id.srl_homework)
    SwipeRefreshLayout mSrlHomework;
    /**
     * The rows last handed to the adapter, replaced wholesale on every showHomeworkList call.
     */
    private List<HomeWorkBean> mWorkBeanList;

    /**
     * Popup views stay null until showDatePicker first runs; the presenter's visibility and range
     * callbacks need them to exist.
     */
    TextView mTvMonth;
    ImageView mIvMonthLeft;
    ImageView mIvMonthRight;

    CalendarView mCvHomework;
    BasePopupWindow mPopupWindow;
    CenterNewAdapter mAdapter;
    HomeworkCenterDataListener listener;
    /**
     * The yyyy-MM-dd date shown in the hint, set by showHomeworkList; onRefresh reloads with it
     * and doError scrolls the calendar back to it.
     */
    private String mCurrentDate;

    /**
     * Static, so it is shared by every instance of this fragment; it is reset to 0 on lazy init
     * and on refresh, and scrollToPosition scrolls to it.
     */
    public static int scrollPosion;

    public void setListener(HomeworkCenterDataListener listener) {
        this.listener = listener;
    }

    /**
     * Read when the adapter is first created and in setHint, so changing it after the first list
     * only affects the hint's text size.
     */
    boolean isSchoolCard = false;

    public void setSchoolCard(boolean schoolCard) {
        isSchoolCard = schoolCard;
    }

    /**
     * The starting date in yyyy-MM-dd form; if it is still null when the view is bound, today's
     * date is used.
     */
    String mCurrTime = null;

    public void setCurrTime(String mCurrTime) {
        this.mCurrTime = mCurrTime;
    }

    @Override
    protected CenterNewPresenter createPresenter() {
        return new CenterNewPresenter(getContext());
    }


    @Override
    public Object setLayout() {
        return R.layout.fragment_center_new;

    }


    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View contentView) {
        mSrlHomework.setOnRefreshListener(this);
        // Only fills a default, so a date supplied through setCurrTime beforehand wins.
        if (mCurrTime == null) {
            mCurrTime = DateUtil.getCurrTime("yyyy-MM-dd");
        }
    }

    @OnClick(R2.id.tv_hint)
    public void onClick(View view) {
        // The id check guards against the handler being reached from another view.
        if (view.getId() == R.id.tv_hint) {
            showDatePicker();
        }
    }

    /**
     * The first load starts at the top of the list and uses the starting date.
     */
    @Override
    public void onLazyInitData() {
        scrollPosion = 0;
        loadHomeworkList(mCurrTime);
    }


    /**
     * Entry point for the listener's owner; the presenter replaces its stored list and comes back
     * through showHomeworkList.
     */
    public void dealHomeworkData(List<JobListBean> jobListBeans) {
        mPresenter.dealHomeworkData(jobListBeans);
    }

    /**
     * The presenter appends to the list stored by dealHomeworkData, so that call must come first.
     */
    public void dealAppendHomeworkData(List<JobListBean> jobListBeans) {
        mPresenter.dealAppendHomeworkData(jobListBeans);
    }

    /**
     * Rebuilds every row after setting subStatus on each detail whose id matches.
     */
    public void changeHomeworkData(String id, int subStatus) {
        mPresenter.changeHomeworkData(id, subStatus);
    }

    /**
     * listener is read without a null check, so setListener must have been called before the first
     * list is shown; a colour of 0 keeps the current background.
     */
    public void setHint(String time) {
        int hintColor = listener.getHintColor();
        if (hintColor != 0) {
            mTvHint.setBackgroundColor(hintColor);
        }
        mTvHint.setText(time);
        if (isSchoolCard) {
            mTvHint.setTextSize(16f);
        }
    }


    @Override
    public void loadHomeworkList(String time) {
        // With no listener set, nothing is requested.
        if (listener != null) {
            listener.loadHomeworkList(time);
        }
    }

    private void loadMoreHomeworkList() {
        if (listener != null) {
            listener.loadMoreHomeworkList();
        }
    }

    /**
     * The popup and its listeners are built once and later calls only show it again; initRange
     * runs last because setRange writes to mCvHomework.
     */
    public void showDatePicker() {
        if (mPopupWindow == null) {
            mPopupWindow = new BasePopupWindow.Builder(mActivity)
                    .setContentViewId(R.layout.popup_date_picker)
                    .setBackgroundDim(true)
                    .setAnimationStyle(R.style.anim_panel_fade_in_fade_out)
                    .build();
            mTvMonth = mPopupWindow.getView(R.id.tv_month);
            mIvMonthLeft = mPopupWindow.getView(R.id.iv_month_left);
            // Arrow clicks reach mCvHomework, which is assigned below; it is set before the popup
            // is first shown, so it is ready by the time a click can happen.
            mIvMonthLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCvHomework.scrollToPre();
                }
            });
            mIvMonthRight = mPopupWindow.getView(R.id.iv_month_right);
            mIvMonthRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCvHomework.scrollToNext();
                }
            });
            mCvHomework = mPopupWindow.getView(R.id.cv_homework);
            // A 30dp row height converted to pixels for this screen.
            mCvHomework.setCalendarItemHeight(ScreenUtil.dip2px(mActivity, 30));

            mCvHomework.setSelectSingleMode();
            mCvHomework.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
                @Override
                public void onMonthChange(int year, int month) {
                    // Updates the title and lets the presenter hide whichever arrow sits at an
                    // edge of the allowed range.
                    mTvMonth.setText(DateUtil.getFormatMonth(year, month, "yyyy年MM月"));
                    mPresenter.checkMonthChange(year, month);
                }
            });
            mPopupWindow.getView(R.id.bt_submit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The selected calendar's text is read as yyyyMMdd and turned into yyyy-MM-dd,
                    // the format the listener and the hint use.
                    loadHomeworkList(DateUtil.handlerTimeToTime(mCvHomework.getSelectedCalendar().toString(), "yyyyMMdd", "yyyy-MM-dd"));
                    mPopupWindow.dismiss();
                }
            });
            mPresenter.initRange();
        }
        // Anchored to mTvHint only to get a window token; Gravity.CENTER with zero offsets centres
        // the popup.
        mPopupWindow.showAtLocation(mTvHint, Gravity.CENTER, 0, 0);
    }

    /**
     * Called through checkMonthChange after the popup exists.
     */
    @Override
    public void setNextMonthVisibility(int visibility) {
        mIvMonthRight.setVisibility(visibility);
    }

    @Override
    public void setPreMonthVisibility(int visibility) {
        mIvMonthLeft.setVisibility(visibility);
    }

    @Override
    public void setRange(int minYear, int minYearMonth, int minYearDay, int maxYear, int maxYearMonth, int maxYearDay) {
        mCvHomework.setRange(minYear, minYearMonth, minYearDay, maxYear, maxYearMonth, maxYearDay);
    }

    @Override
    public void showHomeworkList(List<HomeWorkBean> beans) {
        // Before the popup has ever opened there is no calendar selection, so the starting date
        // labels the list.
        if (mCvHomework == null) {
            mCurrentDate = mCurrTime;
        } else {
            mCurrentDate = DateUtil.handlerTimeToTime(mCvHomework.getSelectedCalendar().toString(), "yyyyMMdd", "yyyy-MM-dd");
        }
        setHint(mCurrentDate + "及之前的作业：");

        mWorkBeanList = beans;

        // The first call creates and wires the adapter; later calls only swap its data.
        if (mAdapter == null) {

            mAdapter = new CenterNewAdapter(mWorkBeanList, isSchoolCard);
            mRcvHomework.setLayoutManager(new LinearLayoutManager(mActivity));
            mRcvHomework.setAdapter(mAdapter);

            mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    loadMoreHomeworkList();
                }
            }, mRcvHomework);

            mAdapter.setMyListener(new CenterNewAdapter.MyListener() {
                @Override
                public void toDetail(JobListDetailBean listBean) {
                    // Double-click filtering stops one tap from opening the detail twice.
                    if (listener != null && !ButCommonUtils.isFastDoubleClick()) {
                        listener.toDetail(listBean);
                    }
                }
            });

            // Adds the empty-list view with its fixed text to the adapter.
            EmptyViewUtil.build(mRcvHomework, mAdapter, "暂无作业");

        } else {
            // The load-more flag is read before setNewData and put back after, so replacing the
            // data leaves load-more as it was.
            boolean loadMoreEnabled = mAdapter.isLoadMoreEnable();
            mAdapter.setNewData(mWorkBeanList);
            canLoadMore(loadMoreEnabled);
        }
    }

    /**
     * Moves the calendar back to the last shown date, or to today if none was shown, after a
     * failed load.
     */
    public void doError() {
        try {
            if (!TextUtils.isEmpty(mCurrentDate)) {
                // Expects yyyy-MM-dd, so the parts come out as year, month and day in that order.
                String[] split = mCurrentDate.split("-");
                int currentYear = Integer.parseInt(split[0]);
                int currentMonth = Integer.parseInt(split[1]);
                int currentDay = Integer.parseInt(split[2]);
                mCvHomework.scrollToCalendar(currentYear, currentMonth, currentDay);
            } else {
                int currentYear = DateUtil.getYear();
                int currentMonth = DateUtil.getMonth();
                int currentDay = DateUtil.getDay();
                mCvHomework.scrollToCalendar(currentYear, currentMonth, currentDay);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void scrollToPosition(int position) {
        if (mRcvHomework != null) {
            mRcvHomework.smoothScrollToPosition(scrollPosion);
        }
    }

    /**
     * Before the first list is shown there is no adapter, and the call does nothing.
     */
    public void canLoadMore(boolean loadMore) {
        if (mAdapter != null) {
            mAdapter.setEnableLoadMore(loadMore);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dismissing here keeps the popup from staying on screen after the fragment leaves its
        // activity.
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }

    @Override
    public void onRefresh() {
        // The spinner stops at once. The reload reuses the date last shown in the hint, or
        // mCurrTime if no list has been shown yet.
        mSrlHomework.setRefreshing(false);
        // A refresh starts again from the top of the list.
        scrollPosion = 0;
        loadHomeworkList(mCurrentDate != null ? mCurrentDate : mCurrTime);
    }
}
