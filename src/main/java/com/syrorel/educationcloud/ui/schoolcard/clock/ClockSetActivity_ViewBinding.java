/*
 * Butter Knife binding for ClockSetActivity: it assigns the title bar, time picker and repeat text
 * fields by id and routes clicks on the repeat row to the activity's onClick through a
 * DebouncingOnClickListener. unbind clears the fields and detaches that listener, and it may be
 * called only once.
 */
package com.syrorel.educationcloud.ui.schoolcard.clock;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.velveno.core.views.TimePicker;

import com.syrorel.educationcloud.R;

public class ClockSetActivity_ViewBinding implements Unbinder {
  private ClockSetActivity target;

  /**
   * Kept only so unbind can remove the click listener installed here.
   */
  private View llRepeatView;

  @UiThread
  public ClockSetActivity_ViewBinding(ClockSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClockSetActivity_ViewBinding(final ClockSetActivity target, View source) {
    this.target = target;

    View view;
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.mTpClock = Utils.findRequiredViewAsType(source, R.id.tp_clock, "field 'mTpClock'", TimePicker.class);
    target.mTvRepeatInfo = Utils.findRequiredViewAsType(source, R.id.tv_repeat_info, "field 'mTvRepeatInfo'", TextView.class);
    // A missing ll_repeat view throws here, naming onClick as the binding that needed it.
    view = Utils.findRequiredView(source, R.id.ll_repeat, "method 'onClick'");
    llRepeatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClockSetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlTitle = null;
    target.mTpClock = null;
    target.mTvRepeatInfo = null;

    // Detaching the listener drops the anonymous listener's reference to the activity.
    llRepeatView.setOnClickListener(null);
    llRepeatView = null;
  }
}
