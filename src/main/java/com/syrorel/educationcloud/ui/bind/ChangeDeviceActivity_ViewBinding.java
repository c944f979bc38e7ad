/*
 * Butter Knife view binding for ChangeDeviceActivity: the constructor finds the title layout in
 * the window's views and assigns it to the activity's mRlTitle, and unbind clears that field. A
 * binding is used once; unbinding a second time throws IllegalStateException.
 */
package com.syrorel.educationcloud.ui.bind;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrorel.educationcloud.R;

public class ChangeDeviceActivity_ViewBinding implements Unbinder {
  private ChangeDeviceActivity target;

  @UiThread
  public ChangeDeviceActivity_ViewBinding(ChangeDeviceActivity target) {
    // Binds against the window's decor view, which needs the activity's content already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeDeviceActivity_ViewBinding(ChangeDeviceActivity target, View source) {
    this.target = target;

    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeDeviceActivity target = this.target;
    // Guard against a second unbind: target is nulled on the first call, so a repeat throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlTitle = null;
  }
}
