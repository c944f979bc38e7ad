/*
 * Screen for a single exam result: it fills a header (date and exam name, full, average and total
 * scores, grade, comment and teacher remark), a horizontal subject list, and a grade trend line
 * chart. lazyLoad hands the router-injected ScoreBean to the presenter, and data comes back
 * through the ExaminationResultsDetailView methods showDetail, showSubjectList, showTrendChart and
 * showMpandroidChart. The trend can be drawn by either of two chart views: showTrendChart uses the
 * hellocharts view and showMpandroidChart the MPAndroidChart view, and each makes its own view
 * visible and hides the other. Tapping a subject or a chart point reports back to the presenter.
 * Grades are plotted on a numeric scale labelled with the letters E to A.
 */
package com.syrorel.educationcloud.ui.results;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.velveno.core.base.mvp.BaseMvpActivity;
import cn.com.velveno.core.utils.DateUtil;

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
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.ExaminationResultDetailBean;
import com.syrorel.educationcloud.bean.ScoreBean;
import com.syrorel.educationcloud.bean.ScoreDetailSubjectBean;
import com.syrorel.educationcloud.util.ChartValueFormatter;
import com.syrorel.educationcloud.util.CheckUtil;
import com.syrorel.educationcloud.util.PermissionsDialogHelper;
import com.syrorel.educationcloud.util.TitleLayoutUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import lecho.lib.hellocharts.gesture.ContainerScrollType;
import lecho.lib.hellocharts.gesture.ZoomType;
import lecho.lib.hellocharts.listener.LineChartOnValueSelectListener;
import lecho.lib.hellocharts.listener.ViewportChangeListener;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.ValueShape;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.view.LineChartView;

@Route(path = ExaminationResultsDetailActivity.path)
public class ExaminationResultsDetailActivity extends BaseMvpActivity<ExaminationResultsDetailPresenter> implements ExaminationResultsDetailView {

