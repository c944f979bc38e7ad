/*
 * Shows a student's online test results: a horizontal subject list, a score trend chart, and the
 * details of one selected test. On lazy init it builds the 0–100 Y-axis labels and asks the
 * presenter for subjects, which come back through showSubjectList. A tap on a subject stores it on
 * the presenter and requests a trend chart, which arrives either as hellocharts points through
 * showTrendChart or as MPAndroidChart entries through showMpandroid. Each of those two methods
 * makes its own chart visible and hides the other. setData fills the detail views from one
 * OnlineResultsBean and keeps it in bean, so the details button opens the test currently shown.
 */
package com.syrorel.educationcloud.ui.results;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.velveno.basebusiness.utils.ButCommonUtils;
import cn.com.velveno.core.base.fragments.BaseMvpFragment;
import cn.com.velveno.core.utils.DateUtil;

import com.alibaba.android.arouter.facade.Postcard;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.ScoreDetailSubjectBean;
import com.syrorel.educationcloud.util.ArrearsHelper;
import com.syrorel.educationcloud.util.ChartValueFormatter;
import com.syrorel.eduction.homework.bean.OnlineResultsBean;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import lecho.lib.hellocharts.gesture.ContainerScrollType;
import lecho.lib.hellocharts.gesture.ZoomType;
import lecho.lib.hellocharts.listener.LineChartOnValueSelectListener;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.ValueShape;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.view.LineChartView;

/**
 * description：在线成绩
 */
public class OnlineResultsFragment extends BaseMvpFragment<OnlineResultsPresenter> implements OnlineResultsView {


    /**
     * Horizontal subject tabs; a new adapter is set on every showSubjectList call.
     */
    @BindView(R.id.rcv_online_results_subject)
    RecyclerView mRcvOnlineSubject;
    @BindView(R.id.tv_results_full)
    TextView mTvFull;
    @BindView(R.id.ll_online_results)
    LinearLayout mLlResults;
    @BindView(R.id.no_data_info)
    RelativeLayout mRlNoData;
    @BindView(R.id.tv_test_name)
    TextView mTvName;
    @BindView(R.id.tv_results_total)
    TextView mTvTotal;
    @BindView(R.id.tv_results_right)
    TextView mTvRight;
    @BindView(R.id.tv_results_wrong)
    TextView mTvWrong;
    /**
     * MPAndroidChart view, shown only by showMpandroid; showTrendChart always hides it.
     */
    @BindView(R.id.lc_online_results)
    LineChart mLcOnlineAnalysis;
    @BindView(R.id.tv_result_teacher_remark)
    TextView mTvRemake;

    /**
     * hellocharts view, shown only by showTrendChart; showMpandroid always hides it.
     */
    @BindView(R.id.lc_online_results_analysis)
    LineChartView lineChart;
    /**
     * 当前显示的成绩bean
     */
    private OnlineResultsBean bean;
    /**
     * 折线图Y轴
     */
    private List<AxisValue> YValues = new ArrayList<>();


    @Override
    protected OnlineResultsPresenter createPresenter() {
        return new OnlineResultsPresenter(getContext());
    }


    @Override
    public Object setLayout() {
        return R.layout.fragment_online_results;
    }


    /**
     * Left empty because the views reach this class through the binding fields and data loading
     * waits for onLazyInitData.
     */
    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {

    }


    @Override
    public void onLazyInitData() {
        //在线成绩 Toast处理 - 无SIM卡选校不提示
        ArrearsHelper.getInstance().toastWithSimStatus(false);


        // The Y labels must exist before the presenter's answer reaches showTrendChart, which
        // reads YValues.
        getAxisXYLables();

        // The answer comes back through showSubjectList.
        mPresenter.getOnlineResultSubject();

    }


