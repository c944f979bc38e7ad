/*
 * Binds FamilyMemberDetailActivity's annotated view fields and click handler. The constructor
 * looks up each required view by id under the given root, casts it and stores it on the activity.
 * It routes clicks on four views to the activity's onClick through ButterKnife's
 * DebouncingOnClickListener. The clickable views are also kept in the view-numbered fields so
 * unbind can detach their listeners. unbind clears every reference and may run only once.
 */
package com.syrorel.educationcloud.ui.mine.family;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.velveno.core.views.CircleImageView;

import com.syrorel.educationcloud.R;

public class FamilyMemberDetailActivity_ViewBinding implements Unbinder {
  private FamilyMemberDetailActivity target;

  private View view2131296422;

  private View view2131296353;

  private View view2131296348;

  private View view2131296354;

  @UiThread
  public FamilyMemberDetailActivity_ViewBinding(FamilyMemberDetailActivity target) {
    // Uses the window's decor view as root, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FamilyMemberDetailActivity_ViewBinding(final FamilyMemberDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description when an id is missing or has the
    // wrong type, so a layout change breaks binding here, at construction.
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.mTvIdentity = Utils.findRequiredViewAsType(source, R.id.tv_parent_identity, "field 'mTvIdentity'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_parent_phone, "field 'mTvPhone'", TextView.class);
    target.mRcyIdentity = Utils.findRequiredViewAsType(source, R.id.rcv_change_identity, "field 'mRcyIdentity'", RecyclerView.class);
    // The avatar is both a field and a click source, so it is found once, cast for the field and
    // kept in view2131296422 for unbind.
    view = Utils.findRequiredView(source, R.id.civ_avatar, "field 'mCivAvatar' and method 'onClick'");
    target.mCivAvatar = Utils.castView(view, R.id.civ_avatar, "field 'mCivAvatar'", CircleImageView.class);
    view2131296422 = view;
    // Adds ButterKnife's short click debounce in front of onClick's own double-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_transfer_admin, "field 'mTvTransfer' and method 'onClick'");
    target.mTvTransfer = Utils.castView(view, R.id.bt_transfer_admin, "field 'mTvTransfer'", TextView.class);
    view2131296353 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The submit and unbind buttons have no field; they are kept only so unbind can detach their
    // listeners.
    view = Utils.findRequiredView(source, R.id.bt_identity_submit, "method 'onClick'");
    view2131296348 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_unbound, "method 'onClick'");
    view2131296354 = view;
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
    FamilyMemberDetailActivity target = this.target;
    // A second call throws, since target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlTitle = null;
    target.mTvIdentity = null;
    target.mTvPhone = null;
    target.mRcyIdentity = null;
    target.mCivAvatar = null;
    target.mTvTransfer = null;

    // Removing the listeners stops these views from holding the activity through their callbacks.
    view2131296422.setOnClickListener(null);
    view2131296422 = null;
    view2131296353.setOnClickListener(null);
    view2131296353 = null;
    view2131296348.setOnClickListener(null);
    view2131296348 = null;
    view2131296354.setOnClickListener(null);
    view2131296354 = null;
  }
}
