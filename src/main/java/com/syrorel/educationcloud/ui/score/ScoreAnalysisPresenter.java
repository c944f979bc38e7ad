/*
 * Drives the score analysis screen for one exam. initData parses the exam's subjects from JSON,
 * picks the first as the current subject and hands the list to the view. initTrendChart and
 * initGapChart are lazy: while their cache is null they ask ScoreAnalysisModel for data, and the
 * success callback stores it and calls the same method again, which now turns the cache into chart
 * entries and remark text for ScoreAnalysisView. setSubject swaps the subject and drops both
 * caches so the next init call refetches. initData must run first, because both requests read the
 * stored ScoreBean.
 */
package com.syrorel.educationcloud.ui.score;

import android.content.Context;

import cn.com.velveno.core.base.mvp.BasePresenter;
import cn.com.velveno.core.http.observer.BaseObserver;
import cn.com.velveno.core.utils.DateUtil;

import com.alibaba.fastjson.JSON;
import com.github.mikephil.charting.data.Entry;
import com.syrorel.educationcloud.bean.ScoreBean;
import com.syrorel.educationcloud.bean.ScoreChartValueBean;
import com.syrorel.educationcloud.bean.ScoreDetailSubjectBean;
import com.syrorel.educationcloud.bean.ScoreGapBean;
import com.syrorel.educationcloud.bean.ScoreTrendBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;
import com.syrorel.educationcloud.util.AccountHelper;

import java.util.ArrayList;
import java.util.List;

public class ScoreAnalysisPresenter extends BasePresenter<ScoreAnalysisModel, ScoreAnalysisView> {
    /**
     * Paging sent with every trend request: page 1 with a page size of 7.
     */
    private final static int PAGE_SIZE = 7;
    private final static int PAGE_NUM = 1;

    /**
     * Set by initData; the trend request reads its exam date and the gap request its exam id.
     */
    private ScoreBean scoreBean;
    /**
     * Current subject; while null, both requests stop with a prompt instead of calling the model.
     */
    private ScoreDetailSubjectBean subject;
    /**
     * Caches for the current subject; null means not loaded, which makes the matching init method
     * fetch instead of draw.
     */
    private List<ScoreTrendBean> trendData;
    private ScoreGapBean gapData;

    ScoreAnalysisPresenter(Context context) {
        super(context);
    }

    @Override
    public ScoreAnalysisModel bindModel() {
        return new ScoreAnalysisModel();
    }

    /**
     * 初始化数据
     */
    public void initData(ScoreBean scoreBean) {
        this.scoreBean = scoreBean;
        // Subjects arrive as a JSON string inside the bean; a null or empty list keeps the
        // previous subject, while the view still receives the list.
        List<ScoreDetailSubjectBean> array = JSON.parseArray(scoreBean.getSubjects(), ScoreDetailSubjectBean.class);
        if (array != null && array.size() > 0) {
            //初始化选择科目
            subject = array.get(0);
        }
        mView.showSubjectList(array);
    }

    /**
     * 设置科目
     */
    public void setSubject(ScoreDetailSubjectBean subject) {
        // Only swaps the subject and clears the caches; the caller must then call initTrendChart
        // or initGapChart to load and draw the new data.
        this.subject = subject;
        this.trendData = null;
        this.gapData = null;
    }

    /**
     * 初始化走势图
     */
    public void initTrendChart() {
        // First call fetches; getTrendAnalysis's callback fills trendData and calls back here, so
        // the else branch then draws.
        if (trendData == null) getTrendAnalysis();
        else {
            List<Entry> values = new ArrayList<>();
            List<String> xValues = new ArrayList<>();
            Entry entry = null;
            // Each item's x is its index and its y comes from the grade, A+ = 9 down to E = 0.
            // Example: grades B, A, A+ give points (0,6), (1,8) and (2,9).
            for (int i = 0, size = trendData.size(); i < size; i++) {
                ScoreTrendBean trendBean = trendData.get(i);
                xValues.add(DateUtil.handlerTimeToTime(trendBean.getExamTime(), "yyyy-MM-dd", "MM-dd"));
                switch (trendBean.getGrade()) {
                    case "A+":
                        entry = new Entry(i, 9);
                        break;
                    case "A":
                        entry = new Entry(i, 8);
                        break;
                    case "B+":
                        entry = new Entry(i, 7);
                        break;
                    case "B":
                        entry = new Entry(i, 6);
                        break;
                    case "C+":
                        entry = new Entry(i, 5);
                        break;
                    case "C":
                        entry = new Entry(i, 4);
                        break;
                    case "D+":
                        entry = new Entry(i, 3);
                        break;
                    case "D":
                        entry = new Entry(i, 2);
                        break;
                    case "E+":
                        entry = new Entry(i, 1);
                        break;
                    case "E":
                        entry = new Entry(i, 0);
                        break;
                    // An unknown grade adds no point, but its date label is already in xValues, so
                    // xValues can hold more items than values.
                    default:
                        continue;
                }
                // The label is the grade, except the last item, which reads "本次"; in the example
                // the third point shows "本次" rather than A+. The last item's remark is then shown
                // for each drawn point.
                entry.setData(i == size - 1 ? "本次" : trendBean.getGrade());
                //显示备注
                mView.showRemark(trendData.get(trendData.size() - 1).getRemark());

                values.add(entry);
            }
            mView.showTrendChart(values, xValues);
        }
    }

