/*
 * Connects the fragment's annotated fields to views found in the inflated layout. Clicks on the
 * hint view are routed to the fragment's onClick. unbind clears those fields again and detaches
 * the click listener.
 */
package com.syrorel.eduction.homework.centernew;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrorel.eduction.homework.R;

public class CenterNewFragment_ViewBinding implements Unbinder {
  private CenterNewFragment target;

  /**
   * Kept so unbind can remove the listener set on the hint view.
   */
  private View hintView;

  @UiThread
  public CenterNewFragment_ViewBinding(final CenterNewFragment target, View source) {
    this.target = target;

    target.mRcvHomework = Utils.findRequiredViewAsType(source, R.id.rcv_homework, "field 'mRcvHomework'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_hint, "field 'mTvHint' and method 'onClick'");
    target.mTvHint = Utils.castView(view, R.id.tv_hint, "field 'mTvHint'", TextView.class);
    hintView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSrlHomework = Utils.findRequiredViewAsType(source, R.id.srl_homework, "field 'mSrlHomework'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CenterNewFragment target = this.target;
    // A second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared first, so any later call hits the check above.
    this.target = null;

    target.mRcvHomework = null;
    target.mTvHint = null;
    target.mSrlHomework = null;

    hintView.setOnClickListener(null);
    hintView = null;
  }
}
