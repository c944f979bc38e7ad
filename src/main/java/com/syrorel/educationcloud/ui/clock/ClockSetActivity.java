/*
 * Screen for editing one clock entry: a time picker and a repeat summary row, with a save action
 * in the title bar. Intent extras supply the entry's list position and its dash-separated data.
 * lazyLoad hands the data to the presenter, which pushes the time and the repeat label back
 * through the view methods. Tapping the repeat row opens the repeat screen, and saving returns the
 * picked time and position to the caller.
 */
package com.syrorel.educationcloud.ui.clock;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.velveno.basebusiness.utils.ButCommonUtils;
import cn.com.velveno.core.base.mvp.BaseMvpActivity;
import cn.com.velveno.core.utils.DateUtil;
import cn.com.velveno.core.views.TimePicker;
import cn.com.velveno.core.views.TitleLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.util.TitleLayoutUtil;

import java.util.Date;

@Route(path = ClockSetActivity.path)
public class ClockSetActivity extends BaseMvpActivity<ClockSetPresenter> implements ClockSetView {
    public static final String path = "/ClockSet/ClockSetActivity";

    private static final int ACTION_SAVE = 1;

    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.tp_clock)
    TimePicker mTpClock;
    @BindView(R.id.tv_repeat_info)
    TextView mTvRepeatInfo;

    /**
     * Stays -1 unless the launching intent carries item_position. It is only passed through to
     * saveClock so the caller can tell which entry changed.
     */
    @Autowired(name = "item_position")
    public int position = -1;
    @Autowired(name = "item_data")
    public String clockData;

    @Override
    protected ClockSetPresenter createPresenter() {
        return new ClockSetPresenter(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_clock_set;
    }

    @Override
    public void onBindView() {
        TitleLayoutUtil.loadDefaultTitleLayout(this, mRlTitle, getString(R.string.txt_school_card_clock_edit))
                .addRightText(getString(R.string.txt_save), ACTION_SAVE)
                .setActionListener(new TitleLayout.onActionListener() {
                    @Override
                    public void action(int action) {
                        // 0 is the title's back action
                        if (action == 0) {
                            finish();
                        } else if (action == ACTION_SAVE) {
                            // The picker's date is formatted with yyyyMMdd HH:mm, the same pattern
                            // the presenter parses. That text contains no dash, so it can lead the
                            // dash-separated string.
                            mPresenter.saveClock(position, DateUtil.formatDate(mTpClock.getDate(), "yyyyMMdd HH:mm"));
                        }
                    }
                });
        mTpClock.setDividerColor(getResources().getColor(R.color.color_line));
    }

    @OnClick({R.id.ll_repeat})
    public void onClick(View view) {
        // Rapid repeated taps are dropped here, so only one repeat screen is opened.
        if (!ButCommonUtils.isFastDoubleClick()) {
            mPresenter.toRepeat();
        }
    }

    @Override
    public void lazyLoad() {
        mPresenter.initData(clockData);
    }

    @Override
    public void setTimePickerDate(Date date) {
        mTpClock.setDate(date);
    }

    @Override
    public void setClockRepeatInfo(String repeatInfo) {
        mTvRepeatInfo.setText(repeatInfo);
    }
}
