/*
 * Binds the activity's three annotated view fields and its onClick handler to views in its layout,
 * and undoes all of it in unbind. The constructor fills the fields from a given root view, or from
 * the window's decor view. It keeps the clickable view so that unbind can remove that view's
 * listener.
 */
package com.syrorel.educationcloud.ui.schoolcard.communication;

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

public class CommunicationSetActivity_ViewBinding implements Unbinder {
  private CommunicationSetActivity target;

  private View view7f090380;

  @UiThread
  public CommunicationSetActivity_ViewBinding(CommunicationSetActivity target) {
    // Uses the window's decor view as the root to search for the views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunicationSetActivity_ViewBinding(final CommunicationSetActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the view is missing or has a different type.
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.tv_schoolcard_phone = Utils.findRequiredViewAsType(source, R.id.tv_schoolcard_phone, "field 'tv_schoolcard_phone'", TextView.class);
    target.mRcvCommunicationSet = Utils.findRequiredViewAsType(source, R.id.rcv_communication_set, "field 'mRcvCommunicationSet'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_schoolcard_phone, "method 'onClick'");
    view7f090380 = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to the activity's
    // onClick.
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
    // A second unbind call throws because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlTitle = null;
    target.tv_schoolcard_phone = null;
    target.mRcvCommunicationSet = null;

    view7f090380.setOnClickListener(null);
    view7f090380 = null;
  }
}
