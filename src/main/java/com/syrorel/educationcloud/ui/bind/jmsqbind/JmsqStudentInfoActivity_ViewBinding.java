/*
 * Connects JmsqStudentInfoActivity's title, grid and name fields to views found in its layout, and
 * sends bt_submit clicks to its onClick through a debouncing listener. unbind clears those fields
 * and the click listener, and it may run only once.
 */
package com.syrorel.educationcloud.ui.bind.jmsqbind;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrorel.educationcloud.R;

public class JmsqStudentInfoActivity_ViewBinding implements Unbinder {
  private JmsqStudentInfoActivity target;

  /**
   * Keeps the submit button so that unbind can detach its listener.
   */
  private View view7f090060;

  @UiThread
  public JmsqStudentInfoActivity_ViewBinding(JmsqStudentInfoActivity target) {
    // The one-argument constructor searches the whole window decor view for the bound ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JmsqStudentInfoActivity_ViewBinding(final JmsqStudentInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, so a layout change
    // shows up when binding runs.
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.mRcyIdentity = Utils.findRequiredViewAsType(source, R.id.rcv_identity, "field 'mRcyIdentity'", RecyclerView.class);
    target.mEdtName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'mEdtName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_submit, "method 'onClick'");
    view7f090060 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JmsqStudentInfoActivity target = this.target;
    // The first unbind sets target to null, so a second call throws here instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlTitle = null;
    target.mRcyIdentity = null;
    target.mEdtName = null;

    view7f090060.setOnClickListener(null);
    view7f090060 = null;
  }
}
