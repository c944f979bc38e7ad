/*
 * Connects the member list activity to its layout. It fills mRlTitle and mRcvMember from rl_title
 * and rcv_member_list, and routes bt_submit clicks to onClick through a DebouncingOnClickListener.
 * unbind undoes all of this and works only once.
 */
package com.syrorel.educationcloud.ui.mine.family;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrorel.educationcloud.R;

public class FamilyMemberListActivity_ViewBinding implements Unbinder {
  private FamilyMemberListActivity target;

  private View view7f090060;

  @UiThread
  public FamilyMemberListActivity_ViewBinding(FamilyMemberListActivity target) {
    // With no root given, the window's decor view is searched for the bound ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FamilyMemberListActivity_ViewBinding(final FamilyMemberListActivity target, View source) {
    this.target = target;

    View view;
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.mRcvMember = Utils.findRequiredViewAsType(source, R.id.rcv_member_list, "field 'mRcvMember'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_submit, "method 'onClick'");
    view7f090060 = view;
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
    FamilyMemberListActivity target = this.target;
    // A second unbind throws, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlTitle = null;
    target.mRcvMember = null;

    // The click listener is removed before the view reference is dropped.
    view7f090060.setOnClickListener(null);
    view7f090060 = null;
  }
}
