/*
 * Binds HomeworkDetailActivity's title container and loading overlay from the activity's window.
 * Taps on the overlay go to the activity's onClick through a debouncing listener. unbind reverses
 * this and may run only once: it clears both fields and the listener.
 */
package com.syrorel.educationcloud.ui.homework;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrorel.educationcloud.R;

public class HomeworkDetailActivity_ViewBinding implements Unbinder {
  private HomeworkDetailActivity target;

  /**
   * Kept so that unbind can remove the overlay's click listener.
   */
  private View view7f090236;

  @UiThread
  public HomeworkDetailActivity_ViewBinding(HomeworkDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeworkDetailActivity_ViewBinding(final HomeworkDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_loading, "field 'mLlLoading' and method 'onClick'");
    target.mLlLoading = Utils.castView(view, R.id.ll_loading, "field 'mLlLoading'", LinearLayout.class);
    view7f090236 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeworkDetailActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlTitle = null;
    target.mLlLoading = null;

    view7f090236.setOnClickListener(null);
    view7f090236 = null;
  }
}
