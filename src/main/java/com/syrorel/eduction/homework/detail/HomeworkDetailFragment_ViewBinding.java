/*
 * Ties HomeworkDetailFragment's RecyclerView field to its view in the layout when binding, and
 * sets the field back to null on unbind.
 */
package com.syrorel.eduction.homework.detail;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrorel.eduction.homework.R;

public class HomeworkDetailFragment_ViewBinding implements Unbinder {
  private HomeworkDetailFragment target;

  @UiThread
  public HomeworkDetailFragment_ViewBinding(HomeworkDetailFragment target, View source) {
    this.target = target;

    // This fails if the id is missing from the layout or is not a RecyclerView.
    target.mRcvHomeworkMissionDetail = Utils.findRequiredViewAsType(source, R.id.rcv_homework_mission_detail, "field 'mRcvHomeworkMissionDetail'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeworkDetailFragment target = this.target;
    // A second unbind throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcvHomeworkMissionDetail = null;
  }
}
