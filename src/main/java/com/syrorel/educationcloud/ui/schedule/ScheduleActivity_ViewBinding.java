/*
 * Binds ScheduleActivity's title bar, month and weekday header cells and schedule list to views in
 * its layout, and clears those fields on unbind. Binding happens in the two-argument constructor;
 * unbind must run at most once, as a second call throws.
 */
package com.syrorel.educationcloud.ui.schedule;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrorel.educationcloud.R;

public class ScheduleActivity_ViewBinding implements Unbinder {
  private ScheduleActivity target;

  @UiThread
  public ScheduleActivity_ViewBinding(ScheduleActivity target) {
    // The single-argument form searches the whole window, so the views can be found only once the
    // activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScheduleActivity_ViewBinding(ScheduleActivity target, View source) {
    this.target = target;

    // Every field is required: a missing id or a view of another type makes the lookup throw,
    // naming the field in the message, and the fields after it in this sequence stay unset.
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.mTvMonth = Utils.findRequiredViewAsType(source, R.id.tv_column_month, "field 'mTvMonth'", TextView.class);
    target.mTvMonday = Utils.findRequiredViewAsType(source, R.id.tv_column_monday, "field 'mTvMonday'", TextView.class);
    target.mTvTuesday = Utils.findRequiredViewAsType(source, R.id.tv_column_tuesday, "field 'mTvTuesday'", TextView.class);
    target.mTvWednesday = Utils.findRequiredViewAsType(source, R.id.tv_column_wednesday, "field 'mTvWednesday'", TextView.class);
    target.mTvThursday = Utils.findRequiredViewAsType(source, R.id.tv_column_thursday, "field 'mTvThursday'", TextView.class);
    target.mTvFriday = Utils.findRequiredViewAsType(source, R.id.tv_column_friday, "field 'mTvFriday'", TextView.class);
    target.mTvSaturday = Utils.findRequiredViewAsType(source, R.id.tv_column_saturday, "field 'mTvSaturday'", TextView.class);
    target.mTvSunday = Utils.findRequiredViewAsType(source, R.id.tv_column_sunday, "field 'mTvSunday'", TextView.class);
    target.mRcvSchedule = Utils.findRequiredViewAsType(source, R.id.rcv_schedule, "field 'mRcvSchedule'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScheduleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail with IllegalStateException instead of
    // passing silently.
    this.target = null;

    // Nulling every bound field drops the activity's references to its views, the RecyclerView
    // included.
    target.mRlTitle = null;
    target.mTvMonth = null;
    target.mTvMonday = null;
    target.mTvTuesday = null;
    target.mTvWednesday = null;
    target.mTvThursday = null;
    target.mTvFriday = null;
    target.mTvSaturday = null;
    target.mTvSunday = null;
    target.mRcvSchedule = null;
  }
}
