/*
 * Butter Knife view binding for GroupMemberDetailActivity: its constructor locates the title
 * layout among the window's views and puts it in mRlTitle, and unbind sets that field to null. A
 * binding supports exactly one unbind; any further call throws IllegalStateException.
 */
package com.syrorel.educationcloud.ui.chat;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrorel.educationcloud.R;

public class GroupMemberDetailActivity_ViewBinding implements Unbinder {
  private GroupMemberDetailActivity target;

  @UiThread
  public GroupMemberDetailActivity_ViewBinding(GroupMemberDetailActivity target) {
    // Searches from the window's decor view, so setContentView must have run before this.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupMemberDetailActivity_ViewBinding(GroupMemberDetailActivity target, View source) {
    this.target = target;

    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupMemberDetailActivity target = this.target;
    // target is cleared on the first unbind, which makes any repeat throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlTitle = null;
  }
}
