/*
 * Binds the study center fragment's title bar and list fields to views in a given root view, and
 * clears both fields on unbind.
 */
package com.syrorel.educationcloud.ui.study;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrorel.educationcloud.R;

public class StudyCenterFragment_ViewBinding implements Unbinder {
  private StudyCenterFragment target;

  @UiThread
  public StudyCenterFragment_ViewBinding(StudyCenterFragment target, View source) {
    this.target = target;

    // A missing view or a view of a different class throws here and names the field in the error.
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.mRcvStudy = Utils.findRequiredViewAsType(source, R.id.rcv_study, "field 'mRcvStudy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyCenterFragment target = this.target;
    // unbind can run only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlTitle = null;
    target.mRcvStudy = null;
  }
}
