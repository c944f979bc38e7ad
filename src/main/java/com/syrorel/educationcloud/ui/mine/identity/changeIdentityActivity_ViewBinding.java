/*
 * Binds the change-identity screen's title bar, current-identity label and grid to the activity's
 * fields and routes submit-button clicks to its onClick. unbind undoes all of it.
 */
package com.syrorel.educationcloud.ui.mine.identity;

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

public class changeIdentityActivity_ViewBinding implements Unbinder {
  private changeIdentityActivity target;

  /**
   * Kept so that unbind can detach the click listener from the submit button.
   */
  private View viewSource;

  @UiThread
  public changeIdentityActivity_ViewBinding(changeIdentityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public changeIdentityActivity_ViewBinding(changeIdentityActivity target, View source) {
    this.target = target;

    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.mTvCurrent = Utils.findRequiredViewAsType(source, R.id.tv_current_identity, "field 'mTvCurrent'", TextView.class);
    target.mRcyIdentity = Utils.findRequiredViewAsType(source, R.id.rcv_change_identity, "field 'mRcyIdentity'", RecyclerView.class);
    // The message names the handler method, so a layout without the submit button fails at bind
    // time.
    viewSource = Utils.findRequiredView(source, R.id.bt_submit, "method 'onClick'");
    // The debouncing listener drops rapid repeat clicks before they reach the activity, on top of
    // the activity's own double-click check.
    viewSource.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    changeIdentityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlTitle = null;
    target.mTvCurrent = null;
    target.mRcyIdentity = null;

    // Removes the listener so the button no longer refers to the activity after unbind.
    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
