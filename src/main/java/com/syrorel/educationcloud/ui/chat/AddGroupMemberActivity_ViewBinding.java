/*
 * Binds the activity's seven annotated views from the layout and clears them again on unbind.
 */
package com.syrorel.educationcloud.ui.chat;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.velveno.core.views.CircleImageView;

import com.syrorel.educationcloud.R;

public class AddGroupMemberActivity_ViewBinding implements Unbinder {
  private AddGroupMemberActivity target;

  @UiThread
  public AddGroupMemberActivity_ViewBinding(AddGroupMemberActivity target) {
    // Without an explicit root, views are looked up in the window's decor view, so this must run
    // after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddGroupMemberActivity_ViewBinding(AddGroupMemberActivity target, View source) {
    this.target = target;

    // Each lookup throws at once, naming the field, if the id is missing or the view has another
    // type, rather than leaving the field null.
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.mLlMy = Utils.findRequiredViewAsType(source, R.id.ll_my, "field 'mLlMy'", LinearLayout.class);
    target.mChoose = Utils.findRequiredViewAsType(source, R.id.iv_choose, "field 'mChoose'", ImageView.class);
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.civ_avatar, "field 'mAvatar'", CircleImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.tv_member_name, "field 'mName'", TextView.class);
    target.mRcvMember = Utils.findRequiredViewAsType(source, R.id.rcv_member, "field 'mRcvMember'", RecyclerView.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddGroupMemberActivity target = this.target;
    // A second unbind is rejected because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping both the binding's and the activity's references lets the views be collected after
    // the activity is gone.
    this.target = null;

    target.mRlTitle = null;
    target.mLlMy = null;
    target.mChoose = null;
    target.mAvatar = null;
    target.mName = null;
    target.mRcvMember = null;
    target.mEtSearch = null;
  }
}
