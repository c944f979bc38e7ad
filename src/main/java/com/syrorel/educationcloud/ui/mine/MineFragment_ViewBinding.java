/*
 * Connects MineFragment to its inflated layout using Butterknife. The constructor looks up each
 * required view, stores the typed views in the fragment's fields, and sends clicks on the avatar,
 * switch icon and add button to MineFragment.onClick through DebouncingOnClickListener. unbind
 * reverses all of this, and it may run only once.
 */
package com.syrorel.educationcloud.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.velveno.core.views.CircleImageView;

import com.syrorel.educationcloud.R;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * The clickable views are kept so that unbind can detach their listeners.
   */
  private View civAvatarClickView;

  private View ivSwitchBindClickView;

  private View ivAddBindClickView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.civ_avatar, "field 'mCivAvatar' and method 'onClick'");
    target.mCivAvatar = Utils.castView(view, R.id.civ_avatar, "field 'mCivAvatar'", CircleImageView.class);
    civAvatarClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_switch_bind, "field 'mIvSwitchBind' and method 'onClick'");
    target.mIvSwitchBind = Utils.castView(view, R.id.iv_switch_bind, "field 'mIvSwitchBind'", ImageView.class);
    ivSwitchBindClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTvStudentName = Utils.findRequiredViewAsType(source, R.id.tv_student_name, "field 'mTvStudentName'", TextView.class);
    target.mTvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'mTvClassName'", TextView.class);
    target.mRcvOption = Utils.findRequiredViewAsType(source, R.id.rcv_option, "field 'mRcvOption'", RecyclerView.class);
    target.mSrlMine = Utils.findRequiredViewAsType(source, R.id.srl_mine, "field 'mSrlMine'", SwipeRefreshLayout.class);
    // The add button gets only a click listener, because the fragment has no field for it.
    view = Utils.findRequiredView(source, R.id.iv_add_bind, "method 'onClick'");
    ivAddBindClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * A second call throws, because target is already null. The fragment's view fields are nulled so
   * it no longer holds the views, and each stored view loses its click listener.
   */
  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCivAvatar = null;
    target.mIvSwitchBind = null;
    target.mTvStudentName = null;
    target.mTvClassName = null;
    target.mRcvOption = null;
    target.mSrlMine = null;

    civAvatarClickView.setOnClickListener(null);
    civAvatarClickView = null;
    ivSwitchBindClickView.setOnClickListener(null);
    ivSwitchBindClickView = null;
    ivAddBindClickView.setOnClickListener(null);
    ivAddBindClickView = null;
  }
}
