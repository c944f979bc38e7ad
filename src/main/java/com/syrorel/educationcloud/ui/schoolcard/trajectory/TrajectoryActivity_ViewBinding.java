/*
 * Binds TrajectoryActivity to its layout with Butter Knife. The constructor finds each required
 * view, stores it in the activity's fields and sends five clickable views to the activity's
 * onClick through debounced listeners. unbind clears those fields and removes the listeners, and
 * it may run only once. The five clickable views are kept in fields of their own so their
 * listeners can be detached.
 */
package com.syrorel.educationcloud.ui.schoolcard.trajectory;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrorel.educationcloud.R;

public class TrajectoryActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a second unbind is detected.
   */
  private TrajectoryActivity target;

  /**
   * The save view has no field in the activity, so all five click views are held here for unbind
   * to detach.
   */
  private View tvBeginTimeView;
  private View tvEndTimeView;
  private View tvTrajectoryOkView;
  private View tvTrajectoryCancelView;
  private View tvTrajectorySaveView;

  @UiThread
  public TrajectoryActivity_ViewBinding(TrajectoryActivity target) {
    // Binds against the window's decor view, so the layout must already be set or the required
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrajectoryActivity_ViewBinding(final TrajectoryActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException when the id is missing or the view has another type; the quoted
    // text names the field in that message.
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.mRcvTrajectoryFrequency = Utils.findRequiredViewAsType(source, R.id.rcv_trajectory_frequency, "field 'mRcvTrajectoryFrequency'", RecyclerView.class);
    target.mRcvTrajectoryList = Utils.findRequiredViewAsType(source, R.id.rcv_trajectory_list, "field 'mRcvTrajectoryList'", RecyclerView.class);
    target.mLlAdd = Utils.findRequiredViewAsType(source, R.id.ll_add, "field 'mLlAdd'", LinearLayout.class);
    target.mSv = Utils.findRequiredViewAsType(source, R.id.Sv, "field 'mSv'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_begin_time, "field 'mTvBeginTime' and method 'onClick'");
    target.mTvBeginTime = Utils.castView(view, R.id.tv_begin_time, "field 'mTvBeginTime'", TextView.class);
    tvBeginTimeView = view;
    // DebouncingOnClickListener drops a second click that arrives in the same frame, so a quick
    // double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'mTvEndTime' and method 'onClick'");
    target.mTvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
    tvEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_trajectory_ok, "field 'mTvOk' and method 'onClick'");
    target.mTvOk = Utils.castView(view, R.id.tv_trajectory_ok, "field 'mTvOk'", TextView.class);
    tvTrajectoryOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_trajectory_cancel, "field 'mTvCancel' and method 'onClick'");
    target.mTvCancel = Utils.castView(view, R.id.tv_trajectory_cancel, "field 'mTvCancel'", TextView.class);
    tvTrajectoryCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_mysetting = Utils.findRequiredViewAsType(source, R.id.tv_mysetting, "field 'tv_mysetting'", TextView.class);
    target.mRcvTrajectoryRepeat = Utils.findRequiredViewAsType(source, R.id.rcv_trajectory_repeat, "field 'mRcvTrajectoryRepeat'", RecyclerView.class);
    // Only a listener is bound here, because the activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.tv_trajectory_save, "method 'onClick'");
    tvTrajectorySaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TrajectoryActivity target = this.target;
    // Fails at once on a repeated unbind instead of running the clearing steps again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlTitle = null;
    target.mRcvTrajectoryFrequency = null;
    target.mRcvTrajectoryList = null;
    target.mLlAdd = null;
    target.mSv = null;
    target.mTvBeginTime = null;
    target.mTvEndTime = null;
    target.mTvOk = null;
    target.mTvCancel = null;
    target.tv_mysetting = null;
    target.mRcvTrajectoryRepeat = null;

    // Removing the listeners stops the views from holding the activity, which each anonymous
    // listener captures.
    tvBeginTimeView.setOnClickListener(null);
    tvBeginTimeView = null;
    tvEndTimeView.setOnClickListener(null);
    tvEndTimeView = null;
    tvTrajectoryOkView.setOnClickListener(null);
    tvTrajectoryOkView = null;
    tvTrajectoryCancelView.setOnClickListener(null);
    tvTrajectoryCancelView = null;
    tvTrajectorySaveView.setOnClickListener(null);
    tvTrajectorySaveView = null;
  }
}
