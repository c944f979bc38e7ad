/*
 * Binds the fields of ChatSetActivity to views found by id and routes clicks on the four header
 * rows to its onClick; unbind undoes all of it. The one-argument constructor searches the
 * activity's window decor view. Each required lookup fails with the field name in its message if
 * the id is missing or the view has the wrong type. The four clickable views are kept in fields so
 * unbind can detach their listeners.
 */
package com.syrorel.educationcloud.ui.chat;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.view.PileLayout;

public class ChatSetActivity_ViewBinding implements Unbinder {
  private ChatSetActivity target;

  /**
   * Each of these four fields holds one clickable row, so unbind can clear its listener later.
   */
  private View view7f09023b;

  private View view7f090378;

  private View view7f09023c;

  private View view7f090379;

  @UiThread
  public ChatSetActivity_ViewBinding(ChatSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatSetActivity_ViewBinding(final ChatSetActivity target, View source) {
    this.target = target;

    View view;
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.pLFriend = Utils.findRequiredViewAsType(source, R.id.pl_new_friend, "field 'pLFriend'", PileLayout.class);
    target.pLNotice = Utils.findRequiredViewAsType(source, R.id.pl_new_notice, "field 'pLNotice'", PileLayout.class);
    target.mCommon = Utils.findRequiredViewAsType(source, R.id.tl, "field 'mCommon'", CommonTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mViewPager'", ViewPager.class);
    // One lookup serves both the field and the click method, and the message names both in case
    // the id is missing.
    view = Utils.findRequiredView(source, R.id.ll_new_friend, "field 'll_new_friend' and method 'onClick'");
    target.ll_new_friend = Utils.castView(view, R.id.ll_new_friend, "field 'll_new_friend'", LinearLayout.class);
    view7f09023b = view;
    // DebouncingOnClickListener filters out repeated clicks in quick succession before doClick
    // runs, on top of the activity's own isFastDoubleClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_new_friend, "field 'rl_new_friend' and method 'onClick'");
    target.rl_new_friend = Utils.castView(view, R.id.rl_new_friend, "field 'rl_new_friend'", RelativeLayout.class);
    view7f090378 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_new_notice, "field 'll_new_notice' and method 'onClick'");
    target.ll_new_notice = Utils.castView(view, R.id.ll_new_notice, "field 'll_new_notice'", LinearLayout.class);
    view7f09023c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_new_notice, "field 'rl_new_notice' and method 'onClick'");
    target.rl_new_notice = Utils.castView(view, R.id.rl_new_notice, "field 'rl_new_notice'", RelativeLayout.class);
    view7f090379 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mVNewFriendRed = Utils.findRequiredViewAsType(source, R.id.v_new_friend_red, "field 'mVNewFriendRed'", TextView.class);
    target.mVNewGroupRed = Utils.findRequiredViewAsType(source, R.id.v_new_notice_red, "field 'mVNewGroupRed'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatSetActivity target = this.target;
    // A second unbind throws, because target is cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer holds its views after unbinding.
    target.mRlTitle = null;
    target.pLFriend = null;
    target.pLNotice = null;
    target.mCommon = null;
    target.mViewPager = null;
    target.ll_new_friend = null;
    target.rl_new_friend = null;
    target.ll_new_notice = null;
    target.rl_new_notice = null;
    target.mVNewFriendRed = null;
    target.mVNewGroupRed = null;

    // Removes the listeners, which capture target, and then drops the view references.
    view7f09023b.setOnClickListener(null);
    view7f09023b = null;
    view7f090378.setOnClickListener(null);
    view7f090378 = null;
    view7f09023c.setOnClickListener(null);
    view7f09023c = null;
    view7f090379.setOnClickListener(null);
    view7f090379 = null;
  }
}
