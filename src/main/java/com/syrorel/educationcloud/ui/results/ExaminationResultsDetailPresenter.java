/*
 * Drives the exam-result detail screen: it builds the subject list, loads a grade trend across
 * exams for the selected subject, and loads the detail of one exam. initData must run first; it
 * records the entry exam id, puts a total-score subject ahead of the parsed subjects, and requests
 * that exam's detail. initTrendChart either starts a two-step fetch into trendData (results before
 * the entry exam, then after it) or, once data is present, turns grades into chart points. It uses
 * a hellocharts chart for more than one exam and an MPAndroidChart chart otherwise. setSubject
 * resets trendData so the next initTrendChart fetches again, and selectEntry loads the detail for
 * a tapped chart point.
 */
package com.syrorel.educationcloud.ui.results;

import android.content.Context;

import cn.com.velveno.core.base.mvp.BasePresenter;
import cn.com.velveno.core.base.response.BasePageDataBean;
import cn.com.velveno.core.base.response.BaseResponse;
import cn.com.velveno.core.http.observer.BaseObserver;
import cn.com.velveno.core.utils.DateUtil;

import com.alibaba.fastjson.JSON;
import com.github.mikephil.charting.data.Entry;
import com.syrorel.educationcloud.bean.ExaminationResultDetailBean;
import com.syrorel.educationcloud.bean.ExaminationResultsBean;
import com.syrorel.educationcloud.bean.ScoreBean;
import com.syrorel.educationcloud.bean.ScoreDetailSubjectBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.PointValue;

/**
 * 考试结果 presenter
 */

public class ExaminationResultsDetailPresenter extends BasePresenter<ExaminationResultsDetailModel, ExaminationResultsDetailView> {
    /**
     * Package-private, so only classes in this package can create the presenter.
     */
    ExaminationResultsDetailPresenter(Context context) {
        super(context);
    }

    @Override
    public ExaminationResultsDetailModel bindModel() {
        return new ExaminationResultsDetailModel();
    }

    /**
     * Every trend request asks for page 1 with 100 rows, so each of the two fetches brings back at
     * most 100 exams.
     */
    private static final int PAGE_NUM = 1;
    private static final int PAGE_SIZE = 100;
    /**
     * Static, so one value is shared by every instance of this presenter. initData sets it from
     * the entry exam, and it anchors both trend requests and the default chart selection.
     */
    public static String FirstExamId;
    /**
     * Holds the exam whose detail was last requested through initData or selectEntry.
     */
    private String ExamId;

    private ScoreDetailSubjectBean scoreDetailSubjectBean;//当前选中的科目

    /**
     * A null value means no trend is loaded for the current subject: initTrendChart fetches when
     * it is null and draws when it is not.
     */
    private List<ExaminationResultsBean> trendData;//折线图数据

    public void initData(ScoreBean data) {
        ExamId = data.getExamId();
        FirstExamId = data.getExamId();
        // Subjects arrive as a JSON array string inside ScoreBean. An array that parses to null or
        // to no items leaves the list empty and no subject selected.
        List<ScoreDetailSubjectBean> listTemp = JSON.parseArray(data.getSubjects(), ScoreDetailSubjectBean.class);
        List<ScoreDetailSubjectBean> list = new ArrayList<>();
        if (listTemp != null && listTemp.size() > 0) {
            // The total-score entry has an empty subject id, is placed first and becomes the
            // selected subject, so later requests for it send subjectId as an empty string.
            scoreDetailSubjectBean = new ScoreDetailSubjectBean();
            scoreDetailSubjectBean.setSubjectId("");
            scoreDetailSubjectBean.setSubjectName("总分");

            list.add(scoreDetailSubjectBean);
            list.addAll(listTemp);
        }
        if (mView != null) {
            mView.showSubjectList(list);
        }
        // Runs after the total-score entry is selected, so the first detail request is for the
        // total score. It is skipped when no subject is available.
        if (scoreDetailSubjectBean != null) {
            getExamsendInfos(FirstExamId);
        }
    }

    /**
     * 设置科目并清空折线图数据
     */
    public void setSubject(ScoreDetailSubjectBean scoreDetailSubjectBean) {
        // Clearing trendData makes the next initTrendChart fetch again for the new subject. It
        // also makes a pending after-request drop its response.
        this.scoreDetailSubjectBean = scoreDetailSubjectBean;
        trendData = null;
    }

