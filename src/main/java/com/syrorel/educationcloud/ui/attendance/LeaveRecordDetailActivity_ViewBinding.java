/*
 * Binds LeaveRecordDetailActivity's view fields to the views in its layout and sends taps on the
 * revoke text to the activity's onClick through a DebouncingOnClickListener. The one-argument
 * constructor binds against the window's decor view, so the activity's content must already be
 * set. unbind reverses every binding and may run only once.
 */
package com.syrorel.educationcloud.ui.attendance;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrorel.educationcloud.R;

public class LeaveRecordDetailActivity_ViewBinding implements Unbinder {
  private LeaveRecordDetailActivity target;

  private View tvLeaveRevokeView;

  @UiThread
  public LeaveRecordDetailActivity_ViewBinding(LeaveRecordDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeaveRecordDetailActivity_ViewBinding(final LeaveRecordDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the quoted field if the id is missing or has the
    // wrong view type.
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.tv_leave_type = Utils.findRequiredViewAsType(source, R.id.tv_leave_type, "field 'tv_leave_type'", TextView.class);
    target.tv_leave_start_time = Utils.findRequiredViewAsType(source, R.id.tv_leave_start_time, "field 'tv_leave_start_time'", TextView.class);
    target.tv_leave_end_time = Utils.findRequiredViewAsType(source, R.id.tv_leave_end_time, "field 'tv_leave_end_time'", TextView.class);
    target.tv_leave_reason = Utils.findRequiredViewAsType(source, R.id.tv_leave_reason, "field 'tv_leave_reason'", TextView.class);
    target.tv_leave_submit_time = Utils.findRequiredViewAsType(source, R.id.tv_leave_submit_time, "field 'tv_leave_submit_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_leave_revoke, "field 'tv_leave_revoke' and method 'onClick'");
    target.tv_leave_revoke = Utils.castView(view, R.id.tv_leave_revoke, "field 'tv_leave_revoke'", TextView.class);
    // The revoke view is also kept here, so unbind can still detach its click listener after the
    // activity's field is cleared.
    tvLeaveRevokeView = view;
    // Each accepted click goes to the activity's onClick, which opens the revoke confirmation
    // dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_leave_status = Utils.findRequiredViewAsType(source, R.id.iv_leave_status, "field 'iv_leave_status'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaveRecordDetailActivity target = this.target;
    // target also serves as the bound flag. It is nulled before the fields are cleared, so a
    // second unbind throws here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlTitle = null;
    target.tv_leave_type = null;
    target.tv_leave_start_time = null;
    target.tv_leave_end_time = null;
    target.tv_leave_reason = null;
    target.tv_leave_submit_time = null;
    target.tv_leave_revoke = null;
    target.iv_leave_status = null;

    tvLeaveRevokeView.setOnClickListener(null);
    tvLeaveRevokeView = null;
  }
}
