/*
 * Connects StudentInfoActivity's view fields and submit button to the inflated layout, and undoes
 * the connection on unbind. The one-argument constructor looks views up under the window's decor
 * view, while the two-argument one does the work and stores the target so unbind can clear it.
 */
package com.syrorel.educationcloud.ui.bind;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrorel.educationcloud.R;

public class StudentInfoActivity_ViewBinding implements Unbinder {
  private StudentInfoActivity target;

  private View btSubmitView;

  @UiThread
  public StudentInfoActivity_ViewBinding(StudentInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudentInfoActivity_ViewBinding(final StudentInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or has the wrong type, and the message names the
    // field.
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.mSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_school_name, "field 'mSchoolName'", TextView.class);
    target.mGradeName = Utils.findRequiredViewAsType(source, R.id.tv_grade_name, "field 'mGradeName'", TextView.class);
    target.mClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'mClassName'", TextView.class);
    target.mStudentName = Utils.findRequiredViewAsType(source, R.id.tv_student_name, "field 'mStudentName'", TextView.class);
    target.mRcyIdentity = Utils.findRequiredViewAsType(source, R.id.rcv_identity, "field 'mRcyIdentity'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_submit, "method 'onClick'");
    // The button is kept so unbind can remove its listener.
    btSubmitView = view;
    // Clicks pass through a debouncing listener before reaching onClick.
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
    StudentInfoActivity target = this.target;
    // Unbinding twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlTitle = null;
    target.mSchoolName = null;
    target.mGradeName = null;
    target.mClassName = null;
    target.mStudentName = null;
    target.mRcyIdentity = null;

    // Removing the listener drops its reference to the activity.
    btSubmitView.setOnClickListener(null);
    btSubmitView = null;
  }
}
