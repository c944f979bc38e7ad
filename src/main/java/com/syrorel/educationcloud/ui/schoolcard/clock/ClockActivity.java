/*
 * Shows the school card's clock list, with a title bar whose add button opens clock creation and
 * rows that can be toggled, edited or deleted through ClockPresenter. Each user action first runs
 * ArrearsHelper.toastWithSimStatus(true), and a true result stops that action. The list is
 * requested in lazyLoad, and showClockList builds the adapter once and afterwards only swaps its
 * data.
 */
package com.syrorel.educationcloud.ui.schoolcard.clock;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.com.velveno.basebusiness.utils.ButCommonUtils;
import cn.com.velveno.core.base.mvp.BaseMvpActivity;
import cn.com.velveno.core.utils.EmptyViewUtil;
import cn.com.velveno.core.views.SwipeMenuLayout;
import cn.com.velveno.core.views.TitleLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.util.ArrearsHelper;
import com.syrorel.educationcloud.util.PermissionsDialogHelper;
import com.syrorel.educationcloud.util.TitleLayoutUtil;

import java.util.List;

/**
 * The route path matches the path constant and the path SchoolCardPresenter navigates to for the
 * clock entry.
 */
@Route(path = "/Clock/ClockActivity")
public class ClockActivity extends BaseMvpActivity<ClockPresenter> implements ClockView {

    /**
     * Action id given to the add image; action 0 is handled below by finishing the screen.
     */
    private static final int ACTION_ADD = 1;
    public static final String path = "/Clock/ClockActivity";

    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.rcv_clock)
    RecyclerView mRcvClock;

    private ClockAdapter mAdapter;

    @Override
    protected ClockPresenter createPresenter() {
        return new ClockPresenter(this);
    }

    @Override
    protected void isRestart(@Nullable Bundle savedInstanceState) {
        PermissionsDialogHelper.hasRefuse(savedInstanceState, this);
    }

    @Override
    public void onBindView() {
        TitleLayoutUtil.loadDefaultTitleLayout(this, mRlTitle, getString(R.string.txt_school_card_clock))
                .addRightImage(R.drawable.ic_add, ACTION_ADD)
                .setActionListener(new TitleLayout.onActionListener() {
                    @Override
                    public void action(int action) {
                        if (action == 0) {
                            finish();
                        } else if (action == ACTION_ADD) {
                            // Fast repeated taps are dropped before any other check.
                            if (ButCommonUtils.isFastDoubleClick()) return;
                            if (ArrearsHelper.getInstance().toastWithSimStatus(true))
                                return;
                            mPresenter.toAddClock();
                        }
                    }
                });
    }

    @Override
    public void lazyLoad() {
        // Called with false here and its result is ignored, so loading the list goes ahead
        // regardless.
        ArrearsHelper.getInstance().toastWithSimStatus(false);
        mPresenter.getClockList();
    }

    @Override
    public void showClockList(List<String> clocks) {
        if (mAdapter == null) {
            mAdapter = new ClockAdapter(clocks, new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    // isPressed separates user toggles from setChecked calls made while rows are
                    // bound, so only taps reach the presenter.
                    if (compoundButton.isPressed()) {
                        // The switch is first put back to its old state, so if the status check
                        // blocks the change it still shows the unchanged value; only when allowed
                        // is the new state applied again.
                        compoundButton.setChecked(!isChecked);
                        if (ArrearsHelper.getInstance().toastWithSimStatus(true)) {
                            return;
                        }
                        compoundButton.setChecked(isChecked);
                        // The tag set by ClockAdapter in convert gives the row position passed to
                        // editClockEnable.
                        int index = (int) compoundButton.getTag();
                        mPresenter.editClockEnable(index);
                    }
                }
            });
            mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    if (view.getId() == R.id.ll_date_info) {
                        if (ArrearsHelper.getInstance().toastWithSimStatus(true)) {
                            return;
                        }
                        mPresenter.toEditClock(position);
                    } else if (view.getId() == R.id.tv_clock_delete) {
                        if (ArrearsHelper.getInstance().toastWithSimStatus(true)) {
                            return;
                        }
                        mPresenter.deleteClock(position);
                    }
                    // Reached only when no status check returned early; a handled row action then
                    // closes that row's swipe menu.
                    SwipeMenuLayout smlLayout = (SwipeMenuLayout) mAdapter.getViewByPosition(mRcvClock, position, R.id.sml_content);
                    smlLayout.quickClose();
                }
            });
            mRcvClock.setLayoutManager(new LinearLayoutManager(this));
            mRcvClock.setAdapter(mAdapter);
            // Sets the view the adapter shows when there are no clocks.
            EmptyViewUtil.build(mRcvClock, mAdapter, "未设置闹钟");
        } else {
            // Later results replace the adapter's data instead of rebuilding the adapter and its
            // listeners.
            mAdapter.setNewData(clocks);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_clock;
    }
}
