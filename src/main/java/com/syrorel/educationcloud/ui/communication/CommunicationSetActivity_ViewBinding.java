/*
 * Butter Knife binding for the contact list screen. The constructor finds required views in the
 * given source, or in the window's decor view by default, and stores them in the activity's
 * fields. It also wires the no-data panel's clicks to onClick through a debouncing listener.
 * unbind clears those fields and the listener, and may run only once.
 */
package com.syrorel.educationcloud.ui.communication;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrorel.educationcloud.R;

public class CommunicationSetActivity_ViewBinding implements Unbinder {
  private CommunicationSetActivity target;

  /**
   * Kept so unbind can detach the click listener from the no-data panel.
   */
  private View view7f090234;

  @UiThread
  public CommunicationSetActivity_ViewBinding(CommunicationSetActivity target) {
    // Without an explicit source, views are searched in the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunicationSetActivity_ViewBinding(final CommunicationSetActivity target, View source
  ) {
    this.target = target;

    View view;
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.mRcvCommunicationSet = Utils.findRequiredViewAsType(source, R.id.rcv_communication_set, "field 'mRcvCommunicationSet'", RecyclerView.class);
    // One view serves both the mRlNodata field and the onClick method, so it is found once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.no_data_info, "field 'mRlNodata' and method 'onClick'");
    target.mRlNodata = Utils.castView(view, R.id.no_data_info, "field 'mRlNodata'", RelativeLayout.class);
    view7f090234 = view;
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
    CommunicationSetActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws IllegalStateException.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mRlTitle = null;
    target.mRcvCommunicationSet = null;
    target.mRlNodata = null;

    view7f090234.setOnClickListener(null);
    view7f090234 = null;
  }
}
