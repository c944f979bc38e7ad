/*
 * Binds the homework-center fragment's layout to its fields and click handlers through
 * ButterKnife's Unbinder contract. The constructor looks up each required view in the source view
 * and stores it on the fragment. It also attaches debouncing listeners to the two tab containers,
 * and both forward to the fragment's single onClick. unbind must run once, after the constructor:
 * it nulls every bound field and detaches both listeners.
 */
package com.syrorel.eduction.homework.center;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrorel.eduction.homework.R;

public class HomeworkCenterFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private HomeworkCenterFragment target;

  /**
   * The two tab containers are held here only so unbind can remove their click listeners.
   */
  private View llAllView;
  private View llTobeView;

  @UiThread
  public HomeworkCenterFragment_ViewBinding(final HomeworkCenterFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name if the id is absent or has the wrong
    // type.
    target.mRcvHomework = Utils.findRequiredViewAsType(source, R.id.rcv_homework, "field 'mRcvHomework'", RecyclerView.class);
    target.mTvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'mTvAll'", TextView.class);
    target.mTvAllLine = Utils.findRequiredViewAsType(source, R.id.tv_all_line, "field 'mTvAllLine'", TextView.class);
    target.mTvTobe = Utils.findRequiredViewAsType(source, R.id.tv_tobe, "field 'mTvTobe'", TextView.class);
    target.mTvTobeLine = Utils.findRequiredViewAsType(source, R.id.tv_tobe_line, "field 'mTvTobeLine'", TextView.class);
    target.mSrlHomework = Utils.findRequiredViewAsType(source, R.id.srl_homework, "field 'mSrlHomework'", SwipeRefreshLayout.class);
    llAllView = Utils.findRequiredView(source, R.id.ll_all, "method 'onClick'");
    // Both containers route to the same onClick, so the fragment must tell them apart by the
    // clicked view's id.
    llAllView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    llTobeView = Utils.findRequiredView(source, R.id.ll_tobe, "method 'onClick'");
    llTobeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeworkCenterFragment target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcvHomework = null;
    target.mTvAll = null;
    target.mTvAllLine = null;
    target.mTvTobe = null;
    target.mTvTobeLine = null;
    target.mSrlHomework = null;

    // Removing the listeners drops the anonymous classes that capture the fragment.
    llAllView.setOnClickListener(null);
    llAllView = null;
    llTobeView.setOnClickListener(null);
    llTobeView = null;
  }
}
