/*
 * Looks up the title bar and the expandable list in the activity's view tree and assigns them to
 * its fields, failing fast if either id is missing or has another type. unbind clears both fields
 * again.
 */
package com.syrorel.educationcloud.ui.chat.complaint;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrorel.educationcloud.R;

public class ChatComplaintActivity_ViewBinding implements Unbinder {
  private ChatComplaintActivity target;

  @UiThread
  public ChatComplaintActivity_ViewBinding(ChatComplaintActivity target) {
    // With no explicit root, views are searched under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatComplaintActivity_ViewBinding(ChatComplaintActivity target, View source) {
    this.target = target;

    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.exView, "field 'expandableListView'", ExpandableListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatComplaintActivity target = this.target;
    // A second unbind throws, because the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlTitle = null;
    target.expandableListView = null;
  }
}
