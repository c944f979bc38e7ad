/*
 * Binds ClockRepeatActivity's title bar and repeat list from a view tree into the activity's
 * fields, and clears them again. The one-argument constructor uses the window's decor view as the
 * source. unbind works once: a second call finds the target already null and throws.
 */
package com.syrorel.educationcloud.ui.clock;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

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

    // findRequiredViewAsType throws when the id is absent from source or the view is not of the
    // given class, so a layout lacking either view fails here.
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.mRcvClockRepeat = Utils.findRequiredViewAsType(source, R.id.rcv_clock_repeat, "field 'mRcvClockRepeat'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClockRepeatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlTitle = null;
    target.mRcvClockRepeat = null;
  }
}