    /**
     * 初始化差距图
     */
    public void initGapChart() {
        if (gapData == null) getGapAnalysis();
        else {
            List<Entry> values = new ArrayList<>();
            // Each value becomes one entry at (x, y) with y parsed as a float; max, avg and min
            // get fixed captions, my gets the student's name, and any other name gets no label.
            for (ScoreChartValueBean chartBean : gapData.getChartValue()) {
                Entry entry = new Entry(chartBean.getX(), Float.valueOf(chartBean.getY()));
                switch (chartBean.getName()) {
                    case "max":
                        entry.setData("最高");
                        break;
                    case "avg":
                        entry.setData("平均");
                        break;
                    case "min":
                        entry.setData("最低");
                        break;
                    case "my":
                        String name = AccountHelper.getInstance().getStudentData().getStudent().getStudentName();
                        // Names longer than four characters become "..." plus the last three, so a
                        // five-letter name ABCDE shows as ...CDE.
                        if (name.length() > 4) name = "..." + name.substring(name.length() - 3);
                        entry.setData(name);
                        break;
                }
                values.add(entry);
            }
            //显示图表
            mView.showGapChart(values, gapData.getSubSystem());
            //显示备注
            mView.showRemark(gapData.getRemark());
        }
    }

    /**
     * 获取趋势分析数据
     */
    private void getTrendAnalysis() {
        if (subject == null) {
            mView.showPromptMessage("没有选择科目");
            return;
        }
        // Remembered so the callback can tell whether setSubject ran while the request was in
        // flight; a late response for an old subject is dropped instead of filling the new
        // subject's cache.
        final ScoreDetailSubjectBean requested = subject;
        mModel.getTrendAnalysis(subject.getSubjectId(), scoreBean.getExamDate(),
                PAGE_NUM, PAGE_SIZE, new BaseObserver<UnionAppResponse<List<ScoreTrendBean>>>(mContext) {
                    @Override
                    public void onSuccess(UnionAppResponse<List<ScoreTrendBean>> response) {
                        if (subject != requested) return;
                        trendData = response.getData();
                        // A null payload leaves the cache null, so nothing is drawn and the next
                        // initTrendChart call requests again.
                        if (trendData != null)
                            initTrendChart();
                    }
                });
    }

    /**
     * 获取差距分析数据
     */
    private void getGapAnalysis() {
        if (subject == null) {
            mView.showPromptMessage("没有选择科目");
            return;
        }
        final ScoreDetailSubjectBean requested = subject;
        // Gap data is keyed by exam id with no paging, unlike the trend request.
        mModel.getGapAnalysis(subject.getSubjectId(), scoreBean.getExamId(),
                new BaseObserver<UnionAppResponse<ScoreGapBean>>(mContext) {
                    @Override
                    public void onSuccess(UnionAppResponse<ScoreGapBean> response) {
                        if (subject != requested) return;
                        gapData = response.getData();
                        // As with the trend data, a null payload means nothing is drawn and the
                        // next call fetches again.
                        if (gapData != null)
                            initGapChart();
                    }
                });
    }

    /**
     * position is used as an index into trendData, which matches the x given to each trend entry;
     * trendData must already be loaded.
     */
    public void selectEntry(int position) {
        mView.showRemark(trendData.get(position).getRemark());
    }
}
