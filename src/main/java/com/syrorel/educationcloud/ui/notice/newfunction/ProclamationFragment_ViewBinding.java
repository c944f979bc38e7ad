/*
 * Fills the fragment's RecyclerView and SwipeRefreshLayout fields from views found under the given
 * root, and sets them back to null on unbind.
 */
package com.syrorel.educationcloud.ui.notice.newfunction;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrorel.educationcloud.R;

public class ProclamationFragment_ViewBinding implements Unbinder {
  private ProclamationFragment target;

  @UiThread
  public ProclamationFragment_ViewBinding(ProclamationFragment target, View source) {
    this.target = target;

    // Throws if the id is missing under source or the view has the wrong type; the quoted field
    // name appears in that error.
    target.mRcvPro = Utils.findRequiredViewAsType(source, R.id.rcv_proclamation, "field 'mRcvPro'", RecyclerView.class);
    target.mSrlPro = Utils.findRequiredViewAsType(source, R.id.srl_proclamation, "field 'mSrlPro'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProclamationFragment target = this.target;
    // A second unbind is an error, not a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcvPro = null;
    target.mSrlPro = null;
  }
}
