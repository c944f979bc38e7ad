/*
 * Binds ClockSetActivity's title bar, time picker and repeat label, and routes clicks on the
 * repeat row to the activity's onClick. The clicked view is kept in llRepeat so unbind can detach
 * its listener. unbind then nulls every binding and throws if it is called again.
 */
package com.syrorel.educationcloud.ui.clock;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.velveno.core.views.TimePicker;

import com.syrorel.educationcloud.R;

public class ClockSetActivity_ViewBinding implements Unbinder {
  private ClockSetActivity target;

  private View llRepeat;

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
    // findRequiredView throws when ll_repeat is absent, and the description names the method that
    // depends on it.
    view = Utils.findRequiredView(source, R.id.ll_repeat, "method 'onClick'");
    llRepeat = view;
    // DebouncingOnClickListener suppresses a click that follows another too closely; the
    // activity's own fast-click check adds a second guard.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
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

    // The listener holds the activity, so it is detached before the reference is dropped.
    llRepeat.setOnClickListener(null);
    llRepeat = null;
  }
}
