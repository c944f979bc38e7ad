/*
 * Connects SosActivity's bound view fields and its onClick handler to views in the activity's
 * layout. The constructor finds each required view by id and casts it into the matching field. For
 * the three clickable views, it attaches a debouncing listener that forwards to target.onClick,
 * and it keeps references to those views so that unbind can detach their listeners. unbind nulls
 * every field and listener and may be called only once per binding.
 */
package com.syrorel.educationcloud.ui.notice;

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

public class SosActivity_ViewBinding implements Unbinder {
  private SosActivity target;

  private View mIvLocationMapSubView;

  private View mIvLocationMapAddView;

  private View mRlSosLocationView;

  @UiThread
  public SosActivity_ViewBinding(SosActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SosActivity_ViewBinding(final SosActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type. The
    // quoted text names the field in that error message.
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.mSosInfoTitle = Utils.findRequiredViewAsType(source, R.id.tv_sos_info_title, "field 'mSosInfoTitle'", TextView.class);
    target.mSosInfoLocation = Utils.findRequiredViewAsType(source, R.id.tv_sos_info_location, "field 'mSosInfoLocation'", TextView.class);
    target.mSosInfoData = Utils.findRequiredViewAsType(source, R.id.tv_sos_info_data, "field 'mSosInfoData'", TextView.class);
    target.mMvLocation = Utils.findRequiredViewAsType(source, R.id.mv_location, "field 'mMvLocation'", MapView.class);
    // The view is found first and cast separately because the same view serves both a field and a
    // click handler.
    view = Utils.findRequiredView(source, R.id.iv_location_map_sub, "field 'mIvLocationMapSub' and method 'onClick'");
    target.mIvLocationMapSub = Utils.castView(view, R.id.iv_location_map_sub, "field 'mIvLocationMapSub'", ImageView.class);
    mIvLocationMapSubView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before doClick forwards the view to
    // SosActivity.onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_location_map_add, "field 'mIvLocationMapAdd' and method 'onClick'");
    target.mIvLocationMapAdd = Utils.castView(view, R.id.iv_location_map_add, "field 'mIvLocationMapAdd'", ImageView.class);
    mIvLocationMapAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The location row is bound only for clicks and has no field.
    view = Utils.findRequiredView(source, R.id.rl_sos_location, "method 'onClick'");
    mRlSosLocationView = view;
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
    SosActivity target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlTitle = null;
    target.mSosInfoTitle = null;
    target.mSosInfoLocation = null;
    target.mSosInfoData = null;
    target.mMvLocation = null;
    target.mIvLocationMapSub = null;
    target.mIvLocationMapAdd = null;

    // Detaching the listeners removes the views' references, held through the listeners, to the
    // activity.
    mIvLocationMapSubView.setOnClickListener(null);
    mIvLocationMapSubView = null;
    mIvLocationMapAddView.setOnClickListener(null);
    mIvLocationMapAddView = null;
    mRlSosLocationView.setOnClickListener(null);
    mRlSosLocationView = null;
  }
}
