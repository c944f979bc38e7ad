package com.syrorel.educationcloud.ui.grow;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.syrorel.educationcloud.R;

public class GrowFragment_ViewBinding implements Unbinder {
  private GrowFragment target;

  private View ivMessageClickView;

  @UiThread
  public GrowFragment_ViewBinding(final GrowFragment target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mSegment = Utils.findRequiredViewAsType(source, R.id.segmentab, "field 'mSegment'", SegmentTabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    target.mTvRedCount = Utils.findRequiredViewAsType(source, R.id.tv_red_count, "field 'mTvRedCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_message, "method 'onClick'");
    ivMessageClickView = view;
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
    GrowFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mSegment = null;
    target.mViewpager = null;
    target.mTvRedCount = null;

    ivMessageClickView.setOnClickListener(null);
    ivMessageClickView = null;
  }
}
