/*
 * Connects ThirdActivity's two annotated view fields to the views with matching ids in its layout,
 * and clears them again on unbind.
 */
package com.syrorel.educationcloud.ui.account;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrorel.educationcloud.R;

public class ThirdActivity_ViewBinding implements Unbinder {
  private ThirdActivity target;

  @UiThread
  public ThirdActivity_ViewBinding(ThirdActivity target) {
    // With no root given, views are looked up from the activity window's decor view, so the layout
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThirdActivity_ViewBinding(ThirdActivity target, View source) {
    this.target = target;

    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.mWebAgreement = Utils.findRequiredViewAsType(source, R.id.web_agreement, "field 'mWebAgreement'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThirdActivity target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlTitle = null;
    target.mWebAgreement = null;
  }
}
