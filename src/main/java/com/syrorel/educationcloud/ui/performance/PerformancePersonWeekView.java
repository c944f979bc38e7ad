/*
 * Callbacks through which the presenter hands finished chart entries and axis bounds to the screen
 * for drawing.
 */
package com.syrorel.educationcloud.ui.performance;

import cn.com.velveno.core.base.mvp.BaseView;

import com.github.mikephil.charting.data.Entry;

import java.util.List;

public interface PerformancePersonWeekView extends BaseView {
    void showScoreChart(List<Entry> dataSet, int maxResult, int minResult);
    void showRankChart(List<Entry> dataSet, int maxResult);
}