    @Override
    public void showSubjectList(List<ScoreDetailSubjectBean> list) {
        // A null list hides the result area and shows the no-data view; INVISIBLE keeps the area's
        // layout space. The adapter is still built and set with the null list.
        if (list == null) {
            mLlResults.setVisibility(View.INVISIBLE);
            mRlNoData.setVisibility(View.VISIBLE);
        } else {
            mLlResults.setVisibility(View.VISIBLE);
            mRlNoData.setVisibility(View.GONE);
        }
        ResultsSubjectAdapter mAdapter = new ResultsSubjectAdapter(list);
        mRcvOnlineSubject.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The subject id is stored on the presenter before initTrendChart, so the chart
                // request is for the tapped subject; setPosition marks the tapped tab in the
                // adapter.
                mPresenter.setSubject(mAdapter.getItem(position).getSubjectId());
                mAdapter.setPosition(position);
                mPresenter.initTrendChart();
            }
        });
        mRcvOnlineSubject.setAdapter(mAdapter);
    }


    /**
     * 设置折线图表Y轴
     */
    private void getAxisXYLables() {
        // Builds eleven ticks (0, 10, …, 100), each labelled with its own value, to match the
        // 0–100 viewport set in showTrendChart.
        for (int i = 0; i <= 100; i += 10) {
            YValues.add(new AxisValue(i).setLabel(i + ""));
        }
    }


    /**
     * Common setup for the MPAndroidChart view, run by showMpandroid before it configures the
     * axes.
     */
    private void initChart() {
        //隐藏整个描述
        Description description = new Description();
        description.setText("");
        mLcOnlineAnalysis.setDescription(description);
        //设置手势不可缩放
        mLcOnlineAnalysis.setScaleEnabled(false);
        //将右侧Y轴隐藏
        mLcOnlineAnalysis.getAxisRight().setEnabled(false);
        //设置X轴的位置 设置在底部
        mLcOnlineAnalysis.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        //设置不显示图例
        Legend mLegend = mLcOnlineAnalysis.getLegend();
        mLegend.setEnabled(false);
    }

    @Override
    public void showTrendChart(List<PointValue> list, List<AxisValue> axisValues, List<OnlineResultsBean> onlineResultsBeans) {

        // A null point list hides both charts; otherwise only the hellocharts view is shown.
        if (list == null) {
            mLcOnlineAnalysis.setVisibility(View.GONE);
            lineChart.setVisibility(View.GONE);
        } else {
            lineChart.setVisibility(View.VISIBLE);
            mLcOnlineAnalysis.setVisibility(View.GONE);
            // The details start on the last bean, matching the last point, where the highlight bar
            // below also starts.
            setData(onlineResultsBeans.get(onlineResultsBeans.size() - 1));

            // Main score line: straight segments, circle points, and a value label on every point.
            Line sLine = new Line(list).setColor(getResources().getColor(R.color.color_chart_homework));
            List<Line> lines = new ArrayList<>();

            sLine.setShape(ValueShape.CIRCLE);
            sLine.setStrokeWidth(2);
            sLine.setPointRadius(3);
            sLine.setCubic(false);
            sLine.setFilled(false);
            sLine.setHasLabels(true);

            sLine.setHasLabelsOnlyForSelected(false);
            sLine.setHasLines(true);
            sLine.setHasPoints(true);

            lines.add(sLine);


            LineChartData lineChartData = new LineChartData();
            lineChartData.setLines(lines);
            lineChartData.setValueLabelBackgroundEnabled(true);
            lineChartData.setValueLabelsTextColor(getResources().getColor(R.color.white));


            //X轴
            List<AxisValue> mAxisXValues = new ArrayList<>();
            // The X labels are re-indexed 0..n-1 with the presenter's label text, so each point's
            // x must equal its index for points and labels to line up.
            for (int i = 0; i < axisValues.size(); i++) {
                mAxisXValues.add((new AxisValue(i)).setLabel(String.valueOf(axisValues.get(i).getLabel())));
            }

            Axis axisX = new Axis();  //X轴
            axisX.setHasLines(true);  //X轴分割线
            axisX.setLineColor(getResources().getColor(R.color.color_chart_grid));
            axisX.setHasTiltedLabels(false);  //X轴标签显示方式
            axisX.setMaxLabelChars(0);  //设置最多显示文案位数(文案显示长度不够的会以省略号结束)
            axisX.setTextColor(getResources().getColor(R.color.color_item_text));
            axisX.setValues(mAxisXValues);
            lineChartData.setAxisXBottom(axisX); //X 轴在底部


            Axis axisY = new Axis();  //Y 轴
            axisY.setHasLines(true);  //Y轴分割线
            axisY.setLineColor(getResources().getColor(R.color.color_chart_grid));  //Y轴分割线颜色
            axisY.setTextColor(getResources().getColor(R.color.color_item_text));  //Y轴文字颜色
            // Uses the eleven 0–100 ticks built in getAxisXYLables.
            axisY.setValues(YValues);  //Y 轴刻度 0-100
            lineChartData.setAxisYLeft(axisY); //Y 轴在左边

            lineChart.setInteractive(true);// 是否可以进行交互操作
            lineChart.setZoomType(ZoomType.HORIZONTAL);// 设置横向缩放
            lineChart.setValueSelectionEnabled(false);// 是否启用选中高亮
            lineChart.setMaxZoom(4f);// 最大放大比例
            lineChart.setContainerScrollEnabled(true, ContainerScrollType.HORIZONTAL);

            lineChart.setLineChartData(lineChartData);

            // The highlight is a two-point vertical line from the selected point down to y = 0,
            // drawn thick in the grid colour. selectedPoints is kept so the touch listener can
            // move it.
            final List<PointValue> selectedPoints = new ArrayList<>();

            // Starts at the last point with both coordinates cast to int; for example, (5, 87.5)
            // gives (5, 87) and (5, 0).
            selectedPoints.add(new PointValue((int) list.get(list.size() - 1).getX(), (int) list.get(list.size() - 1).getY()));
            selectedPoints.add(new PointValue((int) list.get(list.size() - 1).getX(), 0));

            Line line = new Line(selectedPoints).setColor(getResources().getColor(R.color.color_chart_grid50));
            line.setShape(ValueShape.CIRCLE);
            line.setStrokeWidth(16);
            line.setPointRadius(4);
            line.setCubic(true);
            line.setFilled(false);
            line.setHasLabels(false);
            line.setHasLabelsOnlyForSelected(false);
            line.setHasLines(true);
            line.setHasPoints(false);

            lines.add(line);

            //设置点击事件
            lineChart.setOnValueTouchListener(new LineChartOnValueSelectListener() {
                @Override
                public void onValueSelected(int lineIndex, int pointIndex, PointValue pointValue) {
                    // Replaces both bar points with the tapped x at its y and at 0, then shows the
                    // bean whose index equals pointIndex. onlineResultsBeans must therefore be in
                    // the same order as list.
                    selectedPoints.clear();
                    selectedPoints.add(new PointValue((int) pointValue.getX(), (int) pointValue.getY()));
                    selectedPoints.add(new PointValue((int) pointValue.getX(), 0));
                    setData(onlineResultsBeans.get(pointIndex));


                }

                @Override
                public void onValueDeselected() {

                }
            });

            lineChart.setVisibility(View.VISIBLE);

            // 重置属性
            final Viewport v = new Viewport(lineChart.getMaximumViewport());
            // Y is fixed to 0..100 over the whole chart, matching the Y tick labels.
            v.bottom = 0; // y轴起始点
            v.top = 100;
            lineChart.setMaximumViewport(v);

            // The first view shows the last seven X indices; with 10 labels, left = 3 and right =
            // 9, which covers indices 3 to 9.
            v.left = axisValues.size() - 7; // 设置默认显示的数据范围:x轴上的数据范围,当数据量大时,最好只显示一部分
            v.right = axisValues.size() - 1;
            lineChart.setCurrentViewport(v);


        }


    }


    /**
     * Entries, X labels and beans are index-aligned, so entry i, label i and bean i describe the
     * same test.
     */
    @Override
    public void showMpandroid(final List<com.github.mikephil.charting.data.Entry> list, final List<String> xValue, final List<OnlineResultsBean> beans) {

        // With no X labels, the method returns before it changes either chart's visibility.
        if (xValue == null || xValue.size() < 1) {
            return;
        }

        if (list == null) {
            mLcOnlineAnalysis.setVisibility(View.GONE);
            lineChart.setVisibility(View.GONE);
        } else {
            mLcOnlineAnalysis.setVisibility(View.VISIBLE);
            lineChart.setVisibility(View.GONE);

            initChart();
            // The details start on the first bean, where the highlight bar also starts.
            setData(beans.get(0));
            mLcOnlineAnalysis.setTouchEnabled(true);


            //去除空白区域代码
            XAxis xAxis = mLcOnlineAnalysis.getXAxis();

            xAxis.setTextSize(10);

            //X轴起点间隔
            xAxis.setAxisMaximum(6);
            // With the axis fixed to -1..6 and eight forced labels, there is one label per integer
            // x from -1 to 6. That fits indices 0 to 6, seven tests, and -1 leaves a margin left
            // of the first point.
            xAxis.setAxisMinimum(-1);

            xAxis.setLabelCount(8, true);  //设置刻度个数
            // The formatter turns an integer x into the label at that index of this copied list.
            List<String> values = new ArrayList<>();
            for (String value : xValue) {
                values.add(value);
            }
            //设置自定义的X轴label
            IndexAxisValueFormatter formatter = new IndexAxisValueFormatter(values);
            xAxis.setValueFormatter(formatter);


            // Y runs from 0 to 8 with five forced ticks at 0, 2, 4, 6 and 8. The map below labels
            // these 0 to 100%, so an entry at y = 6 sits on the 75% line; entry values are read on
            // this 0–8 scale.
            YAxis yAxis = mLcOnlineAnalysis.getAxisLeft();
            yAxis.setAxisMinimum(0);
            yAxis.setAxisMaximum(8);
            yAxis.setLabelCount(5, true);
            HashMap<Float, String> leftAxisVlueMap = new HashMap<>();

            leftAxisVlueMap.put(0f, "0");
            leftAxisVlueMap.put(2f, "25%");
            leftAxisVlueMap.put(4f, "50%");
            leftAxisVlueMap.put(6f, "75%");
            leftAxisVlueMap.put(8f, "100%");


            ChartValueFormatter valueFormatter = new ChartValueFormatter(leftAxisVlueMap);
            yAxis.setValueFormatter(valueFormatter);


            mLcOnlineAnalysis.getXAxis().setGridColor(getResources().getColor(R.color.color_chart_grid));
            yAxis.setGridColor(getResources().getColor(R.color.color_chart_grid));


            // The highlight set is added first, so the score line is drawn over the bar.
            ArrayList<ILineDataSet> dataSets = new ArrayList<>();

            // The highlight bar runs from the first point straight down to y = 0, marking the test
            // shown by setData(beans.get(0)); a tap on a point moves it there.
            Float x = list.get(0).getX();
            Float y = list.get(0).getY();

            com.github.mikephil.charting.data.Entry e1 = new com.github.mikephil.charting.data.Entry(x, y);
            //设置该点为空 去点Tooltip
            e1.setData("");

            com.github.mikephil.charting.data.Entry e2 = new com.github.mikephil.charting.data.Entry(x, 0);
            //设置该点为空 去点Tooltip
            e2.setData("");


            List<com.github.mikephil.charting.data.Entry> selectEntries = new ArrayList<>();
            selectEntries.add(e1);
            selectEntries.add(e2);


            // A width-10 bar in the grid colour; the transparent highlight colour hides the
            // library's own tap highlight lines.
            LineDataSet selectDataSets = new LineDataSet(selectEntries, "");
            //添加数据标识
            selectDataSets.setValueFormatter(new ChartValueFormatter());
            //设置在曲线图中显示的圆点是空心还是实心的，false：为实心
            selectDataSets.setDrawCircleHole(false);
            //去除点击动画
            selectDataSets.setHighLightColor(getResources().getColor(R.color.transparent));
            selectDataSets.setColor(getResources().getColor(R.color.color_chart_grid50));
            selectDataSets.setCircleColor(getResources().getColor(R.color.color_chart_grid50));

            selectDataSets.setValueTextSize(10f);
            selectDataSets.setLineWidth(10f);
            selectDataSets.setCircleHoleRadius(0f);


            // The score line uses the entries as given, in the same order as beans, which the
            // selection listener relies on.
            LineDataSet baseDataSets = new LineDataSet(list, "");
            //添加数据标识
            baseDataSets.setValueFormatter(new ChartValueFormatter());
            //设置在曲线图中显示的圆点是空心还是实心的，false：为实心
            baseDataSets.setDrawCircleHole(false);
            baseDataSets.setColor(getResources().getColor(R.color.color_chart_homework));
            //去除点击动画
            baseDataSets.setHighLightColor(getResources().getColor(R.color.transparent));
            baseDataSets.setCircleColor(getResources().getColor(R.color.color_chart_homework));
            baseDataSets.setValueTextSize(12f);
            baseDataSets.setValueTextColor(getResources().getColor(R.color.color_chart_homework));
            baseDataSets.setValueTypeface(Typeface.DEFAULT_BOLD);
            baseDataSets.setLineWidth(2f);
            baseDataSets.setCircleHoleRadius(2.5f);

            //设置平滑曲线效果
            baseDataSets.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            baseDataSets.setHighLightColor(getResources().getColor(R.color.transparent));//去除点击动画


            dataSets.add(selectDataSets);
            dataSets.add(baseDataSets);


            LineData lineData = new LineData(dataSets);
            mLcOnlineAnalysis.setData(lineData);
            mLcOnlineAnalysis.invalidate(); // refresh
            mLcOnlineAnalysis.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                @Override
                public void onValueSelected(com.github.mikephil.charting.data.Entry e, Highlight h) {
                    // list.indexOf finds the tapped entry's position, and the bean at that
                    // position fills the details. The bar ends then move to the tapped x, with e1
                    // at the tapped y, and invalidate redraws because the entries were changed in
                    // place.
                    try {
                        setData(beans.get(list.indexOf(e)));
                        e1.setX(e.getX());
                        e1.setY(e.getY());
                        e2.setX(e.getX());
                        mLcOnlineAnalysis.invalidate();
                    } catch (Exception ex) {
                    }
                }

                @Override
                public void onNothingSelected() {

                }
            });


        }
    }


    /**
     * Fills the detail views from one bean and keeps it for onClick. The exam date is converted
     * from yyyy-MM-dd to the year-month-day display pattern.
     */
    private void setData(OnlineResultsBean bean) {

        String examDate = DateUtil.handlerTimeToTime(bean.getExamDate(), "yyyy-MM-dd", "yyyy年M月d日");
        mTvName.setText(examDate + " - " + bean.getExamName());
        String scoreRate = bean.getScoreRate();
        DecimalFormat df = new DecimalFormat("#.#");
        // The score rate is a fraction string, scaled to a percent and shown with at most one
        // decimal: "0.856" gives 85.6% and "0.5" gives 50%. A non-numeric string makes
        // Float.valueOf throw NumberFormatException.
        Float scoreRateFLoat = Float.valueOf(scoreRate) * 100;
        scoreRate = df.format(scoreRateFLoat);
        mTvFull.setText(scoreRate + "%");


        mTvTotal.setText(bean.getQuestionNumber());
        mTvRight.setText(bean.getQuestionRightNumber());
        mTvWrong.setText(bean.getQuestionErrorNumber());
        // A null or empty teacher comment is shown as "无".
        mTvRemake.setText(bean.getComment() == null || "".equals(bean.getComment()) ? "无" : bean.getComment());
        // Stored last, so the details button always opens the test now on screen.
        this.bean = bean;


    }


    @OnClick(R.id.tv_search_details)
    public void onClick(View view) {
        // Opens the details only when the click is not a rapid repeat, a test has been shown, and
        // that test has an exam id. The bean travels as a Serializable extra under "item_code".
        if (!ButCommonUtils.isFastDoubleClick() && bean != null && !TextUtils.isEmpty(bean.getExamId())) {
            Postcard postcard = getPostcard("/OnlineDetails/OnlineDetailsActivity");
            postcard.withSerializable("item_code", bean);
            toActivity(postcard, false);
        }
    }

}
