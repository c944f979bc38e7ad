/*
 * Connects BindStudentInfoActivity's layout to its fields and its onClick handler. The constructor
 * looks up each view by id, casts it, stores it in the activity, and routes clicks on six views to
 * onClick. Those six views are also kept here so that unbind can remove their listeners and clear
 * every field it assigned. Unbind must run once, and only after construction; a second call
 * throws.
 */
package com.syrorel.educationcloud.ui.bind;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrorel.educationcloud.R;

public class BindStudentInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is what makes a repeated unbind fail.
   */
  private BindStudentInfoActivity target;

  private View tvGradeNameView;

  private View tvClassNameView;

  private View etStudentNameView;

  private View btSubmitView;

  private View ivSearchSchoolView;

  private View rlRegionNameView;

  @UiThread
  public BindStudentInfoActivity_ViewBinding(BindStudentInfoActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindStudentInfoActivity_ViewBinding(final BindStudentInfoActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if the id is missing or the view has the wrong type, so a layout
    // change breaks binding right away.
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.mLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'mLeft'", LinearLayout.class);
    target.mEtSchoolName = Utils.findRequiredViewAsType(source, R.id.et_school_name, "field 'mEtSchoolName'", EditText.class);
    // The grade, class and student-name views are both stored as fields and given click handlers,
    // which is why the lookup is followed by a separate cast.
    view = Utils.findRequiredView(source, R.id.tv_grade_name, "field 'mTvGradeName' and method 'onClick'");
    target.mTvGradeName = Utils.castView(view, R.id.tv_grade_name, "field 'mTvGradeName'", TextView.class);
    // Kept so that unbind can detach this listener.
    tvGradeNameView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_class_name, "field 'mTvClassName' and method 'onClick'");
    target.mTvClassName = Utils.castView(view, R.id.tv_class_name, "field 'mTvClassName'", TextView.class);
    tvClassNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_student_name, "field 'mEtStudentName' and method 'onClick'");
    target.mEtStudentName = Utils.castView(view, R.id.et_student_name, "field 'mEtStudentName'", EditText.class);
    etStudentNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvRegion = Utils.findRequiredViewAsType(source, R.id.tv_region_name, "field 'mTvRegion'", TextView.class);
    target.mRcyIdentity = Utils.findRequiredViewAsType(source, R.id.rcv_identity, "field 'mRcyIdentity'", RecyclerView.class);
    // The submit button, search icon and region row only get click handlers; the activity has no
    // fields for them.
    view = Utils.findRequiredView(source, R.id.bt_submit, "method 'onClick'");
    btSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search_school, "method 'onClick'");
    ivSearchSchoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_region_name, "method 'onClick'");
    rlRegionNameView = view;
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
    BindStudentInfoActivity target = this.target;
    // Guards against a second unbind, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlTitle = null;
    target.mLeft = null;
    target.mEtSchoolName = null;
    target.mTvGradeName = null;
    target.mTvClassName = null;
    target.mEtStudentName = null;
    target.mTvRegion = null;
    target.mRcyIdentity = null;

    // Detaching the listeners drops their references to the activity, so the views no longer reach
    // it.
    tvGradeNameView.setOnClickListener(null);
    tvGradeNameView = null;
    tvClassNameView.setOnClickListener(null);
    tvClassNameView = null;
    etStudentNameView.setOnClickListener(null);
    etStudentNameView = null;
    btSubmitView.setOnClickListener(null);
    btSubmitView = null;
    ivSearchSchoolView.setOnClickListener(null);
    ivSearchSchoolView = null;
    rlRegionNameView.setOnClickListener(null);
    rlRegionNameView = null;
  }
}
