/*
 * Binds GroupNoticeActivity's title layout, swipe refresh layout and RecyclerView fields to their
 * views, and clears them on unbind. The one-argument constructor uses the window's decor view as
 * the root, so the layout must already be set on the window. Unbinding a second time throws
 * IllegalStateException.
 */
package com.syrorel.educationcloud.ui.chat.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrorel.educationcloud.R;

public class GroupNoticeActivity_ViewBinding implements Unbinder {
  private GroupNoticeActivity target;

  @UiThread
  public GroupNoticeActivity_ViewBinding(GroupNoticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupNoticeActivity_ViewBinding(GroupNoticeActivity target, View source) {
    this.target = target;

    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    // The view id srl_member is bound to the field mSrlNotice; the names differ, so renaming
    // either one needs both sides updated.
    target.mSrlNotice = Utils.findRequiredViewAsType(source, R.id.srl_member, "field 'mSrlNotice'", SwipeRefreshLayout.class);
    target.mRcvList = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'mRcvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupNoticeActivity target = this.target;
    // target is null only after an earlier unbind, which is why a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlTitle = null;
    target.mSrlNotice = null;
    target.mRcvList = null;
  }
}
