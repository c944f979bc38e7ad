/*
 * Connects InstructionsActivity's title layout and WebView fields to views by id, and unbind
 * clears them. Each lookup is required, so a missing id or a wrong view type fails when binding.
 */
package com.syrorel.educationcloud.ui.mine.about;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrorel.educationcloud.R;

public class InstructionsActivity_ViewBinding implements Unbinder {
  private InstructionsActivity target;

  @UiThread
  public InstructionsActivity_ViewBinding(InstructionsActivity target) {
    // Without an explicit root, views are looked up from the window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InstructionsActivity_ViewBinding(InstructionsActivity target, View source) {
    this.target = target;

    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.mWebAboutUs = Utils.findRequiredViewAsType(source, R.id.web_about_us, "field 'mWebAboutUs'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InstructionsActivity target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlTitle = null;
    target.mWebAboutUs = null;
  }
}
