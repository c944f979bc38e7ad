package com.syrorel.educationcloud.ui.results;

import cn.com.velveno.core.base.mvp.BaseView;

import com.github.mikephil.charting.data.Entry;
import com.syrorel.educationcloud.bean.HomeworkResultDetailBean;
import com.syrorel.educationcloud.bean.ScoreDetailSubjectBean;

import java.util.List;

import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.PointValue;

public interface HomeworkResultsView extends BaseView {

  /**
   * Both lists are null when the trend request failed or the subject has no trend.
   */
  void showTrendChart(List<PointValue> mPointValues, List<AxisValue> mAxisXValues);

  void showSubjectList(List<ScoreDetailSubjectBean> dataList);

  /**
   * Used when the trend has zero or one item.
   */
  void showMpandroid(List<Entry> entries, List<String> names);

  void showDetailList(List<HomeworkResultDetailBean> dataList);
}
