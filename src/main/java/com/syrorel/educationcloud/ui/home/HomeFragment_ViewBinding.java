package com.syrorel.educationcloud.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.syrorel.educationcloud.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View rlAttendanceTitleClickView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.mCbBanner = Utils.findRequiredViewAsType(source, R.id.cb_banner, "field 'mCbBanner'", ConvenientBanner.class);
    target.mRcvOption = Utils.findRequiredViewAsType(source, R.id.rcv_option, "field 'mRcvOption'", RecyclerView.class);
    target.mRcvAtt = Utils.findRequiredViewAsType(source, R.id.rcv_attendance, "field 'mRcvAtt'", RecyclerView.class);
    target.mNodata = Utils.findRequiredViewAsType(source, R.id.iv_nodata, "field 'mNodata'", ImageView.class);
    target.mLlRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'mLlRight'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_attendance_title, "field 'mRlAttendance' and method 'onClick'");
    target.mRlAttendance = Utils.castView(view, R.id.rl_attendance_title, "field 'mRlAttendance'", RelativeLayout.class);
    rlAttendanceTitleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.mtvDate = Utils.findRequiredViewAsType(source, R.id.tv_attendance_content_right, "field 'mtvDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCbBanner = null;
    target.mRcvOption = null;
    target.mRcvAtt = null;
    target.mNodata = null;
    target.mLlRight = null;
    target.mRlAttendance = null;
    target.mRlTitle = null;
    target.mtvDate = null;

    rlAttendanceTitleClickView.setOnClickListener(null);
    rlAttendanceTitleClickView = null;
  }
}