    public static final String path = "/ExaminationResultsDetail/ExaminationResultsDetailActivity";
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.tv_test_name)
    TextView mRtvName;
    @BindView(R.id.tv_class)
    TextView mRtvClass;
    @BindView(R.id.tv_grade)
    TextView mRtvGrade;
    @BindView(R.id.tv_entrance_exams)
    TextView mRtvEntranceExams;
    @BindView(R.id.rcv_examination_results_subject)
    RecyclerView mRcvExaminationSubject;
    @BindView(R.id.tv_results_rank)
    TextView mRtvRank;
    @BindView(R.id.tv_result_remark)
    TextView mRtvComment;
    @BindView(R.id.tv_result_teacher_remark)
    TextView mRtvRemark;
    @BindView(R.id.tv_results_full)
    TextView mRtvFull;
    @BindView(R.id.tv_results_average)
    TextView mRtvAverage;
    @BindView(R.id.tv_results_total)
    TextView mRtvTotal;
    @BindView(R.id.ll_results_average)
    LinearLayout mLlAverage;
    @BindView(R.id.ll_results_total)
    LinearLayout mLlTotal;
    /**
     * MPAndroidChart view, made visible only by showMpandroidChart; lineChart below is the
     * hellocharts view, made visible only by showTrendChart.
     */
    @BindView(R.id.lc_examination_results)
    LineChart mLcExaminationAnalysis;

    @BindView(R.id.lc_examination_results_analysis)
    LineChartView lineChart;

    private ResultsSubjectAdapter mAdapter;

    /**
     * Y-axis labels for the hellocharts view, filled by getAxisXYLables (called from onBindView)
     * and read in showTrendChart.
     */
    private List<AxisValue> mAxisYValues = new ArrayList<>();

    /**
     * When true, the viewport listener set in showTrendChart returns without acting on scrolls.
     */
    private boolean isloading = false;
    /**
     * Filled by the generated ARouter syringe from the "item_data" intent extra; it is null if
     * that extra is missing, and lazyLoad passes it to the presenter as is.
     */
    @Autowired(name = "item_data")
    ScoreBean bean;

    @Override
    public int getLayout() {
        return R.layout.activity_examination_results_detail;
    }


    /**
     * Sets up the title bar and builds the hellocharts Y-axis labels; getAxisXYLables appends to
     * mAxisYValues, so each call adds another ten labels.
     */
    @Override
    public void onBindView() {
        // 加载标题布局
        TitleLayoutUtil.loadDefaultTitleLayout(this, mRlTitle, getString(R.string.txt_results_examinationresults));
        // 初始化图表子项
        getAxisXYLables();
    }

    @Override
    protected ExaminationResultsDetailPresenter createPresenter() {
        return new ExaminationResultsDetailPresenter(this);
    }

    /**
     * 给子类提供的onSaveInstanceState处理扩展类
     */
    @Override
    protected void isRestart(@Nullable Bundle savedInstanceState) {
        PermissionsDialogHelper.hasRefuse(savedInstanceState, this);
    }

    /**
     * The presenter gets the injected bean first, and only then is asked to build the trend chart.
     */
    @Override
    public void lazyLoad() {
        mPresenter.initData(bean);
        mPresenter.initTrendChart();
    }


    /**
     * The first call creates the adapter, a horizontal layout manager and the click listener;
     * later calls only swap the data with setNewData, so the listener is attached once.
     */
    @Override
    public void showSubjectList(List<ScoreDetailSubjectBean> list) {
        if (mAdapter == null) {
            mAdapter = new ResultsSubjectAdapter(list);
            mRcvExaminationSubject.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            mRcvExaminationSubject.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // On a subject tap the adapter records the position and the presenter is given
                    // the subject before earlier results are requested with (true, 0) and exam
                    // info is requested for the static FirstExamId.
                    mAdapter.setPosition(position);
                    mPresenter.setSubject(mAdapter.getItem(position));
                    mPresenter.getExaminationResultsBefore(true, 0);
                    mPresenter.getExamsendInfos(ExaminationResultsDetailPresenter.FirstExamId);
                }
            });
        } else {
            mAdapter.setNewData(list);
        }
    }

    /**
     * Maps Y values 1 to 10 to E, E+, D, D+, C, C+, B, B+, A, A+, two values per letter; plain
     * letters carry two trailing spaces.
     */
    private void getAxisXYLables() {
        mAxisYValues.add(new AxisValue((float) 1).setLabel("E  "));
        mAxisYValues.add(new AxisValue((float) 2).setLabel("E+"));
        mAxisYValues.add(new AxisValue((float) 3).setLabel("D  "));
        mAxisYValues.add(new AxisValue((float) 4).setLabel("D+"));
        mAxisYValues.add(new AxisValue((float) 5).setLabel("C  "));
        mAxisYValues.add(new AxisValue((float) 6).setLabel("C+"));
        mAxisYValues.add(new AxisValue((float) 7).setLabel("B  "));
        mAxisYValues.add(new AxisValue((float) 8).setLabel("B+"));
        mAxisYValues.add(new AxisValue((float) 9).setLabel("A  "));
        mAxisYValues.add(new AxisValue((float) 10).setLabel("A+"));
    }


    @Override
    public void showTrendChart(List<PointValue> mPointValues, List<AxisValue> mAxisXValues, int mSelectedIndex) {
        // Preconditions: mPointValues is non-empty and mSelectedIndex is a valid index into it, or
        // the get calls below throw IndexOutOfBoundsException.
        mLcExaminationAnalysis.setVisibility(View.GONE);
        lineChart.setVisibility(View.VISIBLE);
        // Main score line: straight segments, circle points and value labels always drawn.
        Line line = new Line(mPointValues).setColor(getResources().getColor(R.color.color_chart_exam));
        //声明线的管理器
        List<Line> lines = new ArrayList<>();
        line.setShape(ValueShape.CIRCLE);//折线图上每个数据点的形状  这里是圆形 （有三种 ：ValueShape.SQUARE  ValueShape.CIRCLE  ValueShape.DIAMOND）
        line.setStrokeWidth(2);//线条的粗细
        line.setPointRadius(3);//节点圆的半径
        line.setCubic(false);//曲线是否平滑，即是曲线还是折线
        line.setFilled(false);//是否填充曲线的面积
        line.setHasLabels(true);//曲线的数据坐标是否加上备注
        line.setHasLabelsOnlyForSelected(false);//点击数据坐标提示数据（设置了这个line.setHasLabels(true);就无效）
        line.setHasLines(true);//是否用线显示。如果为false 则没有曲线只有点显示
        line.setHasPoints(true);//是否显示圆点 如果为false 则没有圆点只有线显示
        lines.add(line);
        // 1.线条数据
        LineChartData data = new LineChartData();
        // lines is the same list that selectedLine is appended to further down.
        data.setLines(lines);
        data.setValueLabelBackgroundEnabled(false);
        data.setValueLabelTextSize(9);
        data.setValueLabelsTextColor(getResources().getColor(R.color.black));
        // 2.设置坐标轴X数据
        Axis axis = new Axis();
        axis.setHasLines(true);
        axis.setLineColor(getResources().getColor(R.color.color_chart_grid));
        axis.setHasTiltedLabels(false);//X坐标轴字体是斜的显示还是直的，true是斜的显示
        axis.setMaxLabelChars(0);
        axis.setTextColor(getResources().getColor(R.color.color_item_text));
        // X labels come from the caller; Y labels are the fixed grade scale from mAxisYValues.
        axis.setValues(mAxisXValues);
        data.setAxisXBottom(axis);
        // 3.设置坐标轴y数据
        Axis axisY = new Axis();
        axisY.setHasLines(true);
        axisY.setLineColor(getResources().getColor(R.color.color_chart_grid));
        axisY.setTextColor(getResources().getColor(R.color.color_item_text));
        axisY.setValues(mAxisYValues);
        data.setAxisYLeft(axisY);
        // 设置行为属性，支持滑动，不支持缩放
        lineChart.setInteractive(true);
        // Scrolling is on and zoom off; horizontal container scroll lets horizontal drags inside a
        // scrolling parent reach the chart.
        lineChart.setZoomEnabled(false);
        lineChart.setScrollEnabled(true);
        lineChart.setValueSelectionEnabled(false);
        // 添加水平滚动
        lineChart.setZoomType(ZoomType.HORIZONTAL);
        lineChart.setContainerScrollEnabled(true, ContainerScrollType.HORIZONTAL);

        lineChart.setLineChartData(data);
        // 选中点的竖直标注线
        List<PointValue> selectedPoints = new ArrayList<>();
        // Guide line: two points sharing the selected point's x, one at its y and one at 0,
        // forming a vertical bar down to the axis. Both coordinates are cast to int, so a point at
        // (4, 7.5) gives (4, 7) and (4, 0).
        selectedPoints.add(new PointValue(((int) mPointValues.get(mSelectedIndex).getX()
        ), (int) mPointValues.get(mSelectedIndex).getY()));
        selectedPoints.add(new PointValue(((int) mPointValues.get(mSelectedIndex).getX()
        ), 0));
        Line selectedLine = new Line(selectedPoints).setColor(getResources().getColor(R.color.color_chart_grid50));
        selectedLine.setShape(ValueShape.CIRCLE);//折线图上每个数据点的形状  这里是圆形 （有三种 ：ValueShape.SQUARE  ValueShape.CIRCLE  ValueShape.DIAMOND）
        // Stroke width 16 makes this a wide band, and with points and labels off only the band is
        // drawn.
        selectedLine.setStrokeWidth(16);//线条的粗细
        selectedLine.setPointRadius(4);//节点圆的半径
        selectedLine.setCubic(true);//曲线是否平滑，即是曲线还是折线
        selectedLine.setFilled(false);//是否填充曲线的面积
        selectedLine.setHasLabels(false);//曲线的数据坐标是否加上备注
        selectedLine.setHasLabelsOnlyForSelected(false);//点击数据坐标提示数据（设置了这个line.setHasLabels(true);就无效）
        selectedLine.setHasLines(true);//是否用线显示。如果为false 则没有曲线只有点显示
        selectedLine.setHasPoints(false);//是否显示圆点 如果为false 则没有圆点只有线显示
        // selectedLine joins the lines list held by data after setLineChartData has already been
        // called.
        lines.add(selectedLine);
        lineChart.setOnValueTouchListener(new LineChartOnValueSelectListener() {
            @Override
            public void onValueSelected(int lineIndex, int pointIndex, PointValue value) {
                // A touch rewrites the guide line's two points in place for the touched value,
                // with the same int truncation, then passes pointIndex to the presenter.
                selectedPoints.clear();
                selectedPoints.add(new PointValue(((int) value.getX()
                ), (int) value.getY()));
                selectedPoints.add(new PointValue(((int) value.getX()
                ), 0));
                mPresenter.selectEntry(pointIndex);
            }

            @Override
            public void onValueDeselected() {

            }
        });
        lineChart.setVisibility(View.VISIBLE);
        // Copies the maximum viewport and pins its Y range to 0..11, so grades 1 to 10 fit with a
        // margin above A+; the same object is then reused for the visible window.
        Viewport port = new Viewport(lineChart.getMaximumViewport());
        port.bottom = 0;
        port.top = 11;
        lineChart.setMaximumViewport(port);
        Log.e("ly", mSelectedIndex + "");
        // Puts three x units on each side of the selection where possible. Near the start, index 1
        // gives left -2 and right 6; near the end, with 10 points and index 8, left is 3 and right
        // 11; otherwise index 5 gives 2..8. The window is computed in index units but applied as x
        // coordinates.
        if (mSelectedIndex - 3 <= 0) {
            port.left = mSelectedIndex - 3;
            port.right = 6;
        } else if ((mSelectedIndex + 3) >= mPointValues.size()) {
            port.left = mPointValues.size() - 7;
            port.right = mSelectedIndex + 3;
        } else {
            port.left = mSelectedIndex - 3;
            port.right = mSelectedIndex + 3;
        }
        lineChart.setCurrentViewport(port);
        // firstXValue holds the last point's x and LastXValue the first point's x; the listener
        // compares viewport edges with them.
        float firstXValue = mPointValues.get(mPointValues.size() - 1).getX();
        float LastXValue = mPointValues.get(0).getX();
        lineChart.setViewportChangeListener(new ViewportChangeListener() {
            @Override
            public void onViewportChanged(Viewport viewport) {
                // Viewport changes are ignored while isloading is true or when the left edge sits
                // exactly on the first point's x.
                if (isloading || viewport.left == LastXValue) {
                    return;
                }
                if (viewport.right >= firstXValue) {

                }
            }
        });
    }


    @Override
    public void showDetail(ExaminationResultDetailBean data) {
        if (CheckUtil.isNotEmpty(data)) {
            // Reformats the exam date from yyyy-MM-dd to the Chinese year-month-day form with M
            // and d unpadded, so leading zeros are dropped, then appends the exam name.
            mRtvName.setText(DateUtil.handlerTimeToTime(data.getExamDate(), "yyyy-MM-dd", "yyyy年M月d日") + " - " + data.getExamName());
            // Full score is shown with trailing zeros trimmed, e.g. "150.0" as "150".
            mRtvFull.setText(subZeroAndDot(data.getExamTotalScore()));
            // The average row shows only for a non-null value other than the exact string "0.0",
            // so "0" or "0.00" would still show; the value is rounded to one decimal by getNum.
            if (data.getTotalAvgScore() != null && (!"0.0".equals(data.getTotalAvgScore()))) {
                mLlAverage.setVisibility(View.VISIBLE);
                mRtvAverage.setText("" + getNum(data.getTotalAvgScore()));
            } else {
                mLlAverage.setVisibility(View.GONE);
            }
            // Same visibility rule as the average row, applied to the total score.
            if (data.getTotalScore() != null && !"0.0".equals(data.getTotalScore())) {
                mLlTotal.setVisibility(View.VISIBLE);
                mRtvTotal.setText("" + getNum(data.getTotalScore()));
            } else {
                mLlTotal.setVisibility(View.GONE);
            }
            mRtvRank.setText(data.getGrade());
            mRtvComment.setText(data.getComment());
            // Remark fallback: null shows 暂无评语, an empty string shows 没有评语, and anything else is
            // shown as given.
            if (data.getRemark() != null) {
                mRtvRemark.setText(!"".equals(data.getRemark()) ? data.getRemark() : "没有评语");
            } else {
                mRtvRemark.setText("暂无评语");
            }
        } else {
            // With no data every text is cleared and the remark gets the placeholder; the average
            // and total rows keep whatever visibility they had.
            mRtvName.setText("");
            mRtvFull.setText("");
            mRtvAverage.setText("");
            mRtvTotal.setText("");
            mRtvRank.setText("");
            mRtvComment.setText("");
            mRtvRemark.setText("暂无评语");
        }
    }

    /**
     * Tab-style toggle: the tapped view of the three gets white text and the primary rounded
     * background, the other two get the item text color and no background; it only restyles and
     * makes no presenter call.
     */
    @OnClick({R.id.tv_class, R.id.tv_grade, R.id.tv_entrance_exams})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_class) {
            mRtvClass.setTextColor(getResources().getColor(R.color.white));
            mRtvClass.setBackground(getDrawable(R.drawable.rect_8_primary));
            mRtvGrade.setTextColor(getResources().getColor(R.color.color_item_text));
            mRtvGrade.setBackground(null);
            mRtvEntranceExams.setTextColor(getResources().getColor(R.color.color_item_text));
            mRtvEntranceExams.setBackground(null);
        } else if (view.getId() == R.id.tv_grade) {
            mRtvGrade.setTextColor(getResources().getColor(R.color.white));
            mRtvGrade.setBackground(getDrawable(R.drawable.rect_8_primary));
            mRtvClass.setTextColor(getResources().getColor(R.color.color_item_text));
            mRtvClass.setBackground(null);
            mRtvEntranceExams.setTextColor(getResources().getColor(R.color.color_item_text));
            mRtvEntranceExams.setBackground(null);
        } else if (view.getId() == R.id.tv_entrance_exams) {
            mRtvEntranceExams.setTextColor(getResources().getColor(R.color.white));
            mRtvEntranceExams.setBackground(getDrawable(R.drawable.rect_8_primary));
            mRtvClass.setTextColor(getResources().getColor(R.color.color_item_text));
            mRtvClass.setBackground(null);
            mRtvGrade.setTextColor(getResources().getColor(R.color.color_item_text));
            mRtvGrade.setBackground(null);
        }
    }

    /**
     * Rounds half up to one decimal through BigDecimal, then prints the double, so "85.25" gives
     * "85.3" and "90" gives "90.0"; a non-numeric string throws NumberFormatException.
     */
    private String getNum(String score) {
        BigDecimal b = new BigDecimal(score);
        double mem = b.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
        return mem + "";
    }

    /**
     * Trims trailing zeros and then a trailing dot, but only when a dot appears after the first
     * character, so "100" keeps its zeros; "100.50" becomes "100.5" and "100.0" becomes "100". A
     * null s throws NullPointerException.
     */
    private String subZeroAndDot(String s) {
        if (s.indexOf(".") > 0) {
            // Though the quantifier is reluctant, the $ anchor forces the match to take the whole
            // trailing run of zeros.
            s = s.replaceAll("0+?$", "");//去掉多余的0
            s = s.replaceAll("[.]$", "");//如最后一位是.则去掉
        }
        return s;
    }

    /**
     * Base MPAndroidChart setup, rerun on every showMpandroidChart call: empty description, no
     * scaling, right axis and legend hidden, X labels at the bottom.
     */
    private void initChart() {
        Description description = new Description();
        description.setText("");
        mLcExaminationAnalysis.setDescription(description);
        //设置是否可以进行缩放
        mLcExaminationAnalysis.setScaleEnabled(false);
        //设置x轴右边的y轴不显示
        mLcExaminationAnalysis.getAxisRight().setEnabled(false);
        //设置X轴的位置
        mLcExaminationAnalysis.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        //隐藏图例
        mLcExaminationAnalysis.getLegend().setEnabled(false);

    }

    @Override
    public void showMpandroidChart(List<Entry> mPointValues, List<String> mAxisXlable) {
        // Precondition: mPointValues is non-empty, since its first entry anchors the guide line
        // below.
        initChart();
        lineChart.setVisibility(View.GONE);
        mLcExaminationAnalysis.setVisibility(View.VISIBLE);
        mLcExaminationAnalysis.setTouchEnabled(true);
        XAxis xAxis = mLcExaminationAnalysis.getXAxis();
        xAxis.setTextSize(10);
        // X range fixed at -1..6 with 8 forced labels, one per integer, so positions 0 to 6 are
        // visible; IndexAxisValueFormatter maps each integer to the label at that index and leaves
        // -1 and positions past the list blank.
        xAxis.setAxisMaximum(6);
        xAxis.setAxisMinimum(-1);
        xAxis.setLabelCount(8, true);
        List<String> mtemp = new ArrayList<>();
        for (String xlable : mAxisXlable) {
            mtemp.add(xlable);
        }
        IndexAxisValueFormatter formatter = new IndexAxisValueFormatter(mtemp);
        xAxis.setValueFormatter(formatter);

        YAxis leftAxis = mLcExaminationAnalysis.getAxisLeft();
        // Y range 0..10 with 6 forced labels lands on 0, 2, 4, 6, 8 and 10; topMap names the first
        // five E, D, C, B, A, and 10 has no entry.
        leftAxis.setAxisMinimum(0f);
        leftAxis.setAxisMaximum(10f);
        leftAxis.setLabelCount(6, true);
        HashMap<Float, String> topMap = new HashMap<>();
        topMap.put(0f, "E");
        topMap.put(2f, "D");
        topMap.put(4f, "C");
        topMap.put(6f, "B");
        topMap.put(8f, "A");
        ChartValueFormatter topFormat = new ChartValueFormatter(topMap);
        leftAxis.setValueFormatter(topFormat);

        mLcExaminationAnalysis.getXAxis().setGridColor(getResources().getColor(R.color.color_chart_grid));
        leftAxis.setGridColor(getResources().getColor(R.color.color_chart_grid));
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        List<Entry> guideentry_list = new ArrayList<>();

        // Guide line runs from the first entry's point straight down to y 0, drawn 10 wide in
        // color_chart_grid50; it always marks mPointValues.get(0), not a tapped entry.
        Float mGuideX = mPointValues.get(0).getX();
        Float mGuideY = mPointValues.get(0).getY();
        //标注线 Entry 从上
        Entry entry1 = new Entry(mGuideX, mGuideY);
        entry1.setData("");
        Entry entry2 = new Entry(mGuideX, 0f);
        entry2.setData("");
        guideentry_list.add(entry1);
        guideentry_list.add(entry2);
        LineDataSet guidelineDataSet = new LineDataSet(guideentry_list, "");
        guidelineDataSet.setValueFormatter(new ChartValueFormatter());
        guidelineDataSet.setDrawCircleHole(false);
        // A transparent highlight color keeps MPAndroidChart's tap highlight lines invisible on
        // both data sets.
        guidelineDataSet.setHighLightColor(getResources().getColor(R.color.transparent));
        guidelineDataSet.setColor(getResources().getColor(R.color.color_chart_grid50));
        guidelineDataSet.setCircleColor(getResources().getColor(R.color.color_chart_grid50));
        guidelineDataSet.setValueTextSize(10f);
        guidelineDataSet.setLineWidth(10f);
        guidelineDataSet.setCircleHoleRadius(0f);

        LineDataSet lineDataSet = new LineDataSet(mPointValues, "");
        lineDataSet.setValueFormatter(new ChartValueFormatter());
        //突出效果
        lineDataSet.setHighLightColor(getResources().getColor(R.color.transparent));
        //点线画圈
        lineDataSet.setDrawCircleHole(false);
        //线颜色
        lineDataSet.setColor(getResources().getColor(R.color.color_chart_exam));
        //圆颜色
        lineDataSet.setCircleColor(getResources().getColor(R.color.color_chart_exam));
        //数据集字体颜色
        lineDataSet.setValueTextColor(getResources().getColor(R.color.color_chart_exam));
        lineDataSet.setValueTypeface(Typeface.DEFAULT_BOLD);
        // 折线图点的文字大小
        lineDataSet.setValueTextSize(12f);
        // 折线图折线的大小
        lineDataSet.setLineWidth(2f);
        lineDataSet.setCircleHoleRadius(0f);
        // The score set is added first and the guide set second, so data set index 0 is the
        // scores.
        dataSets.add(lineDataSet);
        dataSets.add(guidelineDataSet);

        LineData data = new LineData(dataSets);
        mLcExaminationAnalysis.setData(data);
        mLcExaminationAnalysis.invalidate();
        mLcExaminationAnalysis.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                try {
                    // indexOf maps the tapped Entry back to its position in mPointValues for the
                    // presenter; any exception from this call is caught and dropped.
                    mPresenter.selectEntry(mPointValues.indexOf(e));
                } catch (Exception ee) {

                }
            }

            @Override
            public void onNothingSelected() {
            }
        });
    }
}
