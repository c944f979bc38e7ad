/*
 * Binds the review screen's title bar and list views to the activity's annotated fields and
 * releases them on unbind.
 */
package com.syrorel.educationcloud.ui.mine.identity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrorel.educationcloud.R;

public class IdentityReviewActivity_ViewBinding implements Unbinder {
  private IdentityReviewActivity target;

  @UiThread
  public IdentityReviewActivity_ViewBinding(IdentityReviewActivity target) {
    // With no source view given, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IdentityReviewActivity_ViewBinding(IdentityReviewActivity target, View source) {
    this.target = target;

    // Required lookups: a missing or wrongly typed view throws, naming the field in the message.
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.mRcvIdentityReview = Utils.findRequiredViewAsType(source, R.id.rcv_identity_review, "field 'mRcvIdentityReview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IdentityReviewActivity target = this.target;
    // A second unbind throws; target is cleared first, so the fields are nulled only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlTitle = null;
    target.mRcvIdentityReview = null;
  }
}
