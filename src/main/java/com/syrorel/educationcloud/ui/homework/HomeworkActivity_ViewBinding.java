/*
 * ButterKnife binding for HomeworkActivity: it finds the title bar, refresh layout and list by id
 * and assigns them to the activity's fields, and unbind clears them again.
 */
package com.syrorel.educationcloud.ui.homework;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrorel.educationcloud.R;

public class HomeworkActivity_ViewBinding implements Unbinder {
  private HomeworkActivity target;

  @UiThread
  public HomeworkActivity_ViewBinding(HomeworkActivity target) {
    // Binding from the activity alone searches its whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeworkActivity_ViewBinding(HomeworkActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or has another type, and names the
    // field in the message.
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.mSrlHomework = Utils.findRequiredViewAsType(source, R.id.srl_homework, "field 'mSrlHomework'", SwipeRefreshLayout.class);
    target.mRcvHomework = Utils.findRequiredViewAsType(source, R.id.rcv_homework, "field 'mRcvHomework'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeworkActivity target = this.target;
    // A second unbind call fails instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlTitle = null;
    target.mSrlHomework = null;
    target.mRcvHomework = null;
  }
}
