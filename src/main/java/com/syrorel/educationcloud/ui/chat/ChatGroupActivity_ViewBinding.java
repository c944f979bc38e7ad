/*
 * Fills ChatGroupActivity's title and list view fields by id. It looks them up in the window's
 * decor view or in a given root, and unbind clears them again.
 */
package com.syrorel.educationcloud.ui.chat;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrorel.educationcloud.R;

public class ChatGroupActivity_ViewBinding implements Unbinder {
  private ChatGroupActivity target;

  @UiThread
  public ChatGroupActivity_ViewBinding(ChatGroupActivity target) {
    // Uses the activity's decor view as the root, so the activity's layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatGroupActivity_ViewBinding(ChatGroupActivity target, View source) {
    this.target = target;

    // The fields are package-private in ChatGroupActivity so they can be assigned from here. A
    // missing id or a view of the wrong type fails at bind time.
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.mRcvChatGroup = Utils.findRequiredViewAsType(source, R.id.rcv_chat_group, "field 'mRcvChatGroup'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatGroupActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlTitle = null;
    target.mRcvChatGroup = null;
  }
}
