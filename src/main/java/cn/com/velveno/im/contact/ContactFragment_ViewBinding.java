/*
 * Connects ContactFragment's fields to views in the inflated layout and routes clicks on the
 * chat-group text view to onClick; unbind reverses both. Each required-view lookup fails with an
 * error naming the field when its id is missing from the layout.
 */
package cn.com.velveno.im.contact;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.velveno.im.R;

public class ContactFragment_ViewBinding implements Unbinder {
  private ContactFragment target;

  /**
   * Kept so that unbind can detach the click listener attached in the constructor.
   */
  private View view2131493234;

  @UiThread
  public ContactFragment_ViewBinding(final ContactFragment target, View source) {
    this.target = target;

    View view;
    target.mRcvContact = Utils.findRequiredViewAsType(source, R.id.rcv_contact, "field 'mRcvContact'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_chat_group, "field 'tvChatGroup' and method 'onClick'");
    target.tvChatGroup = Utils.castView(view, R.id.tv_chat_group, "field 'tvChatGroup'", TextView.class);
    view2131493234 = view;
    // Clicks pass through a debouncing listener before reaching target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.vChatGroupLine = Utils.findRequiredView(source, R.id.v_chat_group_line, "field 'vChatGroupLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactFragment target = this.target;
    // A second unbind throws rather than clearing fields that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcvContact = null;
    target.tvChatGroup = null;
    target.vChatGroupLine = null;

    view2131493234.setOnClickListener(null);
    view2131493234 = null;
  }
}
