/*
 * Binds the status screen's views into its fields and wires up the submit button. Each required
 * view is looked up in the source view and cast, and the submit click goes through a debouncing
 * listener to the activity's onClick. unbind clears those fields and the click listener, and a
 * second call throws IllegalStateException.
 */
package com.syrorel.educationcloud.ui.chat.complaint;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrorel.educationcloud.R;

public class ChatComplaintStatusActivity_ViewBinding implements Unbinder {
  private ChatComplaintStatusActivity target;

  private View tvSubmitView;

  @UiThread
  public ChatComplaintStatusActivity_ViewBinding(ChatComplaintStatusActivity target) {
    // Uses the window's decor view as the root when searching for views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatComplaintStatusActivity_ViewBinding(final ChatComplaintStatusActivity target,
      View source) {
    this.target = target;

    View view;
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClick'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    tvSubmitView = view;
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
    ChatComplaintStatusActivity target = this.target;
    // A cleared target marks the binding as already released, so unbinding twice fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlTitle = null;
    target.iv_img = null;
    target.tv_status = null;
    target.tv_tips = null;
    target.tv_submit = null;

    // The listener is removed so the button no longer holds a reference back to the activity.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
