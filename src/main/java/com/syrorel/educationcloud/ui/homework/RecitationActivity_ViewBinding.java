package com.syrorel.educationcloud.ui.homework;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrorel.educationcloud.R;

public class RecitationActivity_ViewBinding implements Unbinder {
  private RecitationActivity target;

  @UiThread
  public RecitationActivity_ViewBinding(RecitationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecitationActivity_ViewBinding(RecitationActivity target, View source) {
    this.target = target;

    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecitationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlTitle = null;
  }
}
