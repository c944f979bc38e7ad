/*
 * Looks up the five views MyClassSpaceActivity uses by id inside a source view and assigns each to
 * the activity's matching field, then nulls those fields again in unbind. The one-argument
 * constructor searches the window's decor view, so it only finds the views once the activity's
 * content view has been set. Utils.findRequiredViewAsType fails when a view is missing or has a
 * different type, and it names the field in the error message.
 */
package com.syrorel.educationcloud.ui.grow;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.view.GrowInputView;

public class MyClassSpaceActivity_ViewBinding implements Unbinder {
  private MyClassSpaceActivity target;

  @UiThread
  public MyClassSpaceActivity_ViewBinding(MyClassSpaceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyClassSpaceActivity_ViewBinding(MyClassSpaceActivity target, View source) {
    this.target = target;

    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.mSrlMyClassSpace = Utils.findRequiredViewAsType(source, R.id.srl_myclassspace, "field 'mSrlMyClassSpace'", SwipeRefreshLayout.class);
    target.mRcyMy = Utils.findRequiredViewAsType(source, R.id.rcv_my, "field 'mRcyMy'", RecyclerView.class);
    target.mRcyInputView = Utils.findRequiredViewAsType(source, R.id.civ_grow, "field 'mRcyInputView'", GrowInputView.class);
    target.mDelView = Utils.findRequiredViewAsType(source, R.id.tv_delview, "field 'mDelView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyClassSpaceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so unbind works only once. A second call
    // finds target null and throws IllegalStateException.
    this.target = null;

    target.mRlTitle = null;
    target.mSrlMyClassSpace = null;
    target.mRcyMy = null;
    target.mRcyInputView = null;
    target.mDelView = null;
  }
}
