/*
 * Connects IdentityChangeActivity's two @BindView fields to views in its layout, and unbind sets
 * them back to null. Each lookup is required, so a missing id or a wrong view type fails when
 * binding.
 */
package com.syrorel.educationcloud.ui.change;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrorel.educationcloud.R;

public class IdentityChangeActivity_ViewBinding implements Unbinder {
  private IdentityChangeActivity target;

  @UiThread
  public IdentityChangeActivity_ViewBinding(IdentityChangeActivity target) {
    // Without an explicit root, views are searched from the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IdentityChangeActivity_ViewBinding(IdentityChangeActivity target, View source) {
    this.target = target;

    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.mRcvIdentity = Utils.findRequiredViewAsType(source, R.id.rcv_identity_change, "field 'mRcvIdentity'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IdentityChangeActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlTitle = null;
    target.mRcvIdentity = null;
  }
}
