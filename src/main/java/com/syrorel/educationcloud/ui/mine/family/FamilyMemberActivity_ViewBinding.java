package com.syrorel.educationcloud.ui.mine.family;

import android.view.View;
import android.widget.ImageView;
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

public class FamilyMemberActivity_ViewBinding implements Unbinder {
  private FamilyMemberActivity target;

  private View view7f0c0244;

  @UiThread
  public FamilyMemberActivity_ViewBinding(FamilyMemberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FamilyMemberActivity_ViewBinding(final FamilyMemberActivity target, View source) {
    this.target = target;

    View view;
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.mCivAvatar = Utils.findRequiredViewAsType(source, R.id.civ_avatar, "field 'mCivAvatar'", CircleImageView.class);
    target.mTvStudentName = Utils.findRequiredViewAsType(source, R.id.tv_student_name, "field 'mTvStudentName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_switch_bind, "field 'mIvSwitchBind' and method 'onClick'");
    target.mIvSwitchBind = Utils.castView(view, R.id.iv_switch_bind, "field 'mIvSwitchBind'", ImageView.class);
    view7f0c0244 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRcvFamilyMember = Utils.findRequiredViewAsType(source, R.id.rcv_family_member, "field 'mRcvFamilyMember'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FamilyMemberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlTitle = null;
    target.mCivAvatar = null;
    target.mTvStudentName = null;
    target.mIvSwitchBind = null;
    target.mRcvFamilyMember = null;

    view7f0c0244.setOnClickListener(null);
    view7f0c0244 = null;
  }
}
