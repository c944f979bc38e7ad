/*
 * Binds the complaint form's title bar, heading text, picture grid and reason editor to the
 * activity's fields, and sends submit-button clicks to its onClick. A lookup fails fast, with a
 * message naming the field or method, if a view is missing or has the wrong type. unbind clears
 * the fields and detaches the click listener, and it may run only once.
 */
package com.syrorel.educationcloud.ui.chat.complaint;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.widget.CusNumEditText;

public class ChatComplaintDetailActivity_ViewBinding implements Unbinder {
  private ChatComplaintDetailActivity target;

  /**
   * Kept so unbind can remove the listener from the submit button.
   */
  private View btSubmitView;

  @UiThread
  public ChatComplaintDetailActivity_ViewBinding(ChatComplaintDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatComplaintDetailActivity_ViewBinding(final ChatComplaintDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.tv_title_reason = Utils.findRequiredViewAsType(source, R.id.tv_title_reason, "field 'tv_title_reason'", TextView.class);
    target.mRcyPic = Utils.findRequiredViewAsType(source, R.id.rcv_pic, "field 'mRcyPic'", RecyclerView.class);
    target.ed_reason = Utils.findRequiredViewAsType(source, R.id.ed_reason, "field 'ed_reason'", CusNumEditText.class);
    view = Utils.findRequiredView(source, R.id.bt_submit, "method 'onClick'");
    btSubmitView = view;
    // Butter Knife's debouncing listener ignores clicks that arrive in quick succession before
    // forwarding to onClick, which adds its own 3000 ms guard.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatComplaintDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlTitle = null;
    target.tv_title_reason = null;
    target.mRcyPic = null;
    target.ed_reason = null;

    // Detaching the listener stops the button from calling into the activity after unbind.
    btSubmitView.setOnClickListener(null);
    btSubmitView = null;
  }
}
