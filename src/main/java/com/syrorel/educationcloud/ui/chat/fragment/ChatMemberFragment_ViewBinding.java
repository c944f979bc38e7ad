/*
 * Binds ChatMemberFragment's SideBarListView field to the sblv_member view and clears it on
 * unbind. Unbinding twice throws IllegalStateException.
 */
package com.syrorel.educationcloud.ui.chat.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.velveno.core.views.SideBarListView;

import com.syrorel.educationcloud.R;

public class ChatMemberFragment_ViewBinding implements Unbinder {
  private ChatMemberFragment target;

  @UiThread
  public ChatMemberFragment_ViewBinding(ChatMemberFragment target, View source) {
    this.target = target;

    // Fails at bind time if sblv_member is missing or is of another type.
    target.mSblvMember = Utils.findRequiredViewAsType(source, R.id.sblv_member, "field 'mSblvMember'", SideBarListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatMemberFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSblvMember = null;
  }
}
