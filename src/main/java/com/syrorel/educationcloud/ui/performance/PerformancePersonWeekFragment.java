/*
 * Shows one student's results for the current week as a line chart that switches between a daily
 * total-score view and a daily rank view. Tapping either tab restyles both tabs and asks the
 * presenter for that chart. The presenter loads the week once, builds the chart entries and calls
 * back into showScoreChart or showRankChart. Both of those reset the shared axes through initChart
 * and then apply their own data and left-axis settings to the same chart, so the chart drawn last
 * decides the axis state.
 */
package com.syrorel.educationcloud.ui.performance;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.velveno.core.base.fragments.BaseMvpFragment;
import cn.com.velveno.core.utils.DateUtil;
import cn.com.velveno.core.utils.ScreenUtil;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.syrorel.educationcloud.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 学生绩效-个人-本周
 */
public class PerformancePersonWeekFragment extends BaseMvpFragment<PerformancePersonWeekPresenter>
        implements PerformancePersonWeekView {
    @BindView(R.id.tv_rank)
    TextView mTvRank;
    @BindView(R.id.tv_score)
    TextView mTvScore;
    @BindView(R.id.lc_performance_week)
    LineChart mLcPerformanceWeek;

    @Override
    protected PerformancePersonWeekPresenter createPresenter() {
        // The presenter is built with the fragment's context, which getContext() returns as null
        // while the fragment is not attached.
        return new PerformancePersonWeekPresenter(getContext());
    }

    @Override
    public Object setLayout() {
        return R.layout.fragment_performance_person_week;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
    }

    /**
     * 排名和分数点击事件
     */
    @OnClick({R.id.tv_score, R.id.tv_rank})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_score:
                mTvScore.setTextColor(getResources().getColor(R.color.white));
                mTvScore.setBackgroundResource(R.drawable.rect_0_50_0_50_primary);
                mTvRank.setTextColor(getResources().getColor(R.color.color_item_text));
                mTvRank.setBackgroundResource(R.drawable.rect_50_0_50_0_white);
                //折线图展示
                mPresenter.initScoreChart();
                break;
            case R.id.tv_rank:
                mTvScore.setTextColor(getResources().getColor(R.color.color_item_text));
                mTvScore.setBackgroundResource(R.drawable.rect_0_50_0_50_white);
                mTvRank.setTextColor(getResources().getColor(R.color.white));
                mTvRank.setBackgroundResource(R.drawable.rect_50_0_50_0_primary);
                //折线图展示
                mPresenter.initRankChart();
                break;
        }
    }


    @Override
    public void onLazyInitData() {
        // Calling onClick with the score view selects the score tab and starts the first data
        // load, so the score chart is the default view.
        onClick(mTvScore);
        // Fixed 30dp offsets on all four sides replace the chart's automatic padding around the
        // plot area.
        mLcPerformanceWeek.setViewPortOffsets(ScreenUtil.dip2px(mActivity, 30),
                ScreenUtil.dip2px(mActivity, 30), ScreenUtil.dip2px(mActivity, 30),
                ScreenUtil.dip2px(mActivity, 30));
    }

    /**
     * 初始化chart样式,坐标轴
     */
    private void initChart() {
        // An empty Description hides the default description text in the chart corner.
        Description description = new Description();
        description.setText("");
        mLcPerformanceWeek.setDescription(description);
        mLcPerformanceWeek.setScaleEnabled(false);
        // With touch and scaling both off, the chart is display-only and keeps its fixed 0 to 6 x
        // range.
        mLcPerformanceWeek.setTouchEnabled(false);
        //设置右边y轴不显示数据数字,左边显示
        mLcPerformanceWeek.getAxisRight().setEnabled(false);
        XAxis xAxis = mLcPerformanceWeek.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextSize(12);
        // The x range 0 to 6 covers seven days; with the label count forced to 7, one label sits
        // on each whole index, which IndexAxisValueFormatter maps to the weekday names built
        // below.
        xAxis.setAxisMaximum(6f);
        xAxis.setAxisMinimum(0f);
        //按7份分割线
        xAxis.setLabelCount(7, true);
        //设置x轴数据显示,星期几显示
        List<String> xValue = new ArrayList<>();
        // i runs from 1 to 7 and gives seven weekday descriptions prefixed with 周; list index 0
        // holds the description for i = 1.
        for (int i = 1; i < 8; i++) {
            xValue.add(DateUtil.getWeekDayDesc("周", i));
        }
        xAxis.setValueFormatter(new IndexAxisValueFormatter(xValue));
    }

    @Override
    public void showScoreChart(List<Entry> dataSet, int maxResult, int minResult) {
        // initChart runs on every render, so the x axis is set up no matter which chart was drawn
        // before.
        initChart();
        mLcPerformanceWeek.getLegend().setEnabled(false);
        //设置折线参数
        LineDataSet lineDataSet = new LineDataSet(dataSet, "当日总分");
        lineDataSet.setLineWidth(2f);
        //是否画圆孔
        lineDataSet.setDrawCircleHole(false);
        lineDataSet.setColor(getResources().getColor(R.color.color_chart_exam));
        //设置点圆的颜色
        lineDataSet.setCircleColor(getResources().getColor(R.color.color_chart_exam));
        //设置折线图显示的数据格式
        lineDataSet.setValueTextSize(10f);
        lineDataSet.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Entry values are floats and the cast truncates them, so 87.0 is shown as 87.
                return "" + (int)value;
            }
        });
        //装载数据集
        LineData data = new LineData(lineDataSet);
        mLcPerformanceWeek.setData(data);
        //设置y轴格式
        YAxis axisLeft = mLcPerformanceWeek.getAxisLeft();
        // The rank chart inverts this same axis object, so inversion has to be turned back off
        // here.
        axisLeft.setInverted(false);
        //设置最大值和最小值
        axisLeft.setAxisMaximum(maxResult + 1);
        // One unit of padding keeps the extreme points off the edge; for example max 95 and min 0
        // give an axis from -1 to 96.
        axisLeft.setAxisMinimum(minResult - 1);
        axisLeft.setLabelCount(7);
        // The null formatter below removes the rank chart's label formatter, so labels fall back
        // to the library default.
        axisLeft.setCenterAxisLabels(true);
        //恢复格式
        axisLeft.setValueFormatter(null);
        // invalidate() redraws the chart with the new data and axis settings.
        mLcPerformanceWeek.invalidate();
    }

    @Override
    public void showRankChart(List<Entry> dataSet, int maxResult) {
        initChart();
        mLcPerformanceWeek.getLegend().setEnabled(false);
        //设置折线参数
        LineDataSet lineDataSet = new LineDataSet(dataSet, "");
        //设置折线图填充
        lineDataSet.setFillDrawable(getResources().getDrawable(R.drawable.gradient_purple));
        // The fill runs to the left axis maximum, which the inverted axis draws at the bottom, so
        // the area below the rank line is shaded.
        lineDataSet.setFillFormatter(new IFillFormatter() {
            @Override
            public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                return mLcPerformanceWeek.getAxisLeft().getAxisMaximum();
            }
        });
        //是否填充颜色
        lineDataSet.setDrawFilled(true);
        //设置折线图显示的数据格式
        lineDataSet.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Entries hold rank minus one, so the label adds one back: y = 2 reads 第3名.
                return "第" + ((int) value + 1) + "名";
            }
        });
        //装载数据集
        LineData data = new LineData(lineDataSet);
        mLcPerformanceWeek.setData(data);
        //设置y轴格式
        YAxis axisLeft = mLcPerformanceWeek.getAxisLeft();
        // The axis is inverted so that rank 1, stored as y = 0, appears at the top.
        axisLeft.setInverted(true);
        axisLeft.setAxisMinimum(0);
        axisLeft.setLabelCount(5);
        // The axis spans at least five places: a highest rank of 3 still gives 0 to 5, while 12
        // gives 0 to 12.
        if (maxResult > 5) {
            axisLeft.setAxisMaximum(maxResult);
        } else {
            axisLeft.setAxisMaximum(5);
        }
        //设置y轴标签格式
        axisLeft.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Axis labels add one to the zero-based value, so tick 0 shows 1.
                return String.valueOf(((int) value + 1));
            }
        });
        mLcPerformanceWeek.invalidate();
    }
}
