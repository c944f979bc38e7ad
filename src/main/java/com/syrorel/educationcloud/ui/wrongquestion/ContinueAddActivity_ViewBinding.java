/*
 * Wires ContinueAddActivity's views and clicks. The constructor looks up the title bar, bottom bar
 * and RecyclerView by id into the activity's fields, and attaches debouncing click listeners to
 * the select-all and confirm buttons, both forwarding to the activity's onClick. unbind reverses
 * this once, nulling the fields and listeners; a second call throws IllegalStateException. The
 * one-argument constructor searches the activity window's decor view.
 */
package com.syrorel.educationcloud.ui.wrongquestion;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrorel.educationcloud.R;

public class ContinueAddActivity_ViewBinding implements Unbinder {
  private ContinueAddActivity target;

  /**
   * The two button views are kept so that unbind can detach their listeners.
   */
  private View view2131296446;

  private View view2131296447;

  @UiThread
  public ContinueAddActivity_ViewBinding(ContinueAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContinueAddActivity_ViewBinding(final ContinueAddActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error naming the field if the id is missing or the view
    // has another type.
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.mRlContinueadd = Utils.findRequiredViewAsType(source, R.id.continueadd_ll_bottom, "field 'mRlContinueadd'", LinearLayout.class);
    target.mRcvContinueAdd = Utils.findRequiredViewAsType(source, R.id.rcv_continueadd, "field 'mRcvContinueAdd'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.continueadd_but_all, "method 'onClick'");
    view2131296446 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.continueadd_but_ok, "method 'onClick'");
    view2131296447 = view;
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
    ContinueAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as released for the guard above.
    this.target = null;

    target.mRlTitle = null;
    target.mRlContinueadd = null;
    target.mRcvContinueAdd = null;

    view2131296446.setOnClickListener(null);
    view2131296446 = null;
    view2131296447.setOnClickListener(null);
    view2131296447 = null;
  }
}
