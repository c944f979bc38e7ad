/*
 * Finds the title layout, swipe-refresh layout and RecyclerView in ScoreActivity's view tree and
 * assigns them to its fields, failing if any is absent. unbind sets those fields to null and may
 * be called only once.
 */
package com.syrorel.educationcloud.ui.score;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrorel.educationcloud.R;

public class ScoreActivity_ViewBinding implements Unbinder {
  private ScoreActivity target;

  @UiThread
  public ScoreActivity_ViewBinding(ScoreActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScoreActivity_ViewBinding(ScoreActivity target, View source) {
    this.target = target;

    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.mSrlScore = Utils.findRequiredViewAsType(source, R.id.srl_score, "field 'mSrlScore'", SwipeRefreshLayout.class);
    target.mRcvScore = Utils.findRequiredViewAsType(source, R.id.rcv_score, "field 'mRcvScore'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScoreActivity target = this.target;
    // Throws if the bindings were already cleared by an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlTitle = null;
    target.mSrlScore = null;
    target.mRcvScore = null;
  }
}
