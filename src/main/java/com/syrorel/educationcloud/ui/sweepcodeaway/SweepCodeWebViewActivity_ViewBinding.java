/*
 * Binds the activity's title container and WebView by view id from a root view, the decor view by
 * default; unbind clears both fields and the stored target.
 */
package com.syrorel.educationcloud.ui.sweepcodeaway;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrorel.educationcloud.R;

@SuppressWarnings("NullableProblems")
public class SweepCodeWebViewActivity_ViewBinding implements Unbinder {
  private SweepCodeWebViewActivity target;

  @UiThread
  public SweepCodeWebViewActivity_ViewBinding(SweepCodeWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SweepCodeWebViewActivity_ViewBinding(SweepCodeWebViewActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type.
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.mWebview = Utils.findRequiredViewAsType(source, R.id.web_sweepcode, "field 'mWebview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SweepCodeWebViewActivity target = this.target;
    // A second unbind throws, because the target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlTitle = null;
    target.mWebview = null;
  }
}
