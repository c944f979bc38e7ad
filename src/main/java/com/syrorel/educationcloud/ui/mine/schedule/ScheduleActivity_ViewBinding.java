/*
 * Connects ScheduleActivity's @BindView fields to views in its layout and detaches them again.
 * Each field is looked up by its resource id inside a root view and checked against the expected
 * type. unbind nulls every field, and a second unbind call throws.
 */
package com.syrorel.educationcloud.ui.mine.schedule;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrorel.educationcloud.R;

public class ScheduleActivity_ViewBinding implements Unbinder {
  private ScheduleActivity target;

  @UiThread
  public ScheduleActivity_ViewBinding(ScheduleActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScheduleActivity_ViewBinding(ScheduleActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time when the id is missing or the view has another
    // type, and the quoted field name identifies which binding failed.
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
    // The target reference is the only record of whether binding is still active, so clearing it
    // first makes any repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
