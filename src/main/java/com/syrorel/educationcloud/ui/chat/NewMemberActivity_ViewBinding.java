/*
 * Finds NewMemberActivity's title, refresh layout and list views by id in a view tree, assigns
 * them to its fields, and clears those fields again on unbind.
 */
package com.syrorel.educationcloud.ui.chat;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrorel.educationcloud.R;

public class NewMemberActivity_ViewBinding implements Unbinder {
  private NewMemberActivity target;

  @UiThread
  public NewMemberActivity_ViewBinding(NewMemberActivity target) {
    // The one-argument form binds against the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewMemberActivity_ViewBinding(NewMemberActivity target, View source) {
    this.target = target;

    // Each lookup fails with a message naming the field if the id is missing or the view has the
    // wrong type.
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.mSrlMember = Utils.findRequiredViewAsType(source, R.id.srl_member, "field 'mSrlMember'", SwipeRefreshLayout.class);
    target.mRcvMember = Utils.findRequiredViewAsType(source, R.id.rcv_member, "field 'mRcvMember'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewMemberActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlTitle = null;
    target.mSrlMember = null;
    target.mRcvMember = null;
  }
}
