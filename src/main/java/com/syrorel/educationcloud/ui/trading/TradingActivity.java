/*
 * Shows the student's balance and device number above a pull-to-refresh, paged list of trading
 * records, with a status filter popup and a date-range popup. The activity only draws and forwards
 * events. Recharge, filter choices, date edits, submit, refresh and load-more all go to
 * TradingPresenter, which answers through TradingView methods such as showTradingList,
 * appendTradingList, setCanLoadMore, setBeginText and setPickerData. Both popups are built on
 * their first showing and reused afterwards. Opening one sets the window alpha to 0.5, and its
 * dismiss listener restores full alpha through touchAllButton or touchTimeButton.
 */
package com.syrorel.educationcloud.ui.trading;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.velveno.basebusiness.utils.ButCommonUtils;
import cn.com.velveno.core.base.mvp.BaseMvpActivity;
import cn.com.velveno.core.base.popup.BasePopupWindow;
import cn.com.velveno.core.divider.DividerConstants;
import cn.com.velveno.core.divider.DividerItemDecoration;
import cn.com.velveno.core.divider.HorizontalDividerLookup;
import cn.com.velveno.core.utils.EmptyViewUtil;
import cn.com.velveno.core.utils.ScreenUtil;
import cn.com.velveno.core.utils.SystemSizeHelper;
import cn.com.velveno.core.views.DatePicker;
import cn.com.velveno.core.views.TitleLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.TradingBean;
import com.syrorel.educationcloud.util.AccountHelper;
import com.syrorel.educationcloud.util.ArrearsHelper;
import com.syrorel.educationcloud.util.PermissionsDialogHelper;
import com.syrorel.educationcloud.util.TitleLayoutUtil;

import java.util.Date;
import java.util.List;

/**
 * 消费交易界面
 */
