/*
 * Connects SyncTestActivity's four annotated view fields to views found by id, and clears them
 * later. The one-argument constructor searches the window's decor view, while the two-argument
 * form searches the given root; each lookup fails if its view is missing or has another type.
 * unbind may run only once: it nulls the target and all four fields, and a second call throws
 * IllegalStateException.
 */
package com.syrorel.educationcloud.ui.test;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrorel.educationcloud.R;

public class SyncTestActivity_ViewBinding implements Unbinder {
  private SyncTestActivity target;

  @UiThread
  public SyncTestActivity_ViewBinding(SyncTestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SyncTestActivity_ViewBinding(SyncTestActivity target, View source) {
    this.target = target;

    // The quoted field name is used in the error message when the lookup fails.
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.mRcvSubject = Utils.findRequiredViewAsType(source, R.id.rcv_subject, "field 'mRcvSubject'", RecyclerView.class);
    target.mSrlPaper = Utils.findRequiredViewAsType(source, R.id.srl_paper, "field 'mSrlPaper'", SwipeRefreshLayout.class);
    target.mRcvPaper = Utils.findRequiredViewAsType(source, R.id.rcv_paper, "field 'mRcvPaper'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SyncTestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlTitle = null;
    target.mRcvSubject = null;
    target.mSrlPaper = null;
    target.mRcvPaper = null;
  }
}
