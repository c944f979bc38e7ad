/*
 * Connects ExportActivity's annotated fields and its click method to views in the activity's
 * layout. The constructor finds each required view by id, casts it to the field's type and assigns
 * it. It then gives the OK and cancel buttons DebouncingOnClickListener instances that call
 * target.onClick. unbind may run only once: it clears the target's view fields and both click
 * listeners, and a second call throws IllegalStateException.
 */
package com.syrorel.educationcloud.ui.grow;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrorel.educationcloud.R;

public class ExportActivity_ViewBinding implements Unbinder {
  private ExportActivity target;

  private View butOkView;
  private View butCancelView;

  @UiThread
  public ExportActivity_ViewBinding(ExportActivity target) {
    // Uses the window's decor view as the root under which every id is looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExportActivity_ViewBinding(final ExportActivity target, View source) {
    this.target = target;

    View view;
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.mSrlMExport = Utils.findRequiredViewAsType(source, R.id.srl_export, "field 'mSrlMExport'", SwipeRefreshLayout.class);
    target.mRcyExport = Utils.findRequiredViewAsType(source, R.id.rcv_export, "field 'mRcyExport'", RecyclerView.class);
    // The OK button is both a field and a click source; it is also kept in butOkView so unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.but_ok, "field 'mTvOk' and method 'onClick'");
    target.mTvOk = Utils.castView(view, R.id.but_ok, "field 'mTvOk'", TextView.class);
    butOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The cancel button has no field on the activity, so this binding holds its only reference.
    view = Utils.findRequiredView(source, R.id.but_cancel, "method 'onClick'");
    butCancelView = view;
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
    ExportActivity target = this.target;
    // Clearing target first makes a repeated unbind fail here instead of touching views already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlTitle = null;
    target.mSrlMExport = null;
    target.mRcyExport = null;
    target.mTvOk = null;

    // Removing the listeners stops clicks from calling onClick on an activity that is no longer
    // bound.
    butOkView.setOnClickListener(null);
    butOkView = null;
    butCancelView.setOnClickListener(null);
    butCancelView = null;
  }
}
