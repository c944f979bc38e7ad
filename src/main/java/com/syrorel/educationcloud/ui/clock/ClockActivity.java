/*
 * Shows the school card's alarm clock list and passes every user action to ClockPresenter, which
 * owns the list and saves it. lazyLoad asks for the list, and the presenter calls showClockList
 * back after each load or save. The adapter is built once and its data replaced later. Add and
 * edit open an editing screen through the presenter with a result callback, while the switch and
 * delete act on list positions directly.
 */
package com.syrorel.educationcloud.ui.clock;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import butterknife.BindView;

import cn.com.velveno.basebusiness.utils.ButCommonUtils;
import cn.com.velveno.core.base.mvp.BaseMvpActivity;
import cn.com.velveno.core.utils.EmptyViewUtil;
import cn.com.velveno.core.views.SwipeMenuLayout;
import cn.com.velveno.core.views.TitleLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.util.TitleLayoutUtil;

import java.util.List;

/**
 * 闹钟页面
 */
@Route(path = com.syrorel.educationcloud.ui.clock.ClockActivity.path)
public class ClockActivity extends BaseMvpActivity<ClockPresenter> implements ClockView {
    public static final String path = "/Clock/ClockActivity";
    /**
     * Action code of the add image. The listener treats 0 as back and finishes the activity itself
     * rather than asking the presenter.
     */
    private static final int ACTION_ADD = 1;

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
    public void onBindView() {
        TitleLayoutUtil.loadDefaultTitleLayout(this, mRlTitle, getString(R.string.txt_school_card_clock))
                .addRightImage(R.drawable.ic_add, ACTION_ADD)
                .setActionListener(new TitleLayout.onActionListener() {
                    @Override
                    public void action(int actionType) {
                        if (actionType == 0) {
                            finish();
                        } else if (actionType == ACTION_ADD) {
                            // A fast double tap on add is dropped, so only one editing screen
                            // opens.
                            if (ButCommonUtils.isFastDoubleClick()) {
                                return;
                            }

                            mPresenter.toAddClock();
                        }
                    }
                });
    }

    @Override
    public void lazyLoad() {
        mPresenter.getClockList();
    }

    @Override
    public void showClockList(List<String> clockList) {
        if (mAdapter == null) {
            // The switch listener is created once with the adapter and shared by every row, so it
            // finds its row through the tag that ClockAdapter sets to the layout position.
            mAdapter = new ClockAdapter(clockList, new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The tag is unboxed as an Integer, so ClockAdapter must have set it in
                    // convert before the switch can be toggled.
                    int position = (int) buttonView.getTag();
                    mPresenter.editClockEnable(position);
                }
            });

            mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    int viewId = view.getId();
                    // ClockAdapter registers only the edit and delete views as child clicks, so
                    // any id other than edit means delete.
                    if (viewId == R.id.tv_clock_edit) {
                        mPresenter.toEditClock(position);
                    } else {
                        mPresenter.deleteClock(position);
                    }
                    // The swipe menu of the clicked row is closed after acting, so its edit and
                    // delete buttons do not stay open.
                    SwipeMenuLayout swipeMenuLayout = (SwipeMenuLayout) mAdapter.getViewByPosition(mRcvClock, position, R.id.sml_content);
                    swipeMenuLayout.quickClose();
                }
            });
            mRcvClock.setLayoutManager(new LinearLayoutManager(this));
            mRcvClock.setAdapter(mAdapter);

            // Shows the empty-state text when there are no clocks. It is attached once, together
            // with the adapter.
            EmptyViewUtil.build(mRcvClock, mAdapter, "未设置闹钟");
        } else {
            // Later results replace the existing adapter's data, keeping both listeners and the
            // empty view.
            mAdapter.setNewData(clockList);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_clock;
    }
}
