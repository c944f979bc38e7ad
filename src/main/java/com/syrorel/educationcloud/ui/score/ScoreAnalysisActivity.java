/*
 * Shows the score analysis for one ScoreBean: a horizontal subject list, a remark, and one line
 * chart that switches between a trend view and a gap view. The presenter drives the content.
 * lazyLoad hands it the bean, then selects the trend tab, whose handler restyles both tabs and
 * asks the presenter for the trend chart. The presenter answers through showSubjectList,
 * showTrendChart, showGapChart and showRemark. Both chart views share the same LineChart, so each
 * applies initChart and then resets every axis setting it depends on. Subject taps and trend-point
 * taps are passed back to the presenter.
 */
package com.syrorel.educationcloud.ui.score;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.velveno.core.base.mvp.BaseMvpActivity;
import cn.com.velveno.core.base.popup.BasePopupWindow;
import cn.com.velveno.core.utils.ScreenUtil;
import cn.com.velveno.core.views.TitleLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.ScoreBean;
import com.syrorel.educationcloud.bean.ScoreDetailSubjectBean;
import com.syrorel.educationcloud.util.ChartValueFormatter;
import com.syrorel.educationcloud.util.PermissionsDialogHelper;
import com.syrorel.educationcloud.util.TitleLayoutUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 成绩分析详情
 */
