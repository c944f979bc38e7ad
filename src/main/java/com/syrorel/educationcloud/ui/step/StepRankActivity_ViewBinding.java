/*
 * Binds the step-ranking screen's views to the activity's fields and clears them again on unbind.
 * The one-argument constructor uses the window's decor view as the root to search. The
 * two-argument constructor looks up each view by id. unbind nulls the same seven fields and can
 * only run once per binding.
 */
package com.syrorel.educationcloud.ui.step;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.velveno.core.views.CircleImageView;

import com.syrorel.educationcloud.R;

public class StepRankActivity_ViewBinding implements Unbinder {
  private StepRankActivity target;

  @UiThread
  public StepRankActivity_ViewBinding(StepRankActivity target) {
    // Delegates with the full window decor view so every id in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StepRankActivity_ViewBinding(StepRankActivity target, View source) {
    this.target = target;

    // A missing view or one of a different class throws at bind time; the quoted field name only
    // labels that error.
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.mRcvStepRank = Utils.findRequiredViewAsType(source, R.id.rcv_step_rank, "field 'mRcvStepRank'", RecyclerView.class);
    target.iv_rank = Utils.findRequiredViewAsType(source, R.id.iv_rank, "field 'iv_rank'", ImageView.class);
    target.tv_rank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tv_rank'", TextView.class);
    target.mCivAvatar = Utils.findRequiredViewAsType(source, R.id.civ_avatar, "field 'mCivAvatar'", CircleImageView.class);
    target.tv_student_name = Utils.findRequiredViewAsType(source, R.id.tv_student_name, "field 'tv_student_name'", TextView.class);
    target.tv_step_num = Utils.findRequiredViewAsType(source, R.id.tv_step_num, "field 'tv_step_num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StepRankActivity target = this.target;
    // A second unbind call fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so the binding holds no reference to the activity
    // after unbinding.
    this.target = null;

    target.mRlTitle = null;
    target.mRcvStepRank = null;
    target.iv_rank = null;
    target.tv_rank = null;
    target.mCivAvatar = null;
    target.tv_student_name = null;
    target.tv_step_num = null;
  }
}