    /**
     * 初始化折线图
     */
    public void initTrendChart() {
        if (trendData == null) {
            // Nothing is fetched when no subject is available.
            if (scoreDetailSubjectBean != null) {
                // Starts the two-step fetch with isfirst set to true; the after-request's callback
                // then calls this method again to draw.
                getExaminationResultsBefore(true, 0);
            }
        } else {
            int count = trendData.size();
            // More than one exam is drawn with hellocharts; zero or one exam goes to the else
            // branch below.
            if (count > 1) {
                List<PointValue> pointValueList = new ArrayList<>();
                List<AxisValue> aAxisValueList = new ArrayList<>();
                //默认选中首次进入时的考试，找不到则选中第一条
                int selectIndex = 0;
                for (int i = 0; i < trendData.size(); i++) {
                    String examId = trendData.get(i).getExamId();
                    if (examId.equals(ExaminationResultsDetailPresenter.FirstExamId)) {
                        selectIndex = i;
                        break;
                    }
                }
                for (int i = 0; i < count; i++) {
                    ExaminationResultsBean data = trendData.get(i);
                    // Keeps only the month and day of the exam date for the x-axis label at index
                    // i.
                    String time = DateUtil.handlerTimeToTime(data.getExamDate(), "yyyy-MM-dd", "MM-dd");
                    AxisValue aAxisValue = new AxisValue(i).setLabel(time);
                    aAxisValueList.add(aAxisValue);
                    PointValue pointValue = null;
                    // Grade heights run from A+ = 10 down to E = 1, and any other string gives 0.
                    // A null grade is treated as an empty string, so it gives 0.
                    String grade = data.getGrade() == null ? "" : data.getGrade();
                    switch (grade) {
                        case "A+":
                            pointValue = new PointValue(i, 10f);
                            break;
                        case "A":
                            pointValue = new PointValue(i, 9f);
                            break;
                        case "B+":
                            pointValue = new PointValue(i, 8f);
                            break;
                        case "B":
                            pointValue = new PointValue(i, 7f);
                            break;
                        case "C+":
                            pointValue = new PointValue(i, 6f);
                            break;
                        case "C":
                            pointValue = new PointValue(i, 5f);
                            break;
                        case "D+":
                            pointValue = new PointValue(i, 4f);
                            break;
                        case "D":
                            pointValue = new PointValue(i, 3f);
                            break;
                        case "E+":
                            pointValue = new PointValue(i, 2f);
                            break;
                        case "E":
                            pointValue = new PointValue(i, 1f);
                            break;
                        default:
                            pointValue = new PointValue(i, 0f);
                            break;
                    }
                    // The label is the grade string itself, so a null grade shows an empty label.
                    // For example, grades B, null and A+ give heights 7, 0 and 10 with labels B,
                    // empty and A+.
                    pointValue.setLabel(grade);
                    pointValueList.add(pointValue);
                }
                if (mView != null) {
                    mView.showTrendChart(pointValueList, aAxisValueList, selectIndex);
                }
            } else {
                // Reached with zero or one exam. Zero exams give empty lists to
                // showMpandroidChart; one exam gives a single entry on a scale one step lower than
                // above, from A+ = 9 down to E = 0.
                List<Entry> listAdd = new ArrayList<>();
                List<String> xAxisValues = new ArrayList<>();
                count = trendData.size();
                for (int i = 0; i < count; i++) {
                    ExaminationResultsBean data = trendData.get(i);
                    String time = DateUtil.handlerTimeToTime(data.getExamDate(), "yyyy-MM-dd", "MM-dd");
                    xAxisValues.add(time);
                    Entry entry = null;
                    // A null grade counts as E, so a single exam with no grade becomes Entry(0,
                    // 0f) carrying the data string E; unknown grades also map to 0.
                    switch (data.getGrade() == null ? "E" : data.getGrade()) {
                        case "A+":
                            entry = new Entry(i, 9f);
                            break;
                        case "A":
                            entry = new Entry(i, 8f);
                            break;
                        case "B+":
                            entry = new Entry(i, 7f);
                            break;
                        case "B":
                            entry = new Entry(i, 6f);
                            break;
                        case "C+":
                            entry = new Entry(i, 5f);
                            break;
                        case "C":
                            entry = new Entry(i, 4f);
                            break;
                        case "D+":
                            entry = new Entry(i, 3f);
                            break;
                        case "D":
                            entry = new Entry(i, 2f);
                            break;
                        case "E+":
                            entry = new Entry(i, 1f);
                            break;
                        case "E":
                            entry = new Entry(i, 0f);
                            break;
                        default:
                            entry = new Entry(i, 0f);
                            break;
                    }

                    entry.setData(data.getGrade() == null ? "E" : data.getGrade());
                    listAdd.add(entry);
                }
                if (mView != null) {
                    mView.showMpandroidChart(listAdd, xAxisValues);
                }
            }
        }
    }

