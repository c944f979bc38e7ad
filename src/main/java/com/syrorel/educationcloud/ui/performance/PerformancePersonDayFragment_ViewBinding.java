/*
 * Binds rcv_person_day_report into the fragment's field when constructed and clears it in unbind.
 */
package com.syrorel.educationcloud.ui.performance;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrorel.educationcloud.R;

public class PerformancePersonDayFragment_ViewBinding implements Unbinder {
  private PerformancePersonDayFragment target;

  @UiThread
  public PerformancePersonDayFragment_ViewBinding(PerformancePersonDayFragment target,
      View source) {
    this.target = target;

    // A required lookup, so construction throws if the layout lacks this id or the view is not a
    // RecyclerView.
    target.mRcvPersonDayReport = Utils.findRequiredViewAsType(source, R.id.rcv_person_day_report, "field 'mRcvPersonDayReport'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PerformancePersonDayFragment target = this.target;
    // Target is nulled before the field is cleared, so unbinding twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcvPersonDayReport = null;
  }
}
