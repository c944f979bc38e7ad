/*
 * Connects the fragment's three view fields to views in the inflated layout and sends taps on the
 * rank and score views to the fragment's onClick through debounced listeners. The two clickable
 * views are kept so that unbind can detach their listeners. unbind also clears the fragment's
 * fields and may run only once.
 */
package com.syrorel.educationcloud.ui.performance;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.syrorel.educationcloud.R;

public class PerformancePersonWeekFragment_ViewBinding implements Unbinder {
  private PerformancePersonWeekFragment target;

  private View tvRankView;

  private View tvScoreView;

  @UiThread
  public PerformancePersonWeekFragment_ViewBinding(final PerformancePersonWeekFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is missing, so the layout must
    // contain tv_rank, tv_score and lc_performance_week.
    view = Utils.findRequiredView(source, R.id.tv_rank, "field 'mTvRank' and method 'onClick'");
    target.mTvRank = Utils.castView(view, R.id.tv_rank, "field 'mTvRank'", TextView.class);
    tvRankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_score, "field 'mTvScore' and method 'onClick'");
    target.mTvScore = Utils.castView(view, R.id.tv_score, "field 'mTvScore'", TextView.class);
    tvScoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mLcPerformanceWeek = Utils.findRequiredViewAsType(source, R.id.lc_performance_week, "field 'mLcPerformanceWeek'", LineChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PerformancePersonWeekFragment target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvRank = null;
    target.mTvScore = null;
    target.mLcPerformanceWeek = null;

    // Removing the listeners stops later taps from calling into the unbound fragment.
    tvRankView.setOnClickListener(null);
    tvRankView = null;
    tvScoreView.setOnClickListener(null);
    tvScoreView = null;
  }
}
