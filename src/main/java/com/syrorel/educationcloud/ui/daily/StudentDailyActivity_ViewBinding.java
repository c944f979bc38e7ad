/*
 * Connects the two view fields of StudentDailyActivity to their layout views and later clears
 * them. The one-argument constructor searches the activity's window decor view. The two-argument
 * one fills mRlTitle and mRcvStudentDaily from the given root and fails if either id is missing or
 * has the wrong type. unbind may be called only once.
 */
package com.syrorel.educationcloud.ui.daily;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrorel.educationcloud.R;

public class StudentDailyActivity_ViewBinding implements Unbinder {
  private StudentDailyActivity target;

  @UiThread
  public StudentDailyActivity_ViewBinding(StudentDailyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudentDailyActivity_ViewBinding(StudentDailyActivity target, View source) {
    this.target = target;

    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.mRcvStudentDaily = Utils.findRequiredViewAsType(source, R.id.rcv_student_daily, "field 'mRcvStudentDaily'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentDailyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlTitle = null;
    target.mRcvStudentDaily = null;
  }
}
