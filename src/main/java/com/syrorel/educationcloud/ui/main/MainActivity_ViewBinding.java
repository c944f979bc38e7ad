/*
 * Butterknife view binding for MainActivity. The constructor looks up each required view under the
 * given root, assigns it to the activity's fields and wires three clickable views to the
 * activity's onClick through debouncing listeners. unbind reverses this by clearing the activity
 * fields and detaching those listeners. After one unbind, a second call throws.
 */
package com.syrorel.educationcloud.ui.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.view.FragmentTabHost;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private MainActivity target;

  /**
   * The clickable views are kept here so that unbind can remove their listeners, including
   * tv_update, which has no field on the activity.
   */
  private View llVersionView;

  private View tvNoRemindView;

  private View tvUpdateView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // This constructor uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // quoted description names the field in that error.
    target.mFthMain = Utils.findRequiredViewAsType(source, android.R.id.tabhost, "field 'mFthMain'", FragmentTabHost.class);
    target.mFlMainContent = Utils.findRequiredViewAsType(source, android.R.id.tabcontent, "field 'mFlMainContent'", FrameLayout.class);
    target.mTwMainTab = Utils.findRequiredViewAsType(source, android.R.id.tabs, "field 'mTwMainTab'", TabWidget.class);
    view = Utils.findRequiredView(source, R.id.ll_version, "field 'mLlVersion' and method 'onClick'");
    target.mLlVersion = Utils.castView(view, R.id.ll_version, "field 'mLlVersion'", LinearLayout.class);
    llVersionView = view;
    // Butterknife's debouncing listener filters rapid repeated clicks before forwarding to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mIvTitle = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'mIvTitle'", ImageView.class);
    target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mTvVersion'", TextView.class);
    target.mTvUpdateDate = Utils.findRequiredViewAsType(source, R.id.tv_update_date, "field 'mTvUpdateDate'", TextView.class);
    target.mTvUpdateInfo = Utils.findRequiredViewAsType(source, R.id.tv_update_info, "field 'mTvUpdateInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_no_remind, "field 'mTvNoRemind' and method 'onClick'");
    target.mTvNoRemind = Utils.castView(view, R.id.tv_no_remind, "field 'mTvNoRemind'", TextView.class);
    tvNoRemindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tv_update is bound only for its click handler and is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.tv_update, "method 'onClick'");
    tvUpdateView = view;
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
    MainActivity target = this.target;
    // Fails fast on a second unbind instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFthMain = null;
    target.mFlMainContent = null;
    target.mTwMainTab = null;
    target.mLlVersion = null;
    target.mIvTitle = null;
    target.mTvVersion = null;
    target.mTvUpdateDate = null;
    target.mTvUpdateInfo = null;
    target.mTvNoRemind = null;

    // Removing the listeners stops the views from still holding, through the listener, a reference
    // to the unbound activity.
    llVersionView.setOnClickListener(null);
    llVersionView = null;
    tvNoRemindView.setOnClickListener(null);
    tvNoRemindView = null;
    tvUpdateView.setOnClickListener(null);
    tvUpdateView = null;
  }
}
