/*
 * Callbacks ScoreAnalysisPresenter uses to render the subject list, the trend and gap chart
 * entries, and remark text.
 */
package com.syrorel.educationcloud.ui.score;

import cn.com.velveno.core.base.mvp.BaseView;

import com.github.mikephil.charting.data.Entry;
import com.syrorel.educationcloud.bean.ScoreDetailSubjectBean;

import java.util.List;

public interface ScoreAnalysisView extends BaseView {

    /**
     * 显示科目列表
     *
     * @param list 数据
     */
    void showSubjectList(List<ScoreDetailSubjectBean> list);

    /**
     * 显示走势图
     */
    void showTrendChart(List<Entry> values, List<String> xValues);

    /**
     * 显示差距图
     */
    void showGapChart(List<Entry> values, int type);

    /**
     * 显示备注
     *
     * @param remark 备注
     */
    void showRemark(String remark);
}
