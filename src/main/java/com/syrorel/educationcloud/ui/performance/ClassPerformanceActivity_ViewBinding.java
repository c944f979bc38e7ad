/*
 * Assigns the activity's title layout and tab host views from a root view, and sets them back to
 * null on unbind. The one-argument constructor uses the activity window's decor view as that root.
 * The two-argument constructor looks up each view by id and fails if any view is missing or has
 * the wrong type. unbind may run only once; a second call throws because the target is already
 * cleared.
 */
package com.syrorel.educationcloud.ui.performance;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TabWidget;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.fragment.app.FragmentTabHost;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrorel.educationcloud.R;

public class ClassPerformanceActivity_ViewBinding implements Unbinder {
  private ClassPerformanceActivity target;

  @UiThread
  public ClassPerformanceActivity_ViewBinding(ClassPerformanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassPerformanceActivity_ViewBinding(ClassPerformanceActivity target, View source) {
    this.target = target;

    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.mFthMain = Utils.findRequiredViewAsType(source, android.R.id.tabhost, "field 'mFthMain'", FragmentTabHost.class);
    target.mFlMainContent = Utils.findRequiredViewAsType(source, android.R.id.tabcontent, "field 'mFlMainContent'", FrameLayout.class);
    target.mTwMainTab = Utils.findRequiredViewAsType(source, android.R.id.tabs, "field 'mTwMainTab'", TabWidget.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassPerformanceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind fails the check above.
    this.target = null;

    target.mRlTitle = null;
    target.mFthMain = null;
    target.mFlMainContent = null;
    target.mTwMainTab = null;
  }
}
