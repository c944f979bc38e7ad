/*
 * Binds the activity's three view fields to layout views by id. It fails if a required view is
 * missing or has the wrong type, and it clears the fields on unbind.
 */
package com.syrorel.educationcloud.ui.schoolcard.disablemode;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrorel.educationcloud.R;

public class DisableModeActivity_ViewBinding implements Unbinder {
  private DisableModeActivity target;

  @UiThread
  public DisableModeActivity_ViewBinding(DisableModeActivity target) {
    // Uses the window's decor view as the root to search for the views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DisableModeActivity_ViewBinding(DisableModeActivity target, View source) {
    this.target = target;

    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.mRcvMode = Utils.findRequiredViewAsType(source, R.id.rcv_disable_mode, "field 'mRcvMode'", RecyclerView.class);
    target.mRlNodata = Utils.findRequiredViewAsType(source, R.id.no_data_info_app, "field 'mRlNodata'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DisableModeActivity target = this.target;
    // Calling unbind a second time throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlTitle = null;
    target.mRcvMode = null;
    target.mRlNodata = null;
  }
}