    /**
     * 获取之前的考试数据
     *
     * @param isfirst  true:首次进入界面 同时获取前后数据
     * @param selectId 查询范围
     */
    public void getExaminationResultsBefore(final boolean isfirst, int selectId) {
        // The total-score subject passes this check because its id is an empty string, not null.
        if (scoreDetailSubjectBean.getSubjectId() == null && mView != null) {
            mView.showPromptMessage("没有选择科目");
            return;
        }
        // The query is anchored on the static FirstExamId rather than on ExamId, so tapping other
        // exams does not shift the trend window.
        mModel.getExaminationResultsStatistic(ExaminationResultsDetailPresenter.FirstExamId, selectId, scoreDetailSubjectBean.getSubjectId(), PAGE_NUM, PAGE_SIZE, new BaseObserver<UnionAppResponse<BasePageDataBean<ExaminationResultsBean>>>
                (mContext, false) {
            @Override
            public void onSuccess(UnionAppResponse<BasePageDataBean<ExaminationResultsBean>> data) {
                trendData = data.getData().getList();
                if (trendData != null) {
                    // The before-page is reversed in place and the after-page is later appended
                    // unchanged. The chart order is therefore the reversed first response followed
                    // by the second response.
                    Collections.reverse(trendData);
                    // A null list ends the chain here, which leaves trendData null and draws
                    // nothing.
                    if (isfirst) {
                        getExaminationResultsAfter(1);
                    } else {
                        initTrendChart();
                    }
                }
            }
        });
    }

    /**
     * 获取之后的考试数据并追加到折线图数据
     */
    public void getExaminationResultsAfter(int selectArea) {
        if (scoreDetailSubjectBean.getSubjectId() == null && mView != null) {
            mView.showPromptMessage("没有选择科目");
            return;
        }
        // Captures the subject at request time so that the callback can tell whether setSubject
        // ran while the request was in flight.
        final ScoreDetailSubjectBean requestSubject = scoreDetailSubjectBean;
        mModel.getExaminationResultsStatistic(ExaminationResultsDetailPresenter.FirstExamId, selectArea, scoreDetailSubjectBean.getSubjectId(), PAGE_NUM, PAGE_SIZE, new BaseObserver<UnionAppResponse<BasePageDataBean<ExaminationResultsBean>>>
                (mContext, false) {
            @Override
            public void onSuccess(UnionAppResponse<BasePageDataBean<ExaminationResultsBean>> data) {
                // Drops the response if the subject changed or trendData was cleared, so no
                // after-page is appended to another subject's data.
                if (requestSubject != scoreDetailSubjectBean || trendData == null) {
                    return;
                }
                List<ExaminationResultsBean> mAfter = data.getData().getList();
                if (mAfter != null) {
                    if (mView != null) {
                        trendData.addAll(mAfter);
                    }
                }
                // Draws even when the after-page is empty or null, because trendData already holds
                // the before-page.
                initTrendChart();
            }
        });
    }

    /**
     * 选中图表条目
     *
     * @param position
     */
    public void selectEntry(int position) {
        // trendData.get throws when trendData is null or the position is outside it. The exception
        // is caught, so ExamId keeps its value and no detail is requested.
        try {
            ExamId = trendData.get(position).getExamId();
            getExamsendInfos(ExamId);
        } catch (Exception e) {
        }
    }

    public void getExamsendInfos(String examSendId) {
        // Uses the selected subject's id, so the detail follows the subject chosen with
        // setSubject.
        mModel.getExamsendInfos(scoreDetailSubjectBean.getSubjectId(), examSendId, new BaseObserver<BaseResponse<ExaminationResultDetailBean>>(mContext, false) {
            @Override
            public void onSuccess(BaseResponse<ExaminationResultDetailBean> data) {
                ExaminationResultDetailBean bean = data.getData();
                if (mView != null) {
                    // A null detail shows a prompt and is still passed on, so showDetail must
                    // accept null.
                    if (bean == null) {
                        mView.showPromptMessage("没有数据");
                    }
                    mView.showDetail(bean);
                }
            }
        });
    }

}
