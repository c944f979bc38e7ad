/*
 * Looks up the title bar, record list and refresh layout under the activity's decor view, or a
 * given root, and stores them in the activity's fields. Each lookup throws if its id is absent.
 * unbind nulls those fields and throws if it is called a second time.
 */
package com.syrorel.educationcloud.ui.attendance;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrorel.educationcloud.R;

public class LeaveRecordActivity_ViewBinding implements Unbinder {
  /**
   * Set to null on unbind so a repeated call can be detected.
   */
  private LeaveRecordActivity target;

  @UiThread
  public LeaveRecordActivity_ViewBinding(LeaveRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeaveRecordActivity_ViewBinding(LeaveRecordActivity target, View source) {
    this.target = target;

    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.mRcvRecord = Utils.findRequiredViewAsType(source, R.id.rcv_leaverecord, "field 'mRcvRecord'", RecyclerView.class);
    target.mSrlRecord = Utils.findRequiredViewAsType(source, R.id.srl_leaverecord, "field 'mSrlRecord'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaveRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlTitle = null;
    target.mRcvRecord = null;
    target.mSrlRecord = null;
  }
}
