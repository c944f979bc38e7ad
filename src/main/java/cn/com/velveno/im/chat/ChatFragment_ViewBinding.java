/*
 * Fills the fragment's four view fields from the inflated layout by ID, failing if any view is
 * missing or of the wrong type, and clears them again on unbind.
 */
package cn.com.velveno.im.chat;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.velveno.im.R;

public class ChatFragment_ViewBinding implements Unbinder {
  private ChatFragment target;

  @UiThread
  public ChatFragment_ViewBinding(ChatFragment target, View source) {
    this.target = target;

    // Each field name is passed along so that an error for a missing view can say which field it
    // was.
    target.mSrlChat = Utils.findRequiredViewAsType(source, R.id.srl_chat, "field 'mSrlChat'", SwipeRefreshLayout.class);
    target.mRcvChat = Utils.findRequiredViewAsType(source, R.id.rcv_chat, "field 'mRcvChat'", RecyclerView.class);
    target.mCivChat = Utils.findRequiredViewAsType(source, R.id.civ_chat, "field 'mCivChat'", ChatInputView.class);
    target.mPbLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'mPbLoading'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatFragment target = this.target;
    // unbind is single-use: the target is dropped after the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSrlChat = null;
    target.mRcvChat = null;
    target.mCivChat = null;
    target.mPbLoading = null;
  }
}
