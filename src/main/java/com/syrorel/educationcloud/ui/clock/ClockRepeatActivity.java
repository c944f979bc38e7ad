/*
 * Lets the user pick the weekdays an alarm repeats on. clockData, injected from the "item_data"
 * extra, is handed to ClockRepeatPresenter in lazyLoad. The presenter answers with ClockRepeatBean
 * rows through showClockRepeatList, and taps flip each row's clockRepeatValue in place. The save
 * action hands control back to the presenter. The adapter is built once, and later results only
 * replace its data.
 */
package com.syrorel.educationcloud.ui.clock;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import cn.com.velveno.core.base.mvp.BaseMvpActivity;
import cn.com.velveno.core.divider.DividerItemDecoration;
import cn.com.velveno.core.divider.HorizontalDividerLookup;
import cn.com.velveno.core.utils.ScreenUtil;
import cn.com.velveno.core.views.TitleLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.ClockRepeatBean;
import com.syrorel.educationcloud.util.TitleLayoutUtil;

import java.util.List;

@Route(path = ClockRepeatActivity.path)
public class ClockRepeatActivity extends BaseMvpActivity<ClockRepeatPresenter>
        implements ClockRepeatView {
    public static final String path = "/ClockRepeat/ClockRepeatActivity";
    /**
     * Action code of the save text. Action 0 is back and just finishes without saving.
     */
    private static final int ACTION_SAVE = 1;

    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.rcv_clock_repeat)
    RecyclerView mRcvClockRepeat;

    private ClockRepeatAdapter mAdapter;

    @Autowired(name = "item_data")
    public String clockData;

    @Override
    protected ClockRepeatPresenter createPresenter() {
        return new ClockRepeatPresenter(this);
    }

    @Override
    public void onBindView() {
        TitleLayoutUtil.loadDefaultTitleLayout(this, mRlTitle, getString(R.string.txt_school_card_clock_repeat))
                .addRightText(getString(R.string.txt_save), ACTION_SAVE)
                .setActionListener(new TitleLayout.onActionListener() {
                    @Override
                    public void action(int actionType) {
                        if (actionType == 0) {
                            finish();
                        } else if (actionType == ACTION_SAVE) {
                            // Saving goes through the presenter. The toggled values live in the
                            // ClockRepeatBean objects themselves, not in any state held by this
                            // activity.
                            mPresenter.getClockRepeatData();
                        }
                    }
                });
    }

    @Override
    public void lazyLoad() {
        // clockData must be injected before this runs; a null value is passed to the presenter as
        // it is.
        mPresenter.initClockRepeatData(clockData);
    }

    @Override
    public void showClockRepeatList(List<ClockRepeatBean> clockRepeatBeans) {
        if (mAdapter == null) {
            mAdapter = new ClockRepeatAdapter(clockRepeatBeans);
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    ClockRepeatBean item = mAdapter.getItem(position);
                    // Any value other than 1 becomes 1, so the field is 0 or 1 after a tap.
                    // notifyItemChanged redraws only that row.
                    item.clockRepeatValue = item.clockRepeatValue == 1 ? 0 : 1;
                    mAdapter.notifyItemChanged(position);
                }
            });

            // A 1dp horizontal divider in color_line is added once, together with the adapter, so
            // repeated results do not stack decorations.
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration();
            HorizontalDividerLookup horizontalDividerLookup = new HorizontalDividerLookup.Builder()
                    .setColor(getResources().getColor(R.color.color_line))
                    .setDividerSize(ScreenUtil.dip2px(this, 1f))
                    .build();
            dividerItemDecoration.setDividerLookup(horizontalDividerLookup);
            mRcvClockRepeat.addItemDecoration(dividerItemDecoration);
            mRcvClockRepeat.setLayoutManager(new LinearLayoutManager(this));
            mRcvClockRepeat.setAdapter(mAdapter);
        } else {
            // Later results replace the existing adapter's data, keeping its click listener and
            // divider.
            mAdapter.setNewData(clockRepeatBeans);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_clock_repeat;
    }
}
