/*
 * Butter Knife binding for the add/edit screen. The constructor finds six required views and
 * assigns them to the activity: the title container, title text, mLlRight, the two input fields
 * and the switch. The save button is not stored on the activity. It is looked up only to attach a
 * debouncing listener that forwards to onClick, and a reference to it is kept here for unbinding.
 * unbind clears the six fields and the listener, and a second call throws.
 */
package com.syrorel.educationcloud.ui.schoolcard.communication;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrorel.educationcloud.R;

public class CommunicationAddActivity_ViewBinding implements Unbinder {
  private CommunicationAddActivity target;

  /**
   * Reference to the save button, kept only so unbind can detach its listener.
   */
  private View view7f0903ab;

  @UiThread
  public CommunicationAddActivity_ViewBinding(CommunicationAddActivity target) {
    // Without an explicit source, views are searched in the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunicationAddActivity_ViewBinding(final CommunicationAddActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails at bind time if the layout lacks the id or the view has another type.
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mLlRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'mLlRight'", LinearLayout.class);
    target.mEtCommunicationName = Utils.findRequiredViewAsType(source, R.id.et_communication_name, "field 'mEtCommunicationName'", EditText.class);
    target.mEtCommunicationPhone = Utils.findRequiredViewAsType(source, R.id.et_communication_phone, "field 'mEtCommunicationPhone'", EditText.class);
    target.mSwitch = Utils.findRequiredViewAsType(source, R.id.sw_communication_emergency, "field 'mSwitch'", Switch.class);
    // Found only for its click handler; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.tv_communication_save, "method 'onClick'");
    view7f0903ab = view;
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
    CommunicationAddActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws IllegalStateException.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mRlTitle = null;
    target.mTitle = null;
    target.mLlRight = null;
    target.mEtCommunicationName = null;
    target.mEtCommunicationPhone = null;
    target.mSwitch = null;

    // Detaching the listener drops the save button's reference to the activity.
    view7f0903ab.setOnClickListener(null);
    view7f0903ab = null;
  }
}
