/*
 * Looks up the member RecyclerView in the inflated layout and stores it in the fragment's field,
 * failing at bind time if the view is missing or of another type. unbind nulls that field and the
 * stored target, so calling it a second time throws IllegalStateException.
 */
package cn.com.velveno.im.group;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.velveno.im.R;

public class GroupMemberDetailFragment_ViewBinding implements Unbinder {
  private GroupMemberDetailFragment target;

  @UiThread
  public GroupMemberDetailFragment_ViewBinding(GroupMemberDetailFragment target, View source) {
    this.target = target;

    target.mRcvGroupMember = Utils.findRequiredViewAsType(source, R.id.rcv_group_member, "field 'mRcvGroupMember'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupMemberDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcvGroupMember = null;
  }
}
