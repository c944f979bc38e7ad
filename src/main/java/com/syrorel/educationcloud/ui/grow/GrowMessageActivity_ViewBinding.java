/*
 * Assigns the activity's four view fields from views found by id under a given root, and sets them
 * back to null on unbind.
 */
package com.syrorel.educationcloud.ui.grow;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.view.GrowInputView;

public class GrowMessageActivity_ViewBinding implements Unbinder {
  private GrowMessageActivity target;

  @UiThread
  public GrowMessageActivity_ViewBinding(GrowMessageActivity target) {
    // When no root is given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GrowMessageActivity_ViewBinding(GrowMessageActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has the wrong type, and the quoted field
    // name appears in that error.
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.mSrlMessage = Utils.findRequiredViewAsType(source, R.id.srl_message, "field 'mSrlMessage'", SwipeRefreshLayout.class);
    target.mRcvMessage = Utils.findRequiredViewAsType(source, R.id.rcv_message, "field 'mRcvMessage'", RecyclerView.class);
    target.mRcyInputView = Utils.findRequiredViewAsType(source, R.id.civ_message, "field 'mRcyInputView'", GrowInputView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GrowMessageActivity target = this.target;
    // A second unbind throws, because the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlTitle = null;
    target.mSrlMessage = null;
    target.mRcvMessage = null;
    target.mRcyInputView = null;
  }
}
