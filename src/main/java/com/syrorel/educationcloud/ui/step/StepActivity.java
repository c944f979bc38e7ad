/*
 * Shows the step screen: today's steps and rank, a bar chart of recent steps, and a switch for the
 * step feature. lazyLoad starts the presenter's requests, and the presenter answers through
 * setStepNum, setBarChart, setSwitch and setData. The switch's state is always read back from
 * AccountHelper under key "200", never taken from the toggle itself. Turning the switch on goes
 * through a confirmation dialog, while turning it off goes straight to the presenter. Both switch
 * paths and the refresh action are skipped when ArrearsHelper.toastWithSimStatus(true) returns
 * true. Tapping the rank row opens StepRankActivity.
 */
package com.syrorel.educationcloud.ui.step;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.velveno.basebusiness.dialog.AppDialog;
import cn.com.velveno.basebusiness.utils.ButCommonUtils;
import cn.com.velveno.core.base.mvp.BaseMvpActivity;
import cn.com.velveno.core.utils.ScreenUtil;
import cn.com.velveno.core.utils.SystemSizeHelper;
import cn.com.velveno.core.views.TitleLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.StepBean;
import com.syrorel.educationcloud.util.AccountHelper;
import com.syrorel.educationcloud.util.ArrearsHelper;
import com.syrorel.educationcloud.util.PermissionsDialogHelper;
import com.syrorel.educationcloud.util.TitleLayoutUtil;

import java.util.List;

/**
 * Describe:步数界面
 */
@Route(path = StepActivity.path)
public class StepActivity extends BaseMvpActivity<StepPresenter> implements StepView {

    /**
     * ARouter route key, used the same way this class uses StepRankActivity.path to navigate.
     */
    public static final String path = "/Step/StepActivity";
    /**
     * Id given to the title bar's right-hand text so the action listener can tell refresh apart
     * from action 0.
     */
    private static final int ACTION_REFRESH = 1;
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;  // Title
    @BindView(R.id.tv_step_num)
    TextView mTvStepNum;  // 今日步数
    @BindView(R.id.tv_step_rank)
    TextView mTvStepRank;  // 步数排名
    @BindView(R.id.bc_step)
    BarChart mBcStep;  // 最近步数记录
    @BindView(R.id.switch_option)
    Switch mSwitch;  // switch

    @Override
    public int getLayout() {
        return R.layout.activity_step;
    }

    @Override
    protected StepPresenter createPresenter() {
        return new StepPresenter(this);
    }

    @Override
    protected void isRestart(@Nullable Bundle savedInstanceState) {
        PermissionsDialogHelper.hasRefuse(savedInstanceState, this);
    }

