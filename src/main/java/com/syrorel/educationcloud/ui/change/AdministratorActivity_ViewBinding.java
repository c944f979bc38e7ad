/*
 * Connects AdministratorActivity's three @BindView fields to views in its layout, and unbind
 * clears them again. Each lookup is "required", so a missing id or a wrong view type fails while
 * binding, using the quoted field name in the message.
 */
package com.syrorel.educationcloud.ui.change;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrorel.educationcloud.R;

public class AdministratorActivity_ViewBinding implements Unbinder {
  private AdministratorActivity target;

  @UiThread
  public AdministratorActivity_ViewBinding(AdministratorActivity target) {
    // With no root view given, views are looked up from the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdministratorActivity_ViewBinding(AdministratorActivity target, View source) {
    this.target = target;

    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.mRcvAdmin = Utils.findRequiredViewAsType(source, R.id.rcv_administrator, "field 'mRcvAdmin'", RecyclerView.class);
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdministratorActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of silently nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlTitle = null;
    target.mRcvAdmin = null;
    target.mTvTips = null;
  }
}
