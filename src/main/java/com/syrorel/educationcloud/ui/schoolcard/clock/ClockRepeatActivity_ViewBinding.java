/*
 * Butter Knife binding for ClockRepeatActivity: the constructor finds the title bar and repeat
 * list by id in the source view and assigns them to the activity's fields, and unbind clears them.
 * The one-argument constructor uses the window's decor view as the source.
 */
package com.syrorel.educationcloud.ui.schoolcard.clock;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrorel.educationcloud.R;

public class ClockRepeatActivity_ViewBinding implements Unbinder {
  private ClockRepeatActivity target;

  @UiThread
  public ClockRepeatActivity_ViewBinding(ClockRepeatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClockRepeatActivity_ViewBinding(ClockRepeatActivity target, View source) {
    this.target = target;

    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.mRcvClockRepeat = Utils.findRequiredViewAsType(source, R.id.rcv_clock_repeat, "field 'mRcvClockRepeat'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClockRepeatActivity target = this.target;
    // A second unbind fails fast because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlTitle = null;
    target.mRcvClockRepeat = null;
  }
}
