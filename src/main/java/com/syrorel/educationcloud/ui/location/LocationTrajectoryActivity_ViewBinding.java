/*
 * Binds the activity's title bar, title text, map and two zoom buttons by view id, and sends
 * clicks on both zoom buttons to the activity's onClick. The constructor looks up each view as
 * required and keeps the two clickable views so that unbind can detach their listeners. unbind
 * then sets every bound field to null and may run only once.
 */
package com.syrorel.educationcloud.ui.location;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.syrorel.educationcloud.R;

public class LocationTrajectoryActivity_ViewBinding implements Unbinder {
  private LocationTrajectoryActivity target;

  private View subView;

  private View addView;

  @UiThread
  public LocationTrajectoryActivity_ViewBinding(LocationTrajectoryActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocationTrajectoryActivity_ViewBinding(final LocationTrajectoryActivity target,
      View source) {
    this.target = target;

    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.txTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'txTitle'", TextView.class);
    target.mMvLocation = Utils.findRequiredViewAsType(source, R.id.mv_location, "field 'mMvLocation'", MapView.class);
    View view;
    // The description names both the field and the method and appears in the error raised when the
    // id is missing.
    view = Utils.findRequiredView(source, R.id.iv_location_map_sub, "field 'mIvLocationMapSub' and method 'onClick'");
    target.mIvLocationMapSub = Utils.castView(view, R.id.iv_location_map_sub, "field 'mIvLocationMapSub'", ImageView.class);
    subView = view;
    // The debouncing listener filters rapid repeated clicks before handing over to onClick, which
    // chooses by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_location_map_add, "field 'mIvLocationMapAdd' and method 'onClick'");
    target.mIvLocationMapAdd = Utils.castView(view, R.id.iv_location_map_add, "field 'mIvLocationMapAdd'", ImageView.class);
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LocationTrajectoryActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlTitle = null;
    target.txTitle = null;
    target.mMvLocation = null;
    target.mIvLocationMapSub = null;
    target.mIvLocationMapAdd = null;

    // Listeners are removed so the views no longer call back into the activity.
    subView.setOnClickListener(null);
    subView = null;
    addView.setOnClickListener(null);
    addView = null;
  }
}
