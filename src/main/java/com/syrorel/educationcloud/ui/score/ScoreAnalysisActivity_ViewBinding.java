/*
 * Binds ScoreAnalysisActivity's views by id from a source view and routes clicks on both analysis
 * tabs to its onClick. unbind later clears the fields and listeners. The one-argument constructor
 * binds against the activity's decor view, and unbind may run only once.
 */
package com.syrorel.educationcloud.ui.score;

import android.view.View;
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

public class ScoreAnalysisActivity_ViewBinding implements Unbinder {
  private ScoreAnalysisActivity target;

  /**
   * Kept so unbind can detach the trend tab's click listener.
   */
  private View view2131297687;

  /**
   * Kept so unbind can detach the gap tab's click listener.
   */
  private View view2131297454;

  @UiThread
  public ScoreAnalysisActivity_ViewBinding(ScoreAnalysisActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScoreAnalysisActivity_ViewBinding(final ScoreAnalysisActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view has the wrong type; the description string names the
    // field in that error.
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.mRcvScoreSubject = Utils.findRequiredViewAsType(source, R.id.rcv_score_subject, "field 'mRcvScoreSubject'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_trend_analysis, "field 'mTvTrendAnalysis' and method 'onClick'");
    target.mTvTrendAnalysis = Utils.castView(view, R.id.tv_trend_analysis, "field 'mTvTrendAnalysis'", TextView.class);
    view2131297687 = view;
    // The debouncing listener ignores further clicks until the main thread has handled the
    // previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gap_analysis, "field 'mTvGapAnalysis' and method 'onClick'");
    target.mTvGapAnalysis = Utils.castView(view, R.id.tv_gap_analysis, "field 'mTvGapAnalysis'", TextView.class);
    view2131297454 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvScoreTitle = Utils.findRequiredViewAsType(source, R.id.tv_score_title, "field 'mTvScoreTitle'", TextView.class);
    target.mTvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'mTvRemark'", TextView.class);
    target.mLcScoreAnalysis = Utils.findRequiredViewAsType(source, R.id.lc_score_analysis, "field 'mLcScoreAnalysis'", LineChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScoreAnalysisActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlTitle = null;
    target.mRcvScoreSubject = null;
    target.mTvTrendAnalysis = null;
    target.mTvGapAnalysis = null;
    target.mTvScoreTitle = null;
    target.mTvRemark = null;
    target.mLcScoreAnalysis = null;

    // Detaching the listeners stops the tab views from holding a reference to the cleared
    // activity.
    view2131297687.setOnClickListener(null);
    view2131297687 = null;
    view2131297454.setOnClickListener(null);
    view2131297454 = null;
  }
}
