/*
 * Binds TrajectorySetActivity's title layout, begin and end time labels, repeat-option
 * RecyclerView and save button from a view tree, and sends clicks on the three clickable views to
 * the activity's single onClick. The constructor must run after the activity's layout is in place,
 * or the required-view lookups fail. References to the clickable views are kept so that unbind can
 * detach their listeners. unbind also clears the activity's view fields and can run only once.
 */
package com.syrorel.educationcloud.ui.schoolcard.trajectory;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrorel.educationcloud.R;

public class TrajectorySetActivity_ViewBinding implements Unbinder {
  private TrajectorySetActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; endTimeView and trajectorySaveView
   * serve the same purpose.
   */
  private View beginTimeView;

  private View endTimeView;

  private View trajectorySaveView;

  @UiThread
  public TrajectorySetActivity_ViewBinding(TrajectorySetActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrajectorySetActivity_ViewBinding(final TrajectorySetActivity target, View source) {
    this.target = target;

    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_begin_time, "field 'mTvBeginTime' and method 'onClick'");
    target.mTvBeginTime = Utils.castView(view, R.id.tv_begin_time, "field 'mTvBeginTime'", TextView.class);
    beginTimeView = view;
    // All three listeners call the same target.onClick and pass the clicked view, so onClick has
    // to tell them apart by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'mTvEndTime' and method 'onClick'");
    target.mTvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mRcvTrajectoryRepeat = Utils.findRequiredViewAsType(source, R.id.rcv_trajectory_repeat, "field 'mRcvTrajectoryRepeat'", RecyclerView.class);
    // The save button is looked up only to attach its click handler; the activity has no field for
    // it.
    view = Utils.findRequiredView(source, R.id.tv_trajectory_save, "method 'onClick'");
    trajectorySaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TrajectorySetActivity target = this.target;
    // A second unbind call throws instead of clearing things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlTitle = null;
    target.mTvBeginTime = null;
    target.mTvEndTime = null;
    target.mRcvTrajectoryRepeat = null;

    beginTimeView.setOnClickListener(null);
    beginTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    trajectorySaveView.setOnClickListener(null);
    trajectorySaveView = null;
  }
}
