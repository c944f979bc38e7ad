/*
 * Butter Knife view binding for AttendanceReportActivity: the constructor finds the title layout
 * and the content text view among the window's views and stores them in the activity's fields, and
 * unbind sets both fields back to null. Each binding serves one activity instance, and a second
 * unbind throws.
 */
package com.syrorel.educationcloud.ui.attendance;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrorel.educationcloud.R;

public class AttendanceReportActivity_ViewBinding implements Unbinder {
  private AttendanceReportActivity target;

  @UiThread
  public AttendanceReportActivity_ViewBinding(AttendanceReportActivity target) {
    // Searches the window's decor view, so the activity's content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AttendanceReportActivity_ViewBinding(AttendanceReportActivity target, View source) {
    this.target = target;

    // Throws with the field name in its message when the id is absent or the view has another
    // type.
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttendanceReportActivity target = this.target;
    // target is cleared before the fields, so any repeated unbind fails with IllegalStateException
    // rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlTitle = null;
    target.mTvContent = null;
  }
}
