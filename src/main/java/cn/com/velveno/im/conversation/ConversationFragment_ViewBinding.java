/*
 * Binds ConversationFragment's RecyclerView field to the rcv_communication view of the inflated
 * layout and clears it again on unbind. The lookup fails with an error naming the field if that
 * view is missing.
 */
package cn.com.velveno.im.conversation;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.velveno.im.R;

public class ConversationFragment_ViewBinding implements Unbinder {
  private ConversationFragment target;

  @UiThread
  public ConversationFragment_ViewBinding(ConversationFragment target, View source) {
    this.target = target;

    target.mRcvCommunication = Utils.findRequiredViewAsType(source, R.id.rcv_communication, "field 'mRcvCommunication'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConversationFragment target = this.target;
    // Unbinding twice throws rather than clearing a target that is already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcvCommunication = null;
  }
}
