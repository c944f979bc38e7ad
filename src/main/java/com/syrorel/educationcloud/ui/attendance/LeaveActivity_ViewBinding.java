/*
 * Binds the leave-request screen's views into LeaveActivity's fields and sends taps on four views
 * to its onClick, then undoes both on unbind. The one-argument constructor searches from the
 * window's decor view. The two-argument constructor looks up each id under the given root, fills
 * nine fields and keeps the four clickable views so unbind can detach their listeners. unbind may
 * run only once; after it the activity's bound fields are null.
 */
package com.syrorel.educationcloud.ui.attendance;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.widget.CusNumEditText;

public class LeaveActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private LeaveActivity target;

  /**
   * viewSource through viewSource4 hold the type, start time, end time and submit views, kept only
   * so unbind can clear their listeners.
   */
  private View viewSource;

  private View viewSource2;

  private View viewSource3;

  private View viewSource4;

  @UiThread
  public LeaveActivity_ViewBinding(LeaveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeaveActivity_ViewBinding(final LeaveActivity target, View source) {
    this.target = target;

    View view;
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_type_value = Utils.findRequiredViewAsType(source, R.id.tv_type_value, "field 'tv_type_value'", TextView.class);
    target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    target.tv_start_time_value = Utils.findRequiredViewAsType(source, R.id.tv_start_time_value, "field 'tv_start_time_value'", TextView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    target.tv_end_time_value = Utils.findRequiredViewAsType(source, R.id.tv_end_time_value, "field 'tv_end_time_value'", TextView.class);
    target.tv_reason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tv_reason'", TextView.class);
    target.ed_reason = Utils.findRequiredViewAsType(source, R.id.ed_reason, "field 'ed_reason'", CusNumEditText.class);
    // Each required lookup throws if the id is missing, so the layout must contain these four
    // clickable ids as well as the nine field ids. The debouncing listener drops repeated taps in
    // quick succession, so a rapid double tap reaches onClick once.
    view = Utils.findRequiredView(source, R.id.rl_type, "method 'onClick'");
    viewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four views share the one handler, so onClick has to tell them apart by the clicked
        // view's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_start_time, "method 'onClick'");
    viewSource2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_end_time, "method 'onClick'");
    viewSource3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_leave_submit, "method 'onClick'");
    viewSource4 = view;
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
    LeaveActivity target = this.target;
    // A second call fails here instead of working on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlTitle = null;
    target.tv_type = null;
    target.tv_type_value = null;
    target.tv_start_time = null;
    target.tv_start_time_value = null;
    target.tv_end_time = null;
    target.tv_end_time_value = null;
    target.tv_reason = null;
    target.ed_reason = null;

    // Clearing the listeners drops the anonymous listeners' hold on the activity.
    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource2.setOnClickListener(null);
    viewSource2 = null;
    viewSource3.setOnClickListener(null);
    viewSource3 = null;
    viewSource4.setOnClickListener(null);
    viewSource4 = null;
  }
}
