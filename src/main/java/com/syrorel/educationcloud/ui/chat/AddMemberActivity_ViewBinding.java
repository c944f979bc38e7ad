/*
 * Binds AddMemberActivity's annotated fields to the views with matching ids and routes clicks on
 * the add-all, add-friend and cancel-search views to its onClick. The one-argument constructor
 * searches the window's decor view. unbind reverses all of this and can run only once.
 */
package com.syrorel.educationcloud.ui.chat;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.velveno.core.views.SideBarListView;

import com.syrorel.educationcloud.R;

public class AddMemberActivity_ViewBinding implements Unbinder {
  private AddMemberActivity target;

  /**
   * Views that received click listeners are kept so unbind can detach them.
   */
  private View view7f090439;

  private View view7f09043a;

  private View view7f090550;

  @UiThread
  public AddMemberActivity_ViewBinding(AddMemberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddMemberActivity_ViewBinding(final AddMemberActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field or method in its message, when the id is missing or has
    // the wrong type, so layout mismatches fail at bind time.
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.mSblvMember = Utils.findRequiredViewAsType(source, R.id.sblv_member, "field 'mSblvMember'", SideBarListView.class);
    target.mLlAddFriend = Utils.findRequiredViewAsType(source, R.id.ll_add_friend, "field 'mLlAddFriend'", LinearLayout.class);
    target.mLlSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'mLlSearch'", LinearLayout.class);
    // tv_add_all is both a bound field and a click source, so it is found once, cast for the field
    // and then given the listener.
    view = Utils.findRequiredView(source, R.id.tv_add_all, "field 'mTvAddAll' and method 'onClick'");
    target.mTvAddAll = Utils.castView(view, R.id.tv_add_all, "field 'mTvAddAll'", TextView.class);
    view7f090439 = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvAddNumber = Utils.findRequiredViewAsType(source, R.id.tv_add_number, "field 'mTvAddNumber'", TextView.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_add_friend, "method 'onClick'");
    view7f09043a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_cancel, "method 'onClick'");
    view7f090550 = view;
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
    AddMemberActivity target = this.target;
    // Clearing target right after this check makes a second call throw instead of touching views
    // that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlTitle = null;
    target.mSblvMember = null;
    target.mLlAddFriend = null;
    target.mLlSearch = null;
    target.mTvAddAll = null;
    target.mTvAddNumber = null;
    target.mEtSearch = null;

    view7f090439.setOnClickListener(null);
    view7f090439 = null;
    view7f09043a.setOnClickListener(null);
    view7f09043a = null;
    view7f090550.setOnClickListener(null);
    view7f090550 = null;
  }
}
