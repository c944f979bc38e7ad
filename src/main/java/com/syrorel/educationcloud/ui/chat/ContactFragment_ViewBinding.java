/*
 * Binds the contact fragment's views: the constructor looks up the contact RecyclerView and the
 * group-chat entry, wiring the entry's click to the fragment's onClick, and unbind later releases
 * both.
 */
package com.syrorel.educationcloud.ui.chat;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrorel.educationcloud.R;

public class ContactFragment_ViewBinding implements Unbinder {
  private ContactFragment target;

  private View tvChatGroup;

  @UiThread
  public ContactFragment_ViewBinding(final ContactFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not a
    // RecyclerView, so a layout change surfaces here rather than as a later null.
    target.mRcvContact = Utils.findRequiredViewAsType(source, R.id.rcv_contact, "field 'mRcvContact'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_chat_group, "method 'onClick'");
    tvChatGroup = view;
    // The debouncing listener drops a repeat click that arrives before the main thread has handled
    // the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactFragment target = this.target;
    // A second unbind fails loudly instead of silently clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcvContact = null;

    // Detaching the listener stops the view's anonymous listener from keeping the fragment
    // reachable after unbind.
    tvChatGroup.setOnClickListener(null);
    tvChatGroup = null;
  }
}
