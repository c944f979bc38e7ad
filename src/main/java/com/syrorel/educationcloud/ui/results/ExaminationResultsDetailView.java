/*
 * Declares the callbacks the presenter uses to show the subject list, a grade trend in one of two
 * chart forms, and the detail of one exam.
 */
package com.syrorel.educationcloud.ui.results;

import cn.com.velveno.core.base.mvp.BaseView;

import com.github.mikephil.charting.data.Entry;
import com.syrorel.educationcloud.bean.ExaminationResultDetailBean;
import com.syrorel.educationcloud.bean.ScoreDetailSubjectBean;

import java.util.List;

import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.PointValue;

/**
 * 考试结果
 */

public interface ExaminationResultsDetailView extends BaseView {

    /**
     * 显示科目列表
     */
    void showSubjectList(List<ScoreDetailSubjectBean> scoreBean);

    /**
     * 显示趋势图
     *
     * @param pointValueList
     * @param aAxisValueList
     */
    void showTrendChart(List<PointValue> pointValueList, List<AxisValue> aAxisValueList, int selectIndex);

    /**
     * Receives the MPAndroidChart form, which the presenter builds when the trend holds zero or
     * one exam.
     */
    void showMpandroidChart(List<Entry> listAdd, List<String> xAxisValues);

    /**
     * May receive null when the server returns no detail.
     */
    void showDetail(ExaminationResultDetailBean data);
}
