/*
 * Binds DeleteMemberActivity's title bar and member RecyclerView. The one-argument constructor
 * searches the window's decor view; the two-argument one accepts any root and assigns both fields,
 * throwing if either view is missing or of the wrong type. unbind nulls both fields and throws if
 * called again.
 */
package com.syrorel.educationcloud.ui.chat;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrorel.educationcloud.R;

public class DeleteMemberActivity_ViewBinding implements Unbinder {
  private DeleteMemberActivity target;

  @UiThread
  public DeleteMemberActivity_ViewBinding(DeleteMemberActivity target) {
    // The decor view is the root that contains every view inflated into the activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeleteMemberActivity_ViewBinding(DeleteMemberActivity target, View source) {
    this.target = target;

    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.mRcvMember = Utils.findRequiredViewAsType(source, R.id.rcv_member, "field 'mRcvMember'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeleteMemberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the check above.
    this.target = null;

    target.mRlTitle = null;
    target.mRcvMember = null;
  }
}
