/*
 * Connects OnlineResultsFragment to its layout. The constructor looks up each required view by id,
 * casts it to the field's type and stores it in the fragment, then wires the details button to
 * onClick. unbind reverses this by clearing every field and the click listener, and it may run
 * only once per binding.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.syrorel.educationcloud.R;

import lecho.lib.hellocharts.view.LineChartView;

public class OnlineResultsFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private OnlineResultsFragment target;

  /**
   * Kept so that unbind can detach the click listener from the same view.
   */
  private View view7f090554;

  @UiThread
  public OnlineResultsFragment_ViewBinding(final OnlineResultsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails, naming the quoted field in its message, when the id is missing
    // or the view has another type.
    target.mLlResults = Utils.findRequiredViewAsType(source, R.id.ll_online_results, "field 'mLlResults'", LinearLayout.class);
    target.mRlNoData = Utils.findRequiredViewAsType(source, R.id.no_data_info, "field 'mRlNoData'", RelativeLayout.class);
    target.mRcvOnlineSubject = Utils.findRequiredViewAsType(source, R.id.rcv_online_results_subject, "field 'mRcvOnlineSubject'", RecyclerView.class);
    target.mLcOnlineAnalysis = Utils.findRequiredViewAsType(source, R.id.lc_online_results, "field 'mLcOnlineAnalysis'", LineChart.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.lc_online_results_analysis, "field 'lineChart'", LineChartView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_test_name, "field 'mTvName'", TextView.class);
    target.mTvFull = Utils.findRequiredViewAsType(source, R.id.tv_results_full, "field 'mTvFull'", TextView.class);
    target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_results_total, "field 'mTvTotal'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_results_right, "field 'mTvRight'", TextView.class);
    target.mTvWrong = Utils.findRequiredViewAsType(source, R.id.tv_results_wrong, "field 'mTvWrong'", TextView.class);
    target.mTvRemake = Utils.findRequiredViewAsType(source, R.id.tv_result_teacher_remark, "field 'mTvRemake'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_search_details, "method 'onClick'");
    view7f090554 = view;
    // The debouncing listener drops clicks that follow one another too quickly before it calls
    // onClick. This is on top of the fragment's own fast-double-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineResultsFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlResults = null;
    target.mRlNoData = null;
    target.mRcvOnlineSubject = null;
    target.mLcOnlineAnalysis = null;
    target.lineChart = null;
    target.mTvName = null;
    target.mTvFull = null;
    target.mTvTotal = null;
    target.mTvRight = null;
    target.mTvWrong = null;
    target.mTvRemake = null;

    // The listener is removed so the view no longer calls back into a fragment whose fields are
    // now null.
    view7f090554.setOnClickListener(null);
    view7f090554 = null;
  }
}
