/*
 * ButterKnife binding for StepActivity. The constructor finds each annotated view in the given
 * root and assigns it to the activity's fields, throwing if a required view is missing. It also
 * wires a debounced click on the rank row to onClick. unbind nulls those fields and removes the
 * listener, and a second unbind call throws.
 */
package com.syrorel.educationcloud.ui.step;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.syrorel.educationcloud.R;

public class StepActivity_ViewBinding implements Unbinder {
  private StepActivity target;

  private View llStepRank;

  @UiThread
  public StepActivity_ViewBinding(StepActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StepActivity_ViewBinding(final StepActivity target, View source) {
    this.target = target;

    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.mTvStepNum = Utils.findRequiredViewAsType(source, R.id.tv_step_num, "field 'mTvStepNum'", TextView.class);
    target.mTvStepRank = Utils.findRequiredViewAsType(source, R.id.tv_step_rank, "field 'mTvStepRank'", TextView.class);
    target.mBcStep = Utils.findRequiredViewAsType(source, R.id.bc_step, "field 'mBcStep'", BarChart.class);
    target.mSwitch = Utils.findRequiredViewAsType(source, R.id.switch_option, "field 'mSwitch'", Switch.class);
    View view = Utils.findRequiredView(source, R.id.ll_step_rank, "method 'onClick'");
    llStepRank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StepActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail the null check above.
    this.target = null;

    target.mRlTitle = null;
    target.mTvStepNum = null;
    target.mTvStepRank = null;
    target.mBcStep = null;
    target.mSwitch = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    llStepRank.setOnClickListener(null);
    llStepRank = null;
  }
}
