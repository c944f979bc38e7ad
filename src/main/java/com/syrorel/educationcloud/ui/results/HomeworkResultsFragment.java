/*
 * Shows a student's homework results: a horizontal strip of subjects, a trend chart of results by
 * date for the chosen subject, and the homework detail list for one date. onLazyInitData fills the
 * fixed Y labels and asks the presenter for subjects, which arrive in showSubjectList. Tapping a
 * subject asks for its trend, which comes back through showTrendChart (hellocharts, lineChart) or
 * showMpandroid (MPAndroidChart, mLcHomeworkAnalysis), and each of these hides the other chart.
 * Tapping a chart point requests that date's details, which showDetailList puts into one reused
 * adapter, and an evaluate tap there opens a dialog.
 */
package com.syrorel.educationcloud.ui.results;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.com.velveno.basebusiness.dialog.AppDialog;
import cn.com.velveno.core.base.fragments.BaseMvpFragment;
import cn.com.velveno.core.divider.DividerItemDecoration;
import cn.com.velveno.core.divider.HorizontalDividerLookup;
import cn.com.velveno.core.utils.DateUtil;
import cn.com.velveno.core.utils.ScreenUtil;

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
import com.syrorel.educationcloud.bean.HomeworkResultDetailBean;
import com.syrorel.educationcloud.bean.ScoreDetailSubjectBean;
import com.syrorel.educationcloud.util.ArrearsHelper;
import com.syrorel.educationcloud.util.ChartValueFormatter;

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

public class HomeworkResultsFragment extends BaseMvpFragment<HomeworkResultsPresenter> implements HomeworkResultsView {
    @BindView(R.id.ll_homework_results)
    LinearLayout mLlResults;
    @BindView(R.id.no_data_info)
    RelativeLayout mRlNoData;
    @BindView(R.id.rcv_homework_results_subject)
    RecyclerView mRcvHomeworkSubject;
    /**
     * The MPAndroidChart trend chart, filled by showMpandroid; showTrendChart always sets it to
     * GONE.
     */
    @BindView(R.id.lc_homework_results)
    LineChart mLcHomeworkAnalysis;
    /**
     * The hellocharts trend chart, filled by showTrendChart; showMpandroid always sets it to GONE.
     */
    @BindView(R.id.lc_homework_results_analysis)
    LineChartView lineChart;
    @BindView(R.id.rcv_homework_results_detail)
    RecyclerView mRcvHomeworkDetail;
    @BindView(R.id.tv_detail_title)
    TextView mTvTitle;
    @BindView(R.id.tv_analysis_title)
    TextView mTvAnalysisTitle;
    @BindView(R.id.ll_detail_head)
    LinearLayout mLlHead;
    @BindView(R.id.view_bottom)
    View mViewB;
    @BindView(R.id.tv_tips_one)
    TextView mTipsOne;
    @BindView(R.id.tv_tips_two)
    TextView mTipsTwo;
    /**
     * The first showDetailList call creates this adapter and later calls reuse it, so a new date
     * only swaps its data.
     */
    private HomeworkResultsDetailAdapter homeworkResultsDetailAdapter;
    /**
     * The fixed Y-axis labels for the hellocharts chart; getAxisXYLables fills them in
     * onLazyInitData and showTrendChart reads them.
     */
    private List<AxisValue> YValues = new ArrayList<>();


    @Override
    protected HomeworkResultsPresenter createPresenter() {
        return new HomeworkResultsPresenter(getContext());
    }


    @Override
    public Object setLayout() {
        return R.layout.fragment_homework_results;
    }


    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {

    }


    /**
     * The Y labels are built before the subject request, so they already exist by the time a trend
     * result reaches showTrendChart.
     */
    @Override
    public void onLazyInitData() {
        // 提示余额不足
        ArrearsHelper.getInstance().toastWithSimStatus(false);
        //获取Y坐标
        getAxisXYLables();
        mPresenter.getHomeworkResultSubject();
    }


