/*
 * Binds three OnlineDetailsActivity view fields to their layout ids and clears them again on
 * unbind. A required view that is missing or of the wrong type fails at bind time.
 */
package com.syrorel.educationcloud.ui.results;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrorel.educationcloud.R;

public class OnlineDetailsActivity_ViewBinding implements Unbinder {
  private OnlineDetailsActivity target;

  @UiThread
  public OnlineDetailsActivity_ViewBinding(OnlineDetailsActivity target) {
    // With no source view given, lookups search the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnlineDetailsActivity_ViewBinding(OnlineDetailsActivity target, View source) {
    this.target = target;

    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.mFlContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'mFlContent'", FrameLayout.class);
    target.mRcvOnlineDetail = Utils.findRequiredViewAsType(source, R.id.rcv_online_detail, "field 'mRcvOnlineDetail'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineDetailsActivity target = this.target;
    // A second unbind throws, because the first clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlTitle = null;
    target.mFlContent = null;
    target.mRcvOnlineDetail = null;
  }
}
