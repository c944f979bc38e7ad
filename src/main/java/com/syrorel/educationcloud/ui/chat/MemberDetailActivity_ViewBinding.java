/*
 * Binds MemberDetailActivity's title bar, avatar, name, grade text and action button from a root
 * view into the activity's fields. Clicks on the button reach onClick through a debouncing
 * listener. unbind clears the same fields and the listener, and works only once: a second call
 * throws IllegalStateException.
 */
package com.syrorel.educationcloud.ui.chat;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.velveno.core.views.CircleImageView;

import com.syrorel.educationcloud.R;

public class MemberDetailActivity_ViewBinding implements Unbinder {
  private MemberDetailActivity target;

  private View btActionView;

  @UiThread
  public MemberDetailActivity_ViewBinding(MemberDetailActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberDetailActivity_ViewBinding(final MemberDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or has the wrong type, naming the field in
    // the message.
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.mCivAvatar = Utils.findRequiredViewAsType(source, R.id.civ_avatar, "field 'mCivAvatar'", CircleImageView.class);
    target.mTvMemberName = Utils.findRequiredViewAsType(source, R.id.tv_member_name, "field 'mTvMemberName'", TextView.class);
    target.mTvMemberGrade = Utils.findRequiredViewAsType(source, R.id.tv_member_grade, "field 'mTvMemberGrade'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_action, "field 'mBtAction' and method 'onClick'");
    target.mBtAction = Utils.castView(view, R.id.bt_action, "field 'mBtAction'", TextView.class);
    // The button view is kept so that unbind can detach its listener.
    btActionView = view;
    // Debouncing drops taps that arrive in quick succession, so one rapid double tap sends a
    // single add or delete request.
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
    MemberDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field resets makes any later unbind fail at the check above.
    this.target = null;

    target.mRlTitle = null;
    target.mCivAvatar = null;
    target.mTvMemberName = null;
    target.mTvMemberGrade = null;
    target.mBtAction = null;

    btActionView.setOnClickListener(null);
    btActionView = null;
  }
}