@Route(path = TradingActivity.path)
public class TradingActivity extends BaseMvpActivity<TradingPresenter> implements TradingView, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Action id given to the title bar's right-hand text. The title listener treats id 0 as back
     * and finishes the activity.
     */
    private static final int ACTION_RECHARGE = 1;//充值
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;

    @BindView(R.id.ll_status)
    LinearLayout mLlStatus;
    @BindView(R.id.ll_time)
    LinearLayout mLlTime;
    @BindView(R.id.tv_balance)
    TextView mTvBalance;

    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.srl_trading)
    SwipeRefreshLayout mSrlTrading;
    @BindView(R.id.rcv_trading)
    RecyclerView mRcvTrading;
    @BindView(R.id.tv_ipass_num)
    TextView mTvIpass;

    /**
     * Each popup is created on its first showing and kept for the activity's lifetime, so its
     * listeners are attached only once.
     */
    private BasePopupWindow mPopupWindowStatus;
    private BasePopupWindow mPopupWindowTime;
    private TradingAdapter mAdapter;

    /**
     * Views inside the time popup. They stay null until showWindowTime first runs, which is why
     * setPickerData checks mDpDate before using it.
     */
    private DatePicker mDpDate;
    private TextView mTvTimeBegin;
    private TextView mTvTimeEnd;
    private View mVLineBegin;
    private View mVLineEnd;

    public static final String path = "/Trading/TradingActivity";

    @Override
    protected TradingPresenter createPresenter() {
        return new TradingPresenter(this);
    }

    @Override
    protected void isRestart(@Nullable Bundle savedInstanceState) {
        // On recreation, the restored state is passed to PermissionsDialogHelper.
        PermissionsDialogHelper.hasRefuse(savedInstanceState, this);
    }

    @Override
    public void onBindView() {
        // The title bar gets a recharge text whose tap passes through a double-tap guard and then
        // the arrears check.
        TitleLayoutUtil.loadDefaultTitleLayout(this, mRlTitle,
                getString(R.string.txt_home_trading))
                .addRightText(getString(R.string.txt_recharge), ACTION_RECHARGE)
                .setActionListener(new TitleLayout.onActionListener() {
                    @Override
                    public void action(int actionId) {
                        switch (actionId) {
                            case 0:
                                finish();
                                break;
                            case ACTION_RECHARGE:
                                // A second tap in quick succession is ignored, so one recharge
                                // flow is not started twice.
                                if (ButCommonUtils.isFastDoubleClick()) {
                                    return;
                                }
                                // Recharge is started only when toastWithSimStatus(true) returns
                                // false; a true result blocks it.
                                if (!ArrearsHelper.getInstance().toastWithSimStatus(true)) {
                                    mPresenter.toRecharge();
                                }
                                break;
                        }
                    }
                });
        mSrlTrading.setOnRefreshListener(this);
        setIpass();//显示设备号
    }

    @Override
    public int getLayout() {
        // Big-screen configurations load a separate layout. Both layouts need every id bound in
        // TradingActivity_ViewBinding, because a missing id throws during binding.
        if (SystemSizeHelper.isBigLayout(getResources())) {
            return R.layout.activity_trading_big;
        }
        return R.layout.activity_trading;

    }

    @Override
    public void lazyLoad() {
        // Called with false and its result ignored, so the status check runs on first load without
        // blocking anything.
        ArrearsHelper.getInstance().toastWithSimStatus(false);
        // Resets the filter bar to its default look: status highlighted, both arrows down, full
        // window alpha.
        touchAllButton(false);
        // The presenter sets up its date range first, then the balance is requested.
        mPresenter.initTradingDateRange();
        mPresenter.getStudentBalance();//获取余额
    }

    /**
     * Each tap on the filter bar highlights the tapped button with an up arrow before its popup
     * opens.
     */
    @OnClick({R.id.ll_status, R.id.ll_time})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_status:
                touchAllButton(true);
                showWindowStatus();
                break;
            case R.id.ll_time:
                touchTimeButton(true);
                showWindowTime();
                break;
            default:
                break;
        }
    }

    @Override
    public void setStatusText(String text) {
        mTvStatus.setText(text);
    }

    @Override
    public void setBeginText(String text) {
        mTvTimeBegin.setText(text);
    }

    @Override
    public void setEndText(String text) {
        mTvTimeEnd.setText(text);
    }

    /**
     * One listener shared by the three options in the status popup. It maps all, recharge and
     * consumption to types 0, 1 and 2, then dismisses the popup, which resets the filter bar.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.tv_choose_all:
                    mPresenter.setTransactionType(0);
                    break;
                case R.id.tv_choose_recharge:
                    mPresenter.setTransactionType(1);
                    break;
                case R.id.tv_choose_consumption:
                    mPresenter.setTransactionType(2);
                    break;
            }
            mPopupWindowStatus.dismiss();

        }
    };

    /**
     * 高亮状态按钮，up 为 true 时显示向上箭头
     */
    private void touchAllButton(boolean up) {
        // Each call first restores full alpha, so a dismiss undoes the 0.5 dim set when the popup
        // opened.
        backgroundAlpha(1f);
        mTvStatus.setTextColor(getResources().getColor(R.color.colorPrimary));
        mTvTime.setTextColor(getResources().getColor(R.color.color_item_text));
        // The other button is forced to a black down arrow and plain text colour, so only one
        // button looks active.
        mTvTime.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_triangle_down_black, 0);

        if (up) {
            mTvStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_triangle_up_primary, 0);
        } else {
            mTvStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_triangle_down_primary, 0);
        }
    }

    /**
     * 高亮时间按钮，up 为 true 时显示向上箭头
     */
    private void touchTimeButton(boolean up) {
        backgroundAlpha(1f);
        mTvTime.setTextColor(getResources().getColor(R.color.colorPrimary));
        mTvStatus.setTextColor(getResources().getColor(R.color.color_item_text));
        mTvStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_triangle_down_black, 0);

        if (up) {
            mTvTime.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_triangle_up_primary, 0);
        } else {
            mTvTime.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_triangle_down_primary, 0);
        }
    }

    /**
     * 选择状态
     */
    private void showWindowStatus() {
        // The popup is built and its three option listeners wired on the first call only.
        if (mPopupWindowStatus == null) {
            mPopupWindowStatus = new BasePopupWindow.Builder(this)
                    .setContentViewId(R.layout.popup_trading_status)
                    .setWidth(ScreenUtil.getScreenWidth())
                    .setBackgroundDim(false)
                    .setAnimationStyle(R.style.anim_panel_down_from_top)
                    .build();
            mPopupWindowStatus.getView(R.id.tv_choose_all).setOnClickListener(onClickListener);
            mPopupWindowStatus.getView(R.id.tv_choose_recharge).setOnClickListener(onClickListener);
            mPopupWindowStatus.getView(R.id.tv_choose_consumption).setOnClickListener(onClickListener);
        }
        // The popup is anchored below the status button and spans the screen width.
        mPopupWindowStatus.showAsDropDown(mLlStatus);
        // Set on every showing, replacing the previous listener. On dismiss the bar returns to
        // status highlighted with a down arrow.
        mPopupWindowStatus.setDismissListener(new BasePopupWindow.DismissListener() {
            @Override
            public void onDismiss() {
                touchAllButton(false);
            }
        });
        // The dim is applied after showing, because touchAllButton(true) in onClick has just reset
        // alpha to 1.
        backgroundAlpha(0.5f);
    }

    /**
     * 选择时间
     */
    private void showWindowTime() {
        if (mPopupWindowTime == null) {
            mPopupWindowTime = new BasePopupWindow.Builder(this)
                    .setContentViewId(R.layout.popup_trading_time)
                    .setWidth(ScreenUtil.getScreenWidth())
                    .setBackgroundDim(false)
                    .setAnimationStyle(R.style.anim_panel_down_from_top)
                    .build();
            mDpDate = (DatePicker) mPopupWindowTime.getView(R.id.dp_date);
            mDpDate.setDividerColor(getResources().getColor(R.color.color_line));
            // Each change of the wheel sends the picker's formatted date to the presenter.
            mDpDate.setOnDateChangedListener(new DatePicker.OnDateChangedListener() {
                @Override
                public void onDateChanged(DatePicker view, int year, int month, int dayOfMonth) {
                    mPresenter.onDateChanged(mDpDate.getDateFormatStandard());
                }
            });
            mTvTimeBegin = (TextView) mPopupWindowTime.getView(R.id.tv_time_begin);
            mVLineBegin = mPopupWindowTime.getView(R.id.v_line_begin);
            // Tapping the begin label asks the presenter to set up the picker for the begin date
            // and moves the underline to the begin side; the end label mirrors this.
            mTvTimeBegin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mPresenter.initBeginDatePicker();
                    mVLineBegin.setVisibility(View.VISIBLE);
                    mVLineEnd.setVisibility(View.GONE);
                }
            });
            mTvTimeEnd = (TextView) mPopupWindowTime.getView(R.id.tv_time_end);
            mVLineEnd = mPopupWindowTime.getView(R.id.v_line_end);
            mTvTimeEnd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mPresenter.initEndDatePicker();
                    mVLineBegin.setVisibility(View.GONE);
                    mVLineEnd.setVisibility(View.VISIBLE);
                }
            });
            // Submit reloads the list for the chosen range, then closes the popup.
            mPopupWindowTime.getView(R.id.bt_submit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mPresenter.refreshTradingList();
                    mPopupWindowTime.dismiss();
                }
            });
            // Runs after mTvTimeBegin and mTvTimeEnd are assigned, because setBeginText and
            // setEndText write into them.
            mPresenter.initWindowData();
        }
        // Anchored below mLlStatus as well, so both popups open at the same position.
        mPopupWindowTime.showAsDropDown(mLlStatus);
        mPopupWindowTime.setDismissListener(new BasePopupWindow.DismissListener() {
            @Override
            public void onDismiss() {
                touchTimeButton(false);
            }
        });
        backgroundAlpha(0.5f);
    }

    @Override
    public void setPickerData(Date date) {
        if (mDpDate != null) {
            mDpDate.setDate(date);
        }
    }

    @Override
    public void setIpass() {
        try {
            // Any null or failure along this getter chain is caught and printed, leaving the
            // device number text unchanged.
            mTvIpass.setText(AccountHelper.getInstance().getStudentData().getStudent().getDeviceNo());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void showStudentMoney(String money) {//学生余额
        mTvBalance.setText(money);
    }

    @Override
    public void showTradingList(List<TradingBean> list) {
        // Stops the refresh spinner on both the first load and later refreshes.
        mSrlTrading.setRefreshing(false);
        // The first delivery builds the adapter, layout manager, divider, empty view and load-more
        // hook. Later deliveries only replace the data.
        if (mAdapter == null) {
            mAdapter = new TradingAdapter(list);
            mRcvTrading.setLayoutManager(new LinearLayoutManager(this));
            DividerItemDecoration itemDecoration = new DividerItemDecoration();
            itemDecoration.setDividerLookup(new HorizontalDividerLookup.Builder()
                    .setColor(getResources().getColor(R.color.color_chart_grid))
                    .setDividerSize(DividerConstants.LINE_DIVIDER_SIZE)
                    .setMarginLeft(ScreenUtil.dip2px(this, 50f))
                    .setMarginRight(ScreenUtil.dip2px(this, 10f)).build());
            mRcvTrading.addItemDecoration(itemDecoration);
            // Text shown in place of rows when the list is empty.
            EmptyViewUtil.build(mRcvTrading, mAdapter, "暂无交易记录");
            // When load-more is enabled and the list reaches its end, the presenter fetches the
            // next page, which comes back through appendTradingList.
            mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    mPresenter.loadMoreTradingList();
                }
            }, mRcvTrading);
            mRcvTrading.setAdapter(mAdapter);
        } else {
            mAdapter.setNewData(list);
        }

    }

    @Override
    public void setCanLoadMore(boolean canLoadMore) {
        // Requires mAdapter, so it must follow at least one showTradingList call.
        mAdapter.setEnableLoadMore(canLoadMore);
    }

    @Override
    public void appendTradingList(List<TradingBean> list) {
        if (mAdapter != null) {
            // Load-more state is cleared before appending so the next page can be requested. Pages
            // that arrive before the adapter exists are dropped.
            mAdapter.loadMoreComplete();
            mAdapter.addData(list);
        }
    }

    @Override
    public void onRefresh() {
        // A swipe-down gesture reloads the list with the current filters.
        mPresenter.refreshTradingList();
    }

    /**
     * 设置页面透明度
     */
    private void backgroundAlpha(float bgAlpha) {
        // Alpha applies to the whole activity window: 1f is opaque and 0.5f half-transparent.
        // FLAG_DIM_BEHIND is added on every call.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }
}
