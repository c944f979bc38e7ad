/*
 * Screen for ticking the weekdays an alarm repeats on. It receives one clock entry as item_data,
 * has ClockRepeatPresenter build seven weekday rows from it in lazyLoad, and each tap flips a
 * row's flag directly on its bean. The title's save action asks the presenter to turn the flags
 * back into an entry, which the presenter returns as the activity result; the back action finishes
 * without one.
 */
package com.syrorel.educationcloud.ui.schoolcard.clock;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.com.velveno.core.base.mvp.BaseMvpActivity;
import cn.com.velveno.core.divider.DividerConstants;
import cn.com.velveno.core.divider.DividerItemDecoration;
import cn.com.velveno.core.divider.HorizontalDividerLookup;
import cn.com.velveno.core.views.TitleLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.ClockRepeatBean;
import com.syrorel.educationcloud.util.PermissionsDialogHelper;
import com.syrorel.educationcloud.util.TitleLayoutUtil;

import java.util.List;

/**
 * Description: 闹钟重复
 */
@Route(path = ClockRepeatActivity.path)
public class ClockRepeatActivity extends BaseMvpActivity<ClockRepeatPresenter> implements ClockRepeatView {
    public static final String path = "/ClockRepeat/ClockRepeatActivity";
    /**
     * Action id given to the title's right-hand text; id 0 is handled as the back action.
     */
    private static final int ACTION_SAVE = 1;
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.rcv_clock_repeat)
    RecyclerView mRcvClockRepeat;

    /**
     * Injected by ARouter from the extra of the same name; the dash-separated entry is passed
     * unchanged to the presenter, which splits it.
     */
    @Autowired(name = "item_data")
    public String clockData;

    private ClockRepeatAdapter mAdapter;

    @Override
    protected ClockRepeatPresenter createPresenter() {
        return new ClockRepeatPresenter(this);
    }

    @Override
    protected void isRestart(@Nullable Bundle savedInstanceState) {
        PermissionsDialogHelper.hasRefuse(savedInstanceState, this);
    }

    @Override
    public void onBindView() {
        TitleLayoutUtil.loadDefaultTitleLayout(this, mRlTitle, getString(R.string.txt_school_card_clock_repeat))
                .addRightText(getString(R.string.txt_save), ACTION_SAVE)
                .setActionListener(new TitleLayout.onActionListener() {
                    @Override
                    public void action(int id) {
                        if (id == 0) {
                            finish();
                        } else if (id == ACTION_SAVE) {
                            mPresenter.getClockRepeatData();
                        }
                    }
                });
    }

    @Override
    public void lazyLoad() {
        // Builds the rows from the injected entry; clockData must be non-null and hold at least
        // three dash parts.
        mPresenter.initClockRepeatData(clockData);
    }

    @Override
    public void showClockRepeatList(List<ClockRepeatBean> repeatList) {
        // The first call wires up the adapter, divider, layout manager and click handling; later
        // calls only swap the data.
        if (mAdapter == null) {
            mAdapter = new ClockRepeatAdapter(repeatList);
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Flips the bean in place between 1 and 0. The beans are the presenter's own
                    // objects, so getClockRepeatData later reads these flags with no callback to
                    // the presenter.
                    ClockRepeatBean item = mAdapter.getItem(position);
                    item.clockRepeatValue = item.clockRepeatValue == 1 ? 0 : 1;
                    mAdapter.notifyItemChanged(position);
                }
            });
            DividerItemDecoration divider = new DividerItemDecoration();
            divider.setDividerLookup(new HorizontalDividerLookup.Builder()
                    .setColor(getResources().getColor(R.color.gray))
                    .setDividerSize(DividerConstants.LINE_DIVIDER_SIZE)
                    .build());
            mRcvClockRepeat.addItemDecoration(divider);
            mRcvClockRepeat.setLayoutManager(new LinearLayoutManager(this));
            mRcvClockRepeat.setAdapter(mAdapter);
        } else {
            mAdapter.setNewData(repeatList);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_clock_repeat;
    }
}
