/*
 * Binds CreateTopicActivity's title bar and topic list by id into its fields, and clears both
 * fields again on unbind.
 */
package com.syrorel.educationcloud.ui.test;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrorel.educationcloud.R;

public class CreateTopicActivity_ViewBinding implements Unbinder {
  private CreateTopicActivity target;

  @UiThread
  public CreateTopicActivity_ViewBinding(CreateTopicActivity target) {
    // The one-argument form looks the views up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateTopicActivity_ViewBinding(CreateTopicActivity target, View source) {
    this.target = target;

    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.mRcvCreate = Utils.findRequiredViewAsType(source, R.id.rcv_create_topic, "field 'mRcvCreate'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateTopicActivity target = this.target;
    // A second unbind throws, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlTitle = null;
    target.mRcvCreate = null;
  }
}
