/*
 * Connects DisableModeSetActivity's annotated fields and click handler to its layout views, and
 * undoes the links on unbind. The two-argument constructor looks up each required view by id and
 * assigns it to the activity's field. Clicks on the begin, end and confirm views go through a
 * DebouncingOnClickListener into the activity's onClick. The clickable views are kept in fields so
 * unbind can detach their listeners.
 */
package com.syrorel.educationcloud.ui.schoolcard.disablemode;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrorel.educationcloud.R;

public class DisableModeSetActivity_ViewBinding implements Unbinder {
  private DisableModeSetActivity target;

  private View view7f090451;

  private View view7f0904a4;

  private View view7f090501;

  @UiThread
  public DisableModeSetActivity_ViewBinding(DisableModeSetActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DisableModeSetActivity_ViewBinding(final DisableModeSetActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the id is missing or the view is not of the given type; the quoted text names
    // the field in that error.
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.mRcvModekRepeat = Utils.findRequiredViewAsType(source, R.id.rcv_mode_repeat, "field 'mRcvModekRepeat'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_begin_time, "field 'mTvBeginTime' and method 'onClick'");
    target.mTvBeginTime = Utils.castView(view, R.id.tv_begin_time, "field 'mTvBeginTime'", TextView.class);
    view7f090451 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'mTvEndTime' and method 'onClick'");
    target.mTvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
    view7f0904a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mode_ok, "method 'onClick'");
    view7f090501 = view;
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
    DisableModeSetActivity target = this.target;
    // A second unbind throws, since target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlTitle = null;
    target.mRcvModekRepeat = null;
    target.mTvBeginTime = null;
    target.mTvEndTime = null;

    // Listeners are detached so the views no longer reach the activity through their click
    // callbacks.
    view7f090451.setOnClickListener(null);
    view7f090451 = null;
    view7f0904a4.setOnClickListener(null);
    view7f0904a4 = null;
    view7f090501.setOnClickListener(null);
    view7f090501 = null;
  }
}
