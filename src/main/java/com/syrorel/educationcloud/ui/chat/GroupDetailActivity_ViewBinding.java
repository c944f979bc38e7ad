/*
 * Binds GroupDetailActivity's views and click handlers from a view tree, and undoes that in
 * unbind. Every lookup is required, so a layout lacking any of these ids fails at bind time with
 * an error naming the field or method. The three clickable views are kept so unbind can detach
 * their listeners; all three forward to the activity's single onClick, which tells them apart by
 * id.
 */
package com.syrorel.educationcloud.ui.chat;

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

public class GroupDetailActivity_ViewBinding implements Unbinder {
  private GroupDetailActivity target;

  private View btActionView;

  private View tvAgreeView;

  private View tvDisagreeView;

  @UiThread
  public GroupDetailActivity_ViewBinding(GroupDetailActivity target) {
    // With no source given, the whole window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupDetailActivity_ViewBinding(final GroupDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.mTvMemberNumber = Utils.findRequiredViewAsType(source, R.id.tv_member_number, "field 'mTvMemberNumber'", TextView.class);
    // bt_action serves both as a field and as a click source, so it is looked up once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.bt_action, "field 'mBtAction' and method 'onClick'");
    target.mBtAction = Utils.castView(view, R.id.bt_action, "field 'mBtAction'", TextView.class);
    btActionView = view;
    // DebouncingOnClickListener drops clicks that arrive too close together across these views, so
    // a double tap does not fire onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlAction = Utils.findRequiredViewAsType(source, R.id.ll_action, "field 'mLlAction'", LinearLayout.class);
    target.mRcvGroup = Utils.findRequiredViewAsType(source, R.id.rcv_group, "field 'mRcvGroup'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_agree, "method 'onClick'");
    tvAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_disagree, "method 'onClick'");
    tvDisagreeView = view;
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
    GroupDetailActivity target = this.target;
    // A second unbind fails fast instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlTitle = null;
    target.mTvMemberNumber = null;
    target.mBtAction = null;
    target.mLlAction = null;
    target.mRcvGroup = null;

    // Listeners are removed so the views no longer hold the activity after unbinding.
    btActionView.setOnClickListener(null);
    btActionView = null;
    tvAgreeView.setOnClickListener(null);
    tvAgreeView = null;
    tvDisagreeView.setOnClickListener(null);
    tvDisagreeView = null;
  }
}
