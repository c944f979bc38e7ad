/*
 * Screen for editing one alarm's time and opening its repeat settings. ARouter injects the row
 * position and the clock entry, and lazyLoad passes the entry to ClockSetPresenter, which fills
 * the time picker and repeat text through setTimePickerDate and setClockRepeatInfo. Saving passes
 * the position and the picker's time to the presenter, formatted as "yyyyMMdd HH:mm" like the date
 * part of an entry.
 */
package com.syrorel.educationcloud.ui.schoolcard.clock;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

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
import com.syrorel.educationcloud.util.PermissionsDialogHelper;
import com.syrorel.educationcloud.util.TitleLayoutUtil;

import java.util.Date;

/**
 * Description: 闹钟设置
 */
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
     * Stays -1 when the caller sends no position, which is how ClockPresenter.toAddClock opens a
     * new clock.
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
    protected void isRestart(@Nullable Bundle savedInstanceState) {
        PermissionsDialogHelper.hasRefuse(savedInstanceState, this);
    }

    @Override
    public void onBindView() {
        TitleLayoutUtil.loadDefaultTitleLayout(this, mRlTitle, getString(R.string.txt_school_card_clock_edit))
                .addRightText(getString(R.string.txt_save), ACTION_SAVE)
                .setActionListener(new TitleLayout.onActionListener() {
                    @Override
                    public void action(int id) {
                        // Id 0 is the title's back action and finishes without saving.
                        if (id == 0) {
                            finish();
                        } else if (id == ACTION_SAVE) {
                            mPresenter.saveClock(position, DateUtil.formatDate(mTpClock.getDate(), "yyyyMMdd HH:mm"));
                        }
                    }
                });
        mTpClock.setDividerColor(getResources().getColor(R.color.gray));
    }

    @OnClick(R.id.ll_repeat)
    public void onClick(View v) {
        // Quick repeated taps are ignored so the repeat screen opens once; the binding also
        // debounces this click.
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

    @Override
    public int getLayout() {
        return R.layout.activity_clock_set;
    }

}
