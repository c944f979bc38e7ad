/*
 * Connects VolumeActivity's annotated fields and its onClick handler to views in the layout, and
 * later undoes that. The constructor finds four views by id and assigns each to its field. It also
 * puts click listeners on the select-all and delete buttons, and both call the activity's onClick.
 * unbind clears the fields and listeners and may run only once.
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

public class VolumeActivity_ViewBinding implements Unbinder {
  private VolumeActivity target;

  private View volumeButAllView;
  private View volumeButDelView;

  @UiThread
  public VolumeActivity_ViewBinding(VolumeActivity target) {
    // With no explicit root given, views are searched under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VolumeActivity_ViewBinding(final VolumeActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type, and the
    // message names the field.
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.mRcvVolume = Utils.findRequiredViewAsType(source, R.id.rcv_volume, "field 'mRcvVolume'", RecyclerView.class);
    target.mLLVolumeBottom = Utils.findRequiredViewAsType(source, R.id.volume_ll_bottom, "field 'mLLVolumeBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.volume_but_all, "field 'mButAll' and method 'onClick'");
    target.mButAll = Utils.castView(view, R.id.volume_but_all, "field 'mButAll'", TextView.class);
    volumeButAllView = view;
    // The debouncing listener filters rapid repeat clicks before it calls onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The delete button has no field; only its view is kept, so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.volume_but_del, "method 'onClick'");
    volumeButDelView = view;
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
    VolumeActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlTitle = null;
    target.mRcvVolume = null;
    target.mLLVolumeBottom = null;
    target.mButAll = null;

    volumeButAllView.setOnClickListener(null);
    volumeButAllView = null;
    volumeButDelView.setOnClickListener(null);
    volumeButDelView = null;
  }
}
