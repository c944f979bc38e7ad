/*
 * Binds views for HomeworkCenterActivity. The constructor looks up rl_title into mRlTitle and
 * attaches debounced click listeners to tv_recitation, iv_back and ll_title, all calling
 * target.onClick. The clicked views are kept in fields so that unbind can detach their listeners
 * and drop every reference.
 */
package com.syrorel.educationcloud.ui.homework;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrorel.educationcloud.R;

public class HomeworkCenterActivity_ViewBinding implements Unbinder {
  private HomeworkCenterActivity target;

  private View view2131297572;

  private View view2131296630;

  private View view2131296861;

  @UiThread
  public HomeworkCenterActivity_ViewBinding(HomeworkCenterActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeworkCenterActivity_ViewBinding(final HomeworkCenterActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife's findRequired helpers throw IllegalStateException, naming the field or method,
    // when the id is missing from the layout.
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_recitation, "method 'onClick'");
    view2131297572 = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // released, so rapid taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131296630 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_title, "method 'onClick'");
    view2131296861 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeworkCenterActivity target = this.target;
    // A second call to unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlTitle = null;

    view2131297572.setOnClickListener(null);
    view2131297572 = null;
    view2131296630.setOnClickListener(null);
    view2131296630 = null;
    view2131296861.setOnClickListener(null);
    view2131296861 = null;
  }
}
