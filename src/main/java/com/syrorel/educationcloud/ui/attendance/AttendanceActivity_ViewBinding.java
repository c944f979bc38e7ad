/*
 * Binds AttendanceActivity's views by id and wires both month arrows to its onClick. unbind
 * reverses every field assignment, detaches both click listeners and may run only once.
 */
package com.syrorel.educationcloud.ui.attendance;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarView;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.view.BetterGestureRecyclerView;

public class AttendanceActivity_ViewBinding implements Unbinder {
  private AttendanceActivity target;

  private View ivMonthRightView;

  private View ivMonthLeftView;

  @UiThread
  public AttendanceActivity_ViewBinding(AttendanceActivity target) {
    // Binding an activity searches from its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AttendanceActivity_ViewBinding(final AttendanceActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has another type, and the
    // message names the field.
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.mCvAttendance = Utils.findRequiredViewAsType(source, R.id.cv_attendance, "field 'mCvAttendance'", CalendarView.class);
    target.mRcvPageAttendance = Utils.findRequiredViewAsType(source, R.id.rcv_page_attendance, "field 'mRcvPageAttendance'", BetterGestureRecyclerView.class);
    target.mTvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'mTvMonth'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_month_right, "field 'mIvMonthRight' and method 'onClick'");
    target.mIvMonthRight = Utils.castView(view, R.id.iv_month_right, "field 'mIvMonthRight'", ImageView.class);
    // The arrow views are kept so that unbind can clear their click listeners after the activity's
    // fields are nulled.
    ivMonthRightView = view;
    // The debouncing listener ignores a click that arrives right after another, so a double tap
    // triggers onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_month_left, "field 'mIvMonthLeft' and method 'onClick'");
    target.mIvMonthLeft = Utils.castView(view, R.id.iv_month_left, "field 'mIvMonthLeft'", ImageView.class);
    ivMonthLeftView = view;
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
    AttendanceActivity target = this.target;
    // target also serves as the bound flag, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlTitle = null;
    target.mCvAttendance = null;
    target.mRcvPageAttendance = null;
    target.mTvMonth = null;
    target.mIvMonthRight = null;
    target.mIvMonthLeft = null;

    ivMonthRightView.setOnClickListener(null);
    ivMonthRightView = null;
    ivMonthLeftView.setOnClickListener(null);
    ivMonthLeftView = null;
  }
}
