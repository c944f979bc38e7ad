/*
 * Binds QrCodeActivity's annotated fields to the views in its layout and clears them again on
 * unbind, following ButterKnife's Unbinder contract.
 */
package com.syrorel.educationcloud.ui.qrcode;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrorel.educationcloud.R;

public class QrCodeActivity_ViewBinding implements Unbinder {
  private QrCodeActivity target;

  @UiThread
  public QrCodeActivity_ViewBinding(QrCodeActivity target) {
    // With no source view given, lookups search the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QrCodeActivity_ViewBinding(QrCodeActivity target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the field's type; a missing id makes
    // findRequiredViewAsType throw, with the quoted field name in its message.
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.mAppCode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode_app, "field 'mAppCode'", ImageView.class);
    target.mStudentCode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode_student, "field 'mStudentCode'", ImageView.class);
    target.mTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTips'", TextView.class);
    target.mTvStudentInfo = Utils.findRequiredViewAsType(source, R.id.tv_qrcode_student, "field 'mTvStudentInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is nulled before the fields, so a second unbind call finds null and throws instead of
    // clearing twice.
    QrCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlTitle = null;
    target.mAppCode = null;
    target.mStudentCode = null;
    target.mTips = null;
    target.mTvStudentInfo = null;
  }
}
