/*
 * Connects the fragment's 12 view fields to the inflated layout and later disconnects them. The
 * constructor looks up each id in source and assigns the view to target, and unbind can then be
 * called once to clear the stored target and set the same 12 fields to null.
 */
package com.syrorel.educationcloud.ui.results;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.syrorel.educationcloud.R;

import lecho.lib.hellocharts.view.LineChartView;

public class HomeworkResultsFragment_ViewBinding implements Unbinder {
  private HomeworkResultsFragment target;

  @UiThread
  public HomeworkResultsFragment_ViewBinding(HomeworkResultsFragment target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class throws here, with the field name in the message,
    // so the layout ids and the field types must stay in step.
    target.mLlResults = Utils.findRequiredViewAsType(source, R.id.ll_homework_results, "field 'mLlResults'", LinearLayout.class);
    target.mRlNoData = Utils.findRequiredViewAsType(source, R.id.no_data_info, "field 'mRlNoData'", RelativeLayout.class);
    target.mRcvHomeworkSubject = Utils.findRequiredViewAsType(source, R.id.rcv_homework_results_subject, "field 'mRcvHomeworkSubject'", RecyclerView.class);
    target.mLcHomeworkAnalysis = Utils.findRequiredViewAsType(source, R.id.lc_homework_results, "field 'mLcHomeworkAnalysis'", LineChart.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.lc_homework_results_analysis, "field 'lineChart'", LineChartView.class);
    target.mRcvHomeworkDetail = Utils.findRequiredViewAsType(source, R.id.rcv_homework_results_detail, "field 'mRcvHomeworkDetail'", RecyclerView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_detail_title, "field 'mTvTitle'", TextView.class);
    target.mTvAnalysisTitle = Utils.findRequiredViewAsType(source, R.id.tv_analysis_title, "field 'mTvAnalysisTitle'", TextView.class);
    target.mLlHead = Utils.findRequiredViewAsType(source, R.id.ll_detail_head, "field 'mLlHead'", LinearLayout.class);
    // mViewB is a plain View, so it is looked up without a type check.
    target.mViewB = Utils.findRequiredView(source, R.id.view_bottom, "field 'mViewB'");
    target.mTipsOne = Utils.findRequiredViewAsType(source, R.id.tv_tips_one, "field 'mTipsOne'", TextView.class);
    target.mTipsTwo = Utils.findRequiredViewAsType(source, R.id.tv_tips_two, "field 'mTipsTwo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeworkResultsFragment target = this.target;
    // A second unbind finds target already null and throws without touching the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means the binding no longer holds the fragment once unbind is
    // done.
    this.target = null;

    target.mLlResults = null;
    target.mRlNoData = null;
    target.mRcvHomeworkSubject = null;
    target.mLcHomeworkAnalysis = null;
    target.lineChart = null;
    target.mRcvHomeworkDetail = null;
    target.mTvTitle = null;
    target.mTvAnalysisTitle = null;
    target.mLlHead = null;
    target.mViewB = null;
    target.mTipsOne = null;
    target.mTipsTwo = null;
  }
}
