/*
 * Attaches the group RecyclerView from the inflated layout to the fragment's field and detaches it
 * again. A missing view, or one of the wrong type, fails at bind time. Unbinding twice throws
 * IllegalStateException because the first call clears the target.
 */
package cn.com.velveno.im.group;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.velveno.im.R;

public class GroupFragment_ViewBinding implements Unbinder {
  private GroupFragment target;

  @UiThread
  public GroupFragment_ViewBinding(GroupFragment target, View source) {
    this.target = target;

    target.mRcvGroup = Utils.findRequiredViewAsType(source, R.id.rcv_group, "field 'mRcvGroup'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcvGroup = null;
  }
}
