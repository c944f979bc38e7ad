/*
 * Assigns ActivityDetailActivity's view fields from its layout and routes clicks on the file view
 * and the join view to onClick. The one-argument constructor looks up views in the window's decor
 * view. Every lookup is required, so a missing view or a view of the wrong type fails at bind
 * time. unbind nulls every field and both listeners and may run only once.
 */
package com.syrorel.educationcloud.ui.notice.newfunction;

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

import com.syrorel.educationcloud.R;

public class ActivityDetailActivity_ViewBinding implements Unbinder {
  private ActivityDetailActivity target;

  /**
   * The file view is kept so that unbind can remove its listener.
   */
  private View view7f090433;

  /**
   * The join view is kept for the same reason.
   */
  private View view7f0904dc;

  @UiThread
  public ActivityDetailActivity_ViewBinding(ActivityDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityDetailActivity_ViewBinding(final ActivityDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'mTvTitle'", TextView.class);
    target.mTvLevel = Utils.findRequiredViewAsType(source, R.id.tv_activity_level, "field 'mTvLevel'", TextView.class);
    target.mTvBeginTime = Utils.findRequiredViewAsType(source, R.id.tv_activity_begin_time, "field 'mTvBeginTime'", TextView.class);
    target.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_activity_end_time, "field 'mTvEndTime'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_activity_content, "field 'mTvContent'", TextView.class);
    target.mTvFujian = Utils.findRequiredViewAsType(source, R.id.tv_activity_fujian, "field 'mTvFujian'", TextView.class);
    target.mTvPic = Utils.findRequiredViewAsType(source, R.id.web_pic, "field 'mTvPic'", ImageView.class);
    // The file view is both a field and a click source, so it is found once and then cast to
    // TextView.
    view = Utils.findRequiredView(source, R.id.tv_activity_file, "field 'mTvFile' and method 'onClick'");
    target.mTvFile = Utils.castView(view, R.id.tv_activity_file, "field 'mTvFile'", TextView.class);
    view7f090433 = view;
    // The debouncing listener filters rapid repeat taps before it calls onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_notice_time, "field 'mTvTime'", TextView.class);
    // The join view follows the same find, cast, store and listen steps as the file view.
    view = Utils.findRequiredView(source, R.id.tv_join, "field 'mTvJoin' and method 'onClick'");
    target.mTvJoin = Utils.castView(view, R.id.tv_join, "field 'mTvJoin'", TextView.class);
    view7f0904dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'mTvStatus'", ImageView.class);
    target.mLlLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'mLlLoading'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityDetailActivity target = this.target;
    // A second call to unbind throws here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlTitle = null;
    target.mTvTitle = null;
    target.mTvLevel = null;
    target.mTvBeginTime = null;
    target.mTvEndTime = null;
    target.mTvContent = null;
    target.mTvFujian = null;
    target.mTvPic = null;
    target.mTvFile = null;
    target.mTvTime = null;
    target.mTvJoin = null;
    target.mTvStatus = null;
    target.mLlLoading = null;

    // Removing the listeners stops the views from reaching the activity through the anonymous
    // click handlers.
    view7f090433.setOnClickListener(null);
    view7f090433 = null;
    view7f0904dc.setOnClickListener(null);
    view7f0904dc = null;
  }
}
