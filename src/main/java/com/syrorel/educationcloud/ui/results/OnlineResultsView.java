package com.syrorel.educationcloud.ui.results;

import cn.com.velveno.core.base.mvp.BaseView;

import com.github.mikephil.charting.data.Entry;
import com.syrorel.educationcloud.bean.ScoreDetailSubjectBean;
import com.syrorel.eduction.homework.bean.OnlineResultsBean;

import java.util.List;

import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.PointValue;

public interface OnlineResultsView extends BaseView {

    void showMpandroid(List<Entry> pointValues, List<String> xentriesLables, List<OnlineResultsBean> mAnalysisList);

    void showTrendChart(List<PointValue> pointValues, List<AxisValue> xentriesLables, List<OnlineResultsBean> mAnalysisList);

    void showSubjectList(List<ScoreDetailSubjectBean> subjectBeans);
}
