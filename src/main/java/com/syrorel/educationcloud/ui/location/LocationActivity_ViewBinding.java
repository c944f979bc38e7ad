/*
 * Wires the views of a LocationActivity layout into the activity's fields and sends clicks on five
 * views to its onClick, then undoes all of it on unbind. The constructor looks up each view by id
 * under a source view and stores it on the target. For each clickable view it also keeps its own
 * reference, so the listener can be removed later. Six views are bound without a listener, and two
 * clickable views get a listener but no field on the activity. unbind may run only once after
 * construction; a second call throws.
 */
package com.syrorel.educationcloud.ui.location;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.syrorel.educationcloud.R;

public class LocationActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind clears it, and its null value marks the binding as already
   * released.
   */
  private LocationActivity target;

  /**
   * Each of these five fields holds a view that received a click listener. They are kept only so
   * unbind can detach it and are not exposed to the activity.
   */
  private View view2131296572;

  private View view2131296785;

  private View view2131296784;

  private View view2131296783;

  private View view2131296782;

  @UiThread
  public LocationActivity_ViewBinding(LocationActivity target) {
    // Uses the window's decor view as the search root, so every id below must exist somewhere in
    // the activity's whole window hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocationActivity_ViewBinding(final LocationActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife's required lookups throw IllegalStateException when the id is missing or the
    // view has another type; the quoted text names the field in that message.
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.mMvLocation = Utils.findRequiredViewAsType(source, R.id.mv_location, "field 'mMvLocation'", MapView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_location_info_date, "field 'mTvDate'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_location_info_address, "field 'mTvAddress'", TextView.class);
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_location_info_state, "field 'mTvState'", TextView.class);
    target.mTvRefresh = Utils.findRequiredViewAsType(source, R.id.tv_location_info_refresh, "field 'mTvRefresh'", TextView.class);
    // Clickable views are found untyped first, so the same view can be cast into its field and
    // also get a listener; the description names both because a failure here reports it.
    view = Utils.findRequiredView(source, R.id.tv_location_info, "field 'tv_location_info' and method 'onClick'");
    target.tv_location_info = Utils.castView(view, R.id.tv_location_info, "field 'tv_location_info'", LinearLayout.class);
    view2131296572 = view;
    // Butter Knife's debouncing listener drops clicks that arrive before the previous one has been
    // handled, so a fast double tap reaches onClick once. All five listeners call the same
    // onClick, which has to tell the views apart itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_location_map_sub, "field 'mIvLocationMapSub' and method 'onClick'");
    target.mIvLocationMapSub = Utils.castView(view, R.id.iv_location_map_sub, "field 'mIvLocationMapSub'", ImageView.class);
    view2131296785 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_location_map_add, "field 'mIvLocationMapAdd' and method 'onClick'");
    target.mIvLocationMapAdd = Utils.castView(view, R.id.iv_location_map_add, "field 'mIvLocationMapAdd'", ImageView.class);
    view2131296784 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view and the next get a listener but no field on the activity, so only the reference
    // kept here lets unbind reach them.
    view = Utils.findRequiredView(source, R.id.iv_location_trajectory, "method 'onClick'");
    view2131296783 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_location_phone, "method 'onClick'");
    view2131296782 = view;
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
    LocationActivity target = this.target;
    // Guards against a second unbind. target is nulled before anything else, so a repeat call
    // fails here instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlTitle = null;
    target.mMvLocation = null;
    target.mTvDate = null;
    target.mTvAddress = null;
    target.mTvState = null;
    target.mTvRefresh = null;
    target.tv_location_info = null;
    target.mIvLocationMapSub = null;
    target.mIvLocationMapAdd = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // anonymous listeners that capture the activity.
    view2131296572.setOnClickListener(null);
    view2131296572 = null;
    view2131296785.setOnClickListener(null);
    view2131296785 = null;
    view2131296784.setOnClickListener(null);
    view2131296784 = null;
    view2131296783.setOnClickListener(null);
    view2131296783 = null;
    view2131296782.setOnClickListener(null);
    view2131296782 = null;
  }
}