    @Override
    public void showSubjectList(List<ScoreDetailSubjectBean> subjectList) {
        // A null list hides the results area and shows the no-data panel, while an empty list
        // leaves the results area visible.
        if (subjectList == null) {
            mLlResults.setVisibility(View.INVISIBLE);
            mRlNoData.setVisibility(View.VISIBLE);
        } else {
            mLlResults.setVisibility(View.VISIBLE);
            mRlNoData.setVisibility(View.GONE);
        }

        ResultsSubjectAdapter mAdapter = new ResultsSubjectAdapter(subjectList);
        mRcvHomeworkSubject.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        // A tap first hands the tapped subject's id to the presenter and highlights that item, and
        // only then starts the trend request for that subject.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //设置当前选择的科目
                mPresenter.setSubject(mAdapter.getItem(position).getSubjectId());
                mAdapter.setPosition(position);
                //请求当前科目下的作业现状
                mPresenter.initTrendChart();
            }
        });

        // White 5dp gaps go between subject items, converted to pixels for the current screen
        // density.
        DividerItemDecoration decoration = new DividerItemDecoration();
        decoration.setDividerLookup(
                new HorizontalDividerLookup.Builder()
                        .setColor(getResources().getColor(R.color.white))
                        .setDividerSize(ScreenUtil.dip2px(getContext(), 5))
                        .build()
        );
        mRcvHomeworkSubject.addItemDecoration(decoration);
        mRcvHomeworkSubject.setAdapter(mAdapter);
    }


    /**
     * Appends 11 labels at 0, 10, ... 100, each labelled with its own value; a second call appends
     * another 11.
     */
    private void getAxisXYLables() {
        //获取坐标上的预设Y轴坐标点
        for (int i = 0; i <= 100; i = i + 10) {
            YValues.add(new AxisValue(i).setLabel(i + ""));
        }
    }


    @Override
    public void showTrendChart(List<PointValue> mPointValues, List<AxisValue> mAxisXValues) {
        //作业现状曲线图
        if (mPointValues == null) {
            // With no points, both charts, the detail title, header, list and tips are hidden, so
            // only the subject strip stays on screen.
            lineChart.setVisibility(View.GONE);
            mLcHomeworkAnalysis.setVisibility(View.GONE);
            // 作业明细title
            mTvTitle.setVisibility(View.GONE);
            mTvAnalysisTitle.setVisibility(View.GONE);
            mLlHead.setVisibility(View.GONE);
            mViewB.setVisibility(View.GONE);
            mRcvHomeworkDetail.setVisibility(View.GONE);

            // Tv
            mTipsOne.setVisibility(View.GONE);
            mTipsTwo.setVisibility(View.GONE);
        } else {
            // 作业明细title
            mTvTitle.setVisibility(View.VISIBLE);
            mTvAnalysisTitle.setVisibility(View.VISIBLE);
            mLlHead.setVisibility(View.VISIBLE);
            mViewB.setVisibility(View.VISIBLE);
            mRcvHomeworkDetail.setVisibility(View.VISIBLE);

            // Tv
            mTipsOne.setVisibility(View.VISIBLE);
            mTipsTwo.setVisibility(View.VISIBLE);
            //折线图
            mLcHomeworkAnalysis.setVisibility(View.GONE);
            //设置折线图数据
            Line line = new Line(mPointValues).setColor(getResources().getColor(R.color.color_chart_homework));
            // The main line joins circle points with straight segments in the homework colour and
            // shows a value label on every point.
            List<Line> lines = new ArrayList<>();
            line.setShape(ValueShape.CIRCLE);
            line.setStrokeWidth(2);//线条粗细
            line.setPointRadius(3);//设置线上的点点大小
            line.setCubic(false);
            line.setFilled(false);
            line.setHasLabels(true);
            line.setHasLabelsOnlyForSelected(false);
            line.setHasLines(true);
            line.setHasPoints(true);
            lines.add(line);
            // Value labels get a background and white text so they stay readable over the line.
            LineChartData data = new LineChartData();

            data.setLines(lines);
            //数值标签背景及颜色
            data.setValueLabelBackgroundEnabled(true);
            data.setValueLabelsTextColor(getResources().getColor(R.color.white));
            //x轴标签显示字符设置
            List<AxisValue> axisXLabels = new ArrayList<>();

            // X positions are the indices 0..n-1, not dates; each label drops its first five
            // characters, so a yyyy-MM-dd label shows only MM-dd.
            for (int i = 0; i < mAxisXValues.size(); i++) {
                axisXLabels.add(new AxisValue(i).setLabel(String.valueOf(mAxisXValues.get(i).getLabel()).substring(5)));
            }
            Axis axis = new Axis();
            axis.setHasLines(true);
            axis.setLineColor(getResources().getColor(R.color.color_chart_grid));
            axis.setHasTiltedLabels(false);
            axis.setMaxLabelChars(0);
            axis.setTextColor(getResources().getColor(R.color.color_item_text));
            axis.setValues(axisXLabels);
            data.setAxisXBottom(axis);

            //y轴设置
            Axis axis7 = new Axis();
            // The Y axis takes its labels from YValues, so it has no labels unless getAxisXYLables
            // has already run.
            axis7.setHasLines(true);
            axis7.setLineColor(getResources().getColor(R.color.color_chart_grid));
            axis7.setTextColor(getResources().getColor(R.color.color_item_text));
            axis7.setValues(YValues);
            data.setAxisYLeft(axis7);

            // Zoom and scroll are horizontal only, up to 4x, so the Y range stays fixed while
            // older dates are scrolled into view; hellocharts' own selection state is turned off.
            lineChart.setInteractive(true);
            lineChart.setZoomType(ZoomType.HORIZONTAL);
            lineChart.setValueSelectionEnabled(false);
            lineChart.setMaxZoom((float) 4);
            lineChart.setContainerScrollEnabled(true, ContainerScrollType.HORIZONTAL);

            lineChart.setLineChartData(data);


            // The second line marks the latest point with a thick segment, drawn without points,
            // from that point straight down to y 0; coordinates are cut to int, so a last point of
            // (9, 87.5) gives (9, 87) and (9, 0).
            List<PointValue> mPointValues2 = new ArrayList<>();
            int pointX = (int) mPointValues.get(mPointValues.size() - 1).getX();
            int pointY = (int) mPointValues.get(mPointValues.size() - 1).getY();

            mPointValues2.add(new PointValue(pointX, pointY));
            mPointValues2.add(new PointValue(pointX, 0));

            Line line2 = new Line(mPointValues2).setColor(getResources().getColor(R.color.color_chart_grid50));
            line2.setShape(ValueShape.CIRCLE);
            line2.setStrokeWidth(16);
            line2.setPointRadius(4);//设置线上的点点大小
            line2.setCubic(true);
            line2.setFilled(false);
            line2.setHasLabels(false);
            line2.setHasLabelsOnlyForSelected(false);
            line2.setHasLines(true);
            line2.setHasPoints(false);
            lines.add(line2);

            // A point tap refills mPointValues2 with the tapped point and its foot at y 0, then
            // asks for that date's details using the full, untrimmed label at the same index.
            lineChart.setOnValueTouchListener(new LineChartOnValueSelectListener() {
                @Override
                public void onValueSelected(int lineIndex, int pointIndex, PointValue value) {
                    mPointValues2.clear();
                    int pointX = (int) value.getX();
                    int pointY = (int) value.getY();

                    mPointValues2.add(new PointValue(pointX, pointY));
                    mPointValues2.add(new PointValue(pointX, 0));
                    // 请求当前科目下作业的明细列表
                    mPresenter.getHomeworkResultsDetail(String.valueOf(mAxisXValues.get(pointIndex).getLabel()));
                }

                @Override
                public void onValueDeselected() {

                }
            });


            lineChart.setVisibility(View.VISIBLE);
            // The maximum viewport is pinned to y 0..100, and the current viewport then spans the
            // last seven positions; for example, 10 dates give left 3 and right 9.
            Viewport viewport = new Viewport(lineChart.getMaximumViewport());
            viewport.bottom = 0;
            viewport.top = 100;
            lineChart.setMaximumViewport(viewport);
            viewport.left = mAxisXValues.size() - 7;
            viewport.right = mAxisXValues.size() - 1;
            lineChart.setCurrentViewport(viewport);
        }

    }


    /**
     * The title date comes from the first item's workDate, changed from yyyy-MM-dd to the
     * year-month-day form used in the title, so the list must hold at least one item.
     */
    @Override
    public void showDetailList(List<HomeworkResultDetailBean> homeworkResultDetailList) {
        //作业结果明细

        String handerDate = DateUtil.handlerTimeToTime(homeworkResultDetailList.get(0).getWorkDate(), "yyyy-MM-dd", "yyyy年M月d日");
        mTvTitle.setText(handerDate + "作业明细");

        // The layout manager and evaluate listener are set only when the adapter is created; later
        // calls just replace the data.
        if (homeworkResultsDetailAdapter == null) {
            homeworkResultsDetailAdapter = new HomeworkResultsDetailAdapter(homeworkResultDetailList);
            mRcvHomeworkDetail.setLayoutManager(new LinearLayoutManager(getContext()));
            // An evaluate tap passes the item's text c on to showDialog.
            homeworkResultsDetailAdapter.setMyListener(new HomeworkResultsDetailAdapter.MyListener() {
                @Override
                public void onEvaluateClick(View view, int position, String c) {
                    showDialog(c);
                }
            });
            mRcvHomeworkDetail.setAdapter(homeworkResultsDetailAdapter);
        } else {
            homeworkResultsDetailAdapter.setNewData(homeworkResultDetailList);
        }

    }


    /**
     * Opens the evaluation dialog from dialog_homework_results_evaluate, whose title and content
     * TextViews are listed in ids; the width is five sixths of the screen (1080 px gives 900 px)
     * and the height wraps the content.
     */
    private void showDialog(String content) {
        int[] ids = {R.id.tvtitle, R.id.tvcontent};
        AppDialog cd = new AppDialog(getContext(),
                R.layout.dialog_homework_results_evaluate,//资源文件
                ids,//textView的id
                ScreenUtil.getScreenWidth() * 5 / 6,//宽  大小
                ViewGroup.LayoutParams.WRAP_CONTENT,//高
                true
        );
        cd.show();

        TextView title = (TextView) cd.findViewById(ids[0]);
        TextView tvcontent = (TextView) cd.findViewById(ids[1]);
        ImageButton btnClose = (ImageButton) cd.findViewById(R.id.dialog_pre_entry_close);

        // Only the content text is set here; the title keeps the text from the layout.
        tvcontent.setText(content);

        tvcontent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //点击内容区域不关闭弹窗
            }
        });
        title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //点击标题区域不关闭弹窗
            }
        });

        // The close button cancels the dialog.
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cd.cancel();
            }
        });
    }


    /**
     * Returns without changing anything when the date list is null or empty; null entries hide the
     * detail area, and otherwise mLcHomeworkAnalysis is shown and lineChart hidden.
     */
    @Override
    public void showMpandroid(List<Entry> entryList, final List<String> dateList) {
        if (dateList == null || dateList.size() < 1) {
            return;
        }
        if (entryList == null) {
            lineChart.setVisibility(View.GONE);
            mLcHomeworkAnalysis.setVisibility(View.GONE);
            // 作业明细title
            mTvTitle.setVisibility(View.GONE);
            mTvAnalysisTitle.setVisibility(View.GONE);
            mLlHead.setVisibility(View.GONE);
            mViewB.setVisibility(View.GONE);
            mRcvHomeworkDetail.setVisibility(View.GONE);
            // Tv
            mTipsOne.setVisibility(View.GONE);
            mTipsTwo.setVisibility(View.GONE);
            return;
        } else {
            // 作业明细title
            mTvTitle.setVisibility(View.VISIBLE);
            mTvAnalysisTitle.setVisibility(View.VISIBLE);
            mLlHead.setVisibility(View.VISIBLE);
            mViewB.setVisibility(View.VISIBLE);
            mRcvHomeworkDetail.setVisibility(View.VISIBLE);
            // Tv
            mTipsOne.setVisibility(View.VISIBLE);
            mTipsTwo.setVisibility(View.VISIBLE);
        }

        mLcHomeworkAnalysis.setVisibility(View.VISIBLE);
        lineChart.setVisibility(View.GONE);

        // 初始化折线图
        initChart();

        mLcHomeworkAnalysis.setTouchEnabled(true);

        // The X range -1..6 with 8 forced labels puts one label on each whole number from -1 to 6,
        // and the formatter turns each index into a date label.
        XAxis xAxis = mLcHomeworkAnalysis.getXAxis();
        xAxis.setTextSize(10f);
        xAxis.setAxisMaximum(6f);
        xAxis.setAxisMinimum(-1f);
        xAxis.setLabelCount(8, true);

        // Axis labels drop the first five characters of each date, so yyyy-MM-dd becomes MM-dd,
        // while dateList keeps the full dates for the detail request.
        List<String> axisYList = new ArrayList<>();

        for (String date : dateList) {
            axisYList.add(date.substring(5));
        }

        xAxis.setValueFormatter(new IndexAxisValueFormatter(axisYList));

        // Y runs from 0 to 10 with 6 forced labels at 0, 2, 4, 6, 8 and 10; valueMaps names the
        // first five 0 to 100%, so 8 on this axis stands for 100% and 10 has no entry in the map.
        YAxis leftAxis = mLcHomeworkAnalysis.getAxisLeft();
        leftAxis.setAxisMinimum(0);
        leftAxis.setAxisMaximum(10);
        leftAxis.setLabelCount(6, true);

        HashMap<Float, String> valueMaps = new HashMap<>();
        valueMaps.put((float) 0, "0");
        valueMaps.put((float) 2, "25%");
        valueMaps.put((float) 4, "50%");
        valueMaps.put((float) 6, "75%");
        valueMaps.put((float) 8, "100%");
        leftAxis.setValueFormatter(new ChartValueFormatter(valueMaps));


        mLcHomeworkAnalysis.getXAxis().setGridColor(getResources().getColor(R.color.color_chart_grid));
        leftAxis.setGridColor(getResources().getColor(R.color.color_chart_grid));

        // 折线图
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();

        // The first data set is a marker: a wide segment in the grid50 colour from the first entry
        // straight down to y 0, so a first entry of (0, 6) gives (0, 6) and (0, 0).
        List<Entry> list = new ArrayList<>();
        Float x = entryList.get(0).getX();
        Float y = entryList.get(0).getY();
        Entry entry1 = new Entry(x, y);
        entry1.setData("");
        Entry entry2 = new Entry(x, 0);
        entry2.setData("");

        list.add(entry1);
        list.add(entry2);

        LineDataSet lineDataSet = new LineDataSet(list, "");
        lineDataSet.setValueFormatter(new ChartValueFormatter());
        lineDataSet.setDrawCircleHole(false);
        lineDataSet.setHighLightColor(getResources().getColor(R.color.transparent));
        lineDataSet.setColor(getResources().getColor(R.color.color_chart_grid50));
        lineDataSet.setCircleColor(getResources().getColor(R.color.color_chart_grid50));
        lineDataSet.setValueTextSize(10f);
        lineDataSet.setLineWidth(10f);
        lineDataSet.setCircleHoleRadius(0f);


        // The second data set is the actual trend, a smoothed cubic line in the homework colour
        // with bold value labels; both sets use a transparent highlight colour, so a selection
        // shows no highlight.
        LineDataSet lineDataSet1 = new LineDataSet(entryList, "");
        lineDataSet1.setValueFormatter(new ChartValueFormatter());
        lineDataSet1.setDrawCircleHole(false);
        lineDataSet1.setColor(getResources().getColor(R.color.color_chart_homework));
        lineDataSet1.setHighLightColor(getResources().getColor(R.color.transparent));
        lineDataSet1.setCircleColor(getResources().getColor(R.color.color_chart_homework));
        lineDataSet1.setValueTextSize(12f);
        lineDataSet1.setValueTextColor(getResources().getColor(R.color.color_chart_homework));
        lineDataSet1.setValueTypeface(Typeface.DEFAULT_BOLD);
        lineDataSet1.setLineWidth(2f);
        lineDataSet1.setCircleHoleRadius(2.5f);
        lineDataSet1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        lineDataSet1.setHighLightColor(getResources().getColor(R.color.transparent));

        // The marker set is added first, so it is drawn beneath the trend line.
        dataSets.add(lineDataSet);
        dataSets.add(lineDataSet1);
        LineData data = new LineData(dataSets);
        mLcHomeworkAnalysis.setData(data);
        mLcHomeworkAnalysis.invalidate();

        // A tap finds the selected entry's position in entryList and requests details for the date
        // at that position in dateList; any exception, such as one from an index of -1, is
        // swallowed and nothing is requested.
        mLcHomeworkAnalysis.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                try {
                    int index = entryList.indexOf(e);
                    mPresenter.getHomeworkResultsDetail(dateList.get(index));
                } catch (Exception e1) {
                }
            }

            @Override
            public void onNothingSelected() {

            }
        });
    }


    /**
     * Runs on every showMpandroid call: it clears the description, turns off scaling, the right
     * axis and the legend, and puts the X labels at the bottom.
     */
    private void initChart() {
        Description description = new Description();
        description.setText("");
        mLcHomeworkAnalysis.setDescription(description);
        mLcHomeworkAnalysis.setScaleEnabled(false);

        mLcHomeworkAnalysis.getAxisRight().setEnabled(false);
        mLcHomeworkAnalysis.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);

        mLcHomeworkAnalysis.getLegend().setEnabled(false);
    }


}
