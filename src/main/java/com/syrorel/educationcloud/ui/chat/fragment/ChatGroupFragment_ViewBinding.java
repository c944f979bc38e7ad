/*
 * Binds ChatGroupFragment's RecyclerView field to the rcv_chat_group view in the given root, and
 * clears it again on unbind.
 */
package com.syrorel.educationcloud.ui.chat.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrorel.educationcloud.R;

public class ChatGroupFragment_ViewBinding implements Unbinder {
  private ChatGroupFragment target;

  @UiThread
  public ChatGroupFragment_ViewBinding(ChatGroupFragment target, View source) {
    this.target = target;

    // Throws if rcv_chat_group is missing or is not a RecyclerView, so a layout mismatch fails at
    // bind time.
    target.mRcvChatGroup = Utils.findRequiredViewAsType(source, R.id.rcv_chat_group, "field 'mRcvChatGroup'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatGroupFragment target = this.target;
    // A second unbind throws here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcvChatGroup = null;
  }
}