    @Override
    public void onBindView() {
        TitleLayoutUtil.loadDefaultTitleLayout(this, mRlTitle, getString(R.string.txt_home_step))
            .addRightText(getString(R.string.txt_refresh), ACTION_REFRESH)
            .setActionListener(new TitleLayout.onActionListener() {
                @Override
                public void action(int action) {
                    // Action 0 finishes the screen. Refresh asks again only for the step list, not
                    // for the card status or the switch.
                    if (action == 0) {
                        finish();
                    } else if (action == ACTION_REFRESH) {
                        // A true result here suppresses the refresh request.
                        if (!ArrearsHelper.getInstance().toastWithSimStatus(true)) {
                            mPresenter.getStepList();
                        }
                    }
                }
            });
        mSwitch.setOnCheckedChangeListener(null);  // 设置switch前先取消原监听事件
        mSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // isPressed filters out setChecked calls made in code, such as those from
                // setSwitch, setData and this listener. Only real user taps reach the server
                // logic.
                if (buttonView.isPressed()) {
                    // The toggle is reverted before the arrears check, so a blocked tap leaves the
                    // switch in its previous state. The new state is applied again only when the
                    // check passes.
                    buttonView.setChecked(!isChecked);  // 先取消开关切换
                    if (!ArrearsHelper.getInstance().toastWithSimStatus(true)) {
                        buttonView.setChecked(isChecked);
                        // Example: the user turns the switch on. It shows off while the dialog is
                        // open, and only the OK button sends switchStep(true). setData then sets
                        // the switch from the stored value.
                        if (isChecked) {  // 调起二次确认弹窗，并且将switch状态置为关闭,防止用户不操作就直接取消dialog后状态错误
                            mSwitch.setChecked(false);
                            showConfirmDialog();
                        } else {  // 恢复开关功能，无需二次弹窗
                            // Here isChecked is false, so the presenter sends "0".
                            mPresenter.switchStep(isChecked);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void lazyLoad() {
        // Called with false, unlike the action paths, and its result is ignored, so loading always
        // goes ahead.
        ArrearsHelper.getInstance().toastWithSimStatus(false);
        mPresenter.getSchoolCardStatus();
        mPresenter.getStepList();
        // Builds seven zero-valued bars with date labels so the chart has content. A setBarChart
        // call from the step list response replaces them.
        mPresenter.initBarChart();
    }

    /**
     * 显示二次确认弹窗
     */
    private void showConfirmDialog() {
        AppDialog dialog;
        // Button ids handed to AppDialog for the click listener. Only but_ok triggers a request.
        final int[] buttons = new int[2];
        buttons[0] = R.id.but_ok;
        buttons[1] = R.id.but_cancel;
        if (SystemSizeHelper.isBigLayout(getResources())) {// 如果是大屏版
            // Both branches use five sixths of the screen width; only the height differs. Example:
            // on a 1080x1920 screen this branch gives 900x640, and the other gives 900x480.
            dialog = new AppDialog(this, R.layout.dialog_template, buttons, ScreenUtil.getScreenWidth() * 5 / 6,
                    ScreenUtil.getScreenHeight() * 1 / 3, true);
        } else {  // 如果是普通版，尺寸设定的稍微小点
            dialog = new AppDialog(this, R.layout.dialog_template, buttons, ScreenUtil.getScreenWidth() * 5 / 6,
                    ScreenUtil.getScreenHeight() * 1 / 4, true);
        }
        dialog.setOnDialogItemClickListener(new AppDialog.OnCustomDialogItemClickListener() {
            @Override
            public void OnCustomDialogItemClick(AppDialog dialog, View v) {
                // The switch was forced off before the dialog opened, so any button other than OK
                // leaves it off without a server call.
                if (v.getId() == R.id.but_ok) {
                    mPresenter.switchStep(true);
                }
            }
        });
        dialog.show();
        TextView tv_content = (TextView) dialog.findViewById(R.id.tv_content);
        TextView tv_tips = (TextView) dialog.findViewById(R.id.tv_tips);
        tv_content.setText(getResources().getString(R.string.txt_step_content));
        tv_tips.setText(getResources().getString(R.string.txt_step_tips));
    }

    @OnClick(R.id.ll_step_rank)
    public void onClick() {
        // Ignores rapid repeat taps so the rank screen is not opened twice. The binding class also
        // uses a debouncing listener.
        if (!ButCommonUtils.isFastDoubleClick()) {
            toActivity(getPostcard(StepRankActivity.path), false);
        }
    }

    @Override
    public void setSwitch() {
        // Any stored value other than 1 shows the switch off. That includes the 0 the presenter
        // writes when stepSwitch is null.
        boolean isOpen = AccountHelper.getInstance().getNewsInfoValue(String.valueOf(200)) == 1;
        mSwitch.setChecked(isOpen);
    }

    /**
     * 设置步数&排名
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void setStepNum(StepBean data) {
        // A null bean leaves the previous texts in place.
        if (data != null) {
            mTvStepNum.setText(String.valueOf(data.getStepNum())); // 今日步数
            // Example: rank 3 displays as 第3名.
            mTvStepRank.setText("第" + data.getRank() + "名");  // 步数排名
        }
    }

    /**
     * 设置柱状图
     */
    @Override
    public void setBarChart(List<BarEntry> entries) {
        Description description = new Description();
        description.setText(""); //不显示图表的说明 参数为String类型
        mBcStep.setDescription(description);
        mBcStep.setScaleEnabled(false);  //禁止缩放
        mBcStep.setTouchEnabled(false);  //关闭触控
        mBcStep.setDrawValueAboveBar(true);  //显示Bar的值在Bar的上面还是底部
        Legend legend = mBcStep.getLegend();  //不显示图注
        legend.setEnabled(false);

        // The empty label has no visible effect because the legend is disabled above.
        BarDataSet barDataSet = new BarDataSet(entries, ""); //BarDataSet 对象
        barDataSet.setDrawValues(true);  // 显示值
        barDataSet.setValueTextSize(10f); //字体的大小
        barDataSet.setColor(getResources().getColor(R.color.color_step_bar));  //柱状图的颜色
        BarData data = new BarData(barDataSet);
        data.setBarWidth(0.5f);   // 设置柱形的宽度
        // Bar values are floats, and the cast truncates them, so 1234.0 shows as 1234.
        data.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return "" + (int) value;  //柱状图上显示值
            }
        });

        mBcStep.setData(data);

        YAxis axisRight = mBcStep.getAxisRight();
        axisRight.setEnabled(false);   // 右侧不显示Y轴的值
        YAxis axisLeft = mBcStep.getAxisLeft();
        axisLeft.setLabelCount(6);                //设置y轴的坐标轴文本个数
        axisLeft.setTextSize(12);   // 文字大小
        // Anchors the left axis at 0 so bars always start from the baseline.
        axisLeft.setAxisMinimum(0);
        axisLeft.setGridColor(getResources().getColor(R.color.color_chart_grid));  // 实线

        XAxis xAxis = mBcStep.getXAxis();
        xAxis.setDrawGridLines(false); // 取消X轴网格线
        // The formatter captures this call's entries and uses the x value as a list index. Every
        // entry's x must therefore equal its position in the list, which both presenter builders
        // ensure. Example: x = 2 shows the third entry's MM-dd label.
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return entries.get((int) value).getData().toString();  // 自定义转换X轴的值
            }
        });
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM); // 设置X轴的位置(默认在上方)
        // Seven labels, matching the seven bars initBarChart creates.
        xAxis.setLabelCount(7);  // 设置X轴的个数
        xAxis.setTextSize(12); // 文字大小

        // Redraws the chart with the new data and axis settings.
        mBcStep.invalidate();
    }

    @Override
    public void setData() {
        // Does the same read as setSwitch. The presenter calls it after switchStep stores the
        // result, so a failed change puts the switch back to its earlier state.
        mSwitch.setChecked(AccountHelper.getInstance().getNewsInfoValue(String.valueOf(200)) == 1);
    }
}
