/*
 * Connects VolumeDetailActivity to its layout. The constructor finds the four required views,
 * assigns them to the activity's fields, and routes both bottom buttons to the activity's onClick.
 * unbind clears those fields and listeners, and it may be called only once per binding.
 */
package com.syrorel.educationcloud.ui.wrongquestion;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrorel.educationcloud.R;

public class VolumeDetailActivity_ViewBinding implements Unbinder {
  private VolumeDetailActivity target;

  private View butGoonView;

  private View butOkView;

  @UiThread
  public VolumeDetailActivity_ViewBinding(VolumeDetailActivity target) {
    // The window's decor view is the root for every view lookup in the second constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VolumeDetailActivity_ViewBinding(final VolumeDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at bind time if an id is missing from the layout or has the
    // wrong view type. The field name in the message identifies which one.
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRcvVolumeDetail = Utils.findRequiredViewAsType(source, R.id.rcv_volumedetail, "field 'mRcvVolumeDetail'", RecyclerView.class);
    target.mLl = Utils.findRequiredViewAsType(source, R.id.volumedetail_ll_bottom, "field 'mLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.volumedetail_but_goon, "method 'onClick'");
    butGoonView = view;
    // The debouncing listener collapses rapid repeat taps before they reach onClick. Both buttons
    // share the same target method, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.volumedetail_but_ok, "method 'onClick'");
    butOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VolumeDetailActivity target = this.target;
    // A second unbind finds target already null and throws. The target is cleared before its
    // fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlTitle = null;
    target.mTvTitle = null;
    target.mRcvVolumeDetail = null;
    target.mLl = null;

    // The button references are kept only so their listeners can be removed here, which stops the
    // views from holding the activity.
    butGoonView.setOnClickListener(null);
    butGoonView = null;
    butOkView.setOnClickListener(null);
    butOkView = null;
  }
}
