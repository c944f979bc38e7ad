/*
 * Butter Knife binding that looks up six views by id under a root view and assigns them to the
 * activity's fields; unbind sets the same six fields back to null. findRequiredViewAsType throws
 * when a view is missing or of the wrong type, naming the field in the message.
 */
package com.syrorel.educationcloud.ui.listening;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrorel.educationcloud.R;

public class ListeningPageActivity_ViewBinding implements Unbinder {
  private ListeningPageActivity target;

  @UiThread
  public ListeningPageActivity_ViewBinding(ListeningPageActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ListeningPageActivity_ViewBinding(ListeningPageActivity target, View source) {
    this.target = target;

    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.ivCheck, "field 'ivCheck'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rcvMoreRes = Utils.findRequiredViewAsType(source, R.id.rcvMoreRes, "field 'rcvMoreRes'", RecyclerView.class);
    target.layoutCheck = Utils.findRequiredViewAsType(source, R.id.layoutCheck, "field 'layoutCheck'", LinearLayout.class);
    target.mLlRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'mLlRight'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListeningPageActivity target = this.target;
    // A second unbind throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlTitle = null;
    target.ivCheck = null;
    target.tvTitle = null;
    target.rcvMoreRes = null;
    target.layoutCheck = null;
    target.mLlRight = null;
  }
}
