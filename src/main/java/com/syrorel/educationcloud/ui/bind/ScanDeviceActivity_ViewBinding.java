/*
 * Binds the activity's mRlTitle and mLeft fields to the rl_title and ll_left views under the given
 * root, which by default is the window's decor view, and a missing or wrongly typed view throws
 * during construction. unbind nulls both fields and the stored target, so a second call throws
 * IllegalStateException.
 */
package com.syrorel.educationcloud.ui.bind;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrorel.educationcloud.R;

public class ScanDeviceActivity_ViewBinding implements Unbinder {
  private ScanDeviceActivity target;

  @UiThread
  public ScanDeviceActivity_ViewBinding(ScanDeviceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanDeviceActivity_ViewBinding(ScanDeviceActivity target, View source) {
    this.target = target;

    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.mLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'mLeft'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanDeviceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlTitle = null;
    target.mLeft = null;
  }
}
