/*
 * Fills and clears the fragment's RecyclerView field: the constructor looks the view up in the
 * inflated root, and unbind sets the field back to null.
 */
package com.syrorel.educationcloud.ui.performance;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrorel.educationcloud.R;

public class PerformanceClassFragment_ViewBinding implements Unbinder {
  private PerformanceClassFragment target;

  @UiThread
  public PerformanceClassFragment_ViewBinding(PerformanceClassFragment target, View source) {
    this.target = target;

    // A required lookup, so the constructor throws if the layout lacks this id or the view is not
    // a RecyclerView.
    target.mRcvPerformanceClass = Utils.findRequiredViewAsType(source, R.id.rcv_performance_class, "field 'mRcvPerformanceClass'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PerformanceClassFragment target = this.target;
    // Target is cleared before the field, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcvPerformanceClass = null;
  }
}
