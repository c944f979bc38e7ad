/*
 * Looks up the name label, value label and clickable row of one attribute item by id and stores
 * them in the holder's fields; unbind sets them back to null.
 */
package com.syrorel.educationcloud.ui.test;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrorel.educationcloud.R;

public class CreateTopicAdapter$AttributesView_ViewBinding implements Unbinder {
  private CreateTopicAdapter.AttributesView target;

  @UiThread
  public CreateTopicAdapter$AttributesView_ViewBinding(CreateTopicAdapter.AttributesView target,
      View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of another class fails at bind time with
    // a message naming the field.
    target.tv_attributes_name = Utils.findRequiredViewAsType(source, R.id.tv_attributes_name, "field 'tv_attributes_name'", TextView.class);
    target.tv_attributes_value = Utils.findRequiredViewAsType(source, R.id.tv_attributes_value, "field 'tv_attributes_value'", TextView.class);
    target.rl_attributes = Utils.findRequiredViewAsType(source, R.id.rl_attributes, "field 'rl_attributes'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateTopicAdapter.AttributesView target = this.target;
    // Unbinding twice throws rather than silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_attributes_name = null;
    target.tv_attributes_value = null;
    target.rl_attributes = null;
  }
}
