/*
 * Binds NoticeActivity's title bar, list and refresh layout by view id, and unbind clears them
 * again. A second unbind throws because the first one clears the target.
 */
package com.syrorel.educationcloud.ui.notice;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrorel.educationcloud.R;

public class NoticeActivity_ViewBinding implements Unbinder {
  private NoticeActivity target;

  @UiThread
  public NoticeActivity_ViewBinding(NoticeActivity target) {
    // Uses the window's decor view as the root, so all three ids must exist in the activity's
    // inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeActivity_ViewBinding(NoticeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and names
    // the field in the message.
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.mRcvNotice = Utils.findRequiredViewAsType(source, R.id.rcv_notice, "field 'mRcvNotice'", RecyclerView.class);
    target.mSrlNotice = Utils.findRequiredViewAsType(source, R.id.srl_notice, "field 'mSrlNotice'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, which is what makes a repeated unbind fail fast
    // above.
    this.target = null;

    target.mRlTitle = null;
    target.mRcvNotice = null;
    target.mSrlNotice = null;
  }
}