@Route(path = ScoreAnalysisActivity.path)
public class ScoreAnalysisActivity extends BaseMvpActivity<ScoreAnalysisPresenter> implements ScoreAnalysisView {
    public static final String path = "/ScoreAnalysis/ScoreAnalysisActivity";

    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.rcv_score_subject)
    RecyclerView mRcvScoreSubject;
    @BindView(R.id.tv_trend_analysis)
    TextView mTvTrendAnalysis;
    @BindView(R.id.tv_gap_analysis)
    TextView mTvGapAnalysis;
    @BindView(R.id.tv_score_title)
    TextView mTvScoreTitle;
    @BindView(R.id.tv_remark)
    TextView mTvRemark;
    @BindView(R.id.lc_score_analysis)
    LineChart mLcScoreAnalysis;

    /**
     * Set by the ARouter injector from the intent extra "item_data". It is package-private so that
     * injector can assign it, and it must be set before lazyLoad passes it to the presenter.
     */
    @Autowired(name = "item_data")
    ScoreBean bean;

    private ScoreSubjectAdapter mAdapter;
    private BasePopupWindow mPopupWindow;

    /**
     * Action code for the title's right image. The title listener treats every action other than 0
     * as this one, so the value only has to differ from 0.
     */
    private static final int ACTION_INTRODUCTION = 1;

    @Override
    protected ScoreAnalysisPresenter createPresenter() {
        return new ScoreAnalysisPresenter(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_score_analysis;
    }

    @Override
    protected void isRestart(@Nullable Bundle savedInstanceState) {
        PermissionsDialogHelper.hasRefuse(savedInstanceState, this);
    }

    @Override
    public void onBindView() {
        TitleLayoutUtil.loadDefaultTitleLayout(this, mRlTitle, getString(R.string.txt_score_analysis))
                .addRightImage(R.drawable.ic_score_introduction, ACTION_INTRODUCTION)
                .setActionListener(new TitleLayout.onActionListener() {
                    @Override
                    public void action(int action) {
                        // 0 is the back action
                        if (action == 0) {
                            finish();
                        } else {
                            showWindow();
                        }
                    }
                });
        // The remark heading is fixed text, with the star drawable placed at its start.
        mTvScoreTitle.setText("评语");
        mTvScoreTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_score_star, 0, 0, 0);
        // Fixed viewport offsets replace the chart's automatic offset calculation, so axis labels
        // have to fit inside these 30dp margins on each side.
        mLcScoreAnalysis.setViewPortOffsets(ScreenUtil.dip2px(this, 30.0f), ScreenUtil.dip2px(this, 30.0f), ScreenUtil.dip2px(this, 30.0f), ScreenUtil.dip2px(this, 30.0f));
    }

    @Override
    public void lazyLoad() {
        // initData must run first so the presenter holds the bean before the trend chart is
        // requested on the next line.
        mPresenter.initData(bean);
        // Calls the handler directly to make the trend tab the default; this path does not pass
        // through the binding's debounced listener.
        onClick(mTvTrendAnalysis);
    }

    @OnClick({R.id.tv_trend_analysis, R.id.tv_gap_analysis})
    public void onClick(View view) {
        // Only the two bound tab ids reach here; any other id matches no case and does nothing.
        switch (view.getId()) {
            case R.id.tv_trend_analysis:
                mTvGapAnalysis.setTextColor(getResources().getColor(R.color.color_item_text));
                mTvGapAnalysis.setBackgroundResource(R.drawable.rect_0_50_0_50_white);
                mTvTrendAnalysis.setTextColor(getResources().getColor(R.color.white));
                mTvTrendAnalysis.setBackgroundResource(R.drawable.rect_50_0_50_0_primary);
                mPresenter.initTrendChart();
                break;
            case R.id.tv_gap_analysis:
                mTvGapAnalysis.setTextColor(getResources().getColor(R.color.white));
                mTvGapAnalysis.setBackgroundResource(R.drawable.rect_0_50_0_50_primary);
                mTvTrendAnalysis.setTextColor(getResources().getColor(R.color.color_item_text));
                mTvTrendAnalysis.setBackgroundResource(R.drawable.rect_50_0_50_0_white);
                mPresenter.initGapChart();
                break;
        }
    }

    @Override
    public void showSubjectList(List<ScoreDetailSubjectBean> data) {
        // The adapter is created once, on the first call. Later calls only swap its data and keep
        // the existing layout manager and click listener.
        if (mAdapter == null) {
            mAdapter = new ScoreSubjectAdapter(data);
            mRcvScoreSubject.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            mRcvScoreSubject.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Marks the tapped item in the adapter, hands that subject to the presenter,
                    // then reselects the trend tab so the chart is rebuilt for the new subject.
                    mAdapter.setPosition(position);
                    mPresenter.setSubject(mAdapter.getItem(position));
                    onClick(mTvTrendAnalysis);
                }
            });
        } else {
            mAdapter.setNewData(data);
        }
    }

    @Override
    public void showTrendChart(List<Entry> entries, List<String> labels) {
        initChart();
        // Touch stays on only for the trend view so points can be tapped; showGapChart turns it
        // off again.
        mLcScoreAnalysis.setTouchEnabled(true);
        XAxis xAxis = mLcScoreAnalysis.getXAxis();
        xAxis.setTextSize(10f);
        // A range of -1..6 with 8 forced labels gives a step of (6 - (-1)) / 7 = 1, which puts one
        // label at each whole index. IndexAxisValueFormatter shows labels[i] at index i and a
        // blank at -1 or at any index past the list.
        xAxis.setAxisMaximum(6f);
        xAxis.setAxisMinimum(-1f);
        xAxis.setLabelCount(8, true);

        List<String> labelList = new ArrayList<>();
        for (String label : labels) {
            labelList.add(label);
        }
        xAxis.setValueFormatter(new IndexAxisValueFormatter(labelList));

        YAxis yAxis = mLcScoreAnalysis.getAxisLeft();
        // A range of -2..10 with 7 forced labels gives ticks at -2, 0, 2, …, 10. The map turns 0,
        // 2, 4, 6 and 8 into the grades E, D, C, B and A, so entry y values are expected on that
        // even scale.
        yAxis.setAxisMinimum(-2f);
        yAxis.setAxisMaximum(10f);
        yAxis.setLabelCount(7, true);
        HashMap<Float, String> formatMap = new HashMap<>();
        formatMap.put(0f, "E");
        formatMap.put(2f, "D");
        formatMap.put(4f, "C");
        formatMap.put(6f, "B");
        formatMap.put(8f, "A");
        yAxis.setValueFormatter(new ChartValueFormatter(formatMap));

        LineDataSet dataSet = new LineDataSet(entries, "");
        dataSet.setValueFormatter(new ChartValueFormatter());
        dataSet.setDrawCircleHole(false);
        dataSet.setColor(getResources().getColor(R.color.color_chart_exam));
        dataSet.setCircleColor(getResources().getColor(R.color.color_chart_exam));
        dataSet.setValueTextSize(10f);
        dataSet.setLineWidth(2f);
        dataSet.setCircleHoleRadius(2.5F);

        LineData data = new LineData(dataSet);
        // The data is set and then invalidate redraws the chart, replacing whichever view was
        // shown before.
        mLcScoreAnalysis.setData(data);
        mLcScoreAnalysis.invalidate();
        // The listener is replaced on every call. It reports the entry's x, which is its index in
        // the trend data even when an entry with an unknown grade was skipped.
        mLcScoreAnalysis.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // Entry x values are whole indexes, so the int cast passes the exact index.
                mPresenter.selectEntry((int) e.getX());
            }

            @Override
            public void onNothingSelected() {

            }
        });
    }

    @Override
    public void showGapChart(List<Entry> entries, int maxDistributed) {
        initChart();
        mLcScoreAnalysis.setTouchEnabled(false);
        // Clears any highlight left from the trend view, because touch is off here and the user
        // could not clear it.
        mLcScoreAnalysis.highlightValues(null);
        XAxis xAxis = mLcScoreAnalysis.getXAxis();
        xAxis.setTextSize(10f);
        // A range of -20..100 with 7 forced labels gives ticks every 20. The map labels 0 as last
        // place and 100 as first place, with the top-percentage bands in between; the -20 tick has
        // no mapping.
        xAxis.setAxisMaximum(100f);
        xAxis.setAxisMinimum(-20f);
        xAxis.setLabelCount(7, true);

        HashMap<Float, String> formatMap = new HashMap<>();
        formatMap.put(0f, "最后一名");
        formatMap.put(20f, "前80%");
        formatMap.put(40f, "前60%");
        formatMap.put(60f, "前40%");
        formatMap.put(80f, "前20%");
        formatMap.put(100f, "第一名");
        xAxis.setValueFormatter(new ChartValueFormatter(formatMap));

        YAxis yAxis = mLcScoreAnalysis.getAxisLeft();
        yAxis.setAxisMinimum(0f);
        // The maximum comes from the presenter. A null formatter makes the library fall back to
        // its default numeric formatter, which drops the grade letters set by the trend view; the
        // label count set earlier stays in effect.
        yAxis.setAxisMaximum(maxDistributed);
        yAxis.setValueFormatter(null);

        LineDataSet dataSet = new LineDataSet(entries, "");
        dataSet.setValueFormatter(new ChartValueFormatter());
        dataSet.setDrawCircleHole(false);
        dataSet.setColor(getResources().getColor(R.color.color_chart_exam));
        dataSet.setCircleColor(getResources().getColor(R.color.color_chart_exam));
        dataSet.setValueTextSize(10f);
        dataSet.setCircleHoleRadius(2.5F);
        dataSet.setLineWidth(2f);

        LineData data = new LineData(dataSet);
        mLcScoreAnalysis.setData(data);
        mLcScoreAnalysis.invalidate();
    }

    @Override
    public void showRemark(String remark) {
        // Null and empty remarks both show the "没有评语" placeholder.
        if (remark == null || "".equals(remark)) {
            remark = "没有评语";
        }
        mTvRemark.setText(remark);
    }

    private void showWindow() {
        // The popup is built on first use and reused afterwards. Height is computed as screen
        // height / 3 * 2 in integer math, so 1920 gives 1280 and 1000 gives 666.
        if (null == mPopupWindow) {
            mPopupWindow = new BasePopupWindow.Builder(this)
                    .setContentViewId(R.layout.popup_score_rule)
                    .setWidth(ScreenUtil.getScreenWidth() - ScreenUtil.dip2px(this, 36f))
                    .setHeight(ScreenUtil.getScreenHeight() / 3 * 2)
                    .setBackgroundDim(true)
                    .setOutSideTouchable(true)
                    .build();
        }
        // Centered in the window; the title view supplies the window to show in.
        mPopupWindow.showAtLocation(mRlTitle, Gravity.CENTER, 0, 0);
    }

    /**
     * Common chart settings: an empty description so no corner text appears, scaling off, the
     * right axis hidden, the X axis at the bottom and no legend. Both show methods call this
     * before setting their own axes.
     */
    private void initChart() {
        Description description = new Description();
        description.setText("");
        mLcScoreAnalysis.setDescription(description);
        mLcScoreAnalysis.setScaleEnabled(false);
        mLcScoreAnalysis.getAxisRight().setEnabled(false);
        mLcScoreAnalysis.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        mLcScoreAnalysis.getLegend().setEnabled(false);
    }
}
