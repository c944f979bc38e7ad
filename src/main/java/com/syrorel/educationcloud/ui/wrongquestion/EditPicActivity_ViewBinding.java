/*
 * Binds EditPicActivity's four @BindView fields to views under a root view and clears them again
 * on unbind. The one-argument constructor uses the window's decor view as that root.
 * findRequiredViewAsType fails when an id is missing or has the wrong type, and its message names
 * the field.
 */
package com.syrorel.educationcloud.ui.wrongquestion;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.edmodo.cropper.CropImageView;
import com.syrorel.educationcloud.R;

public class EditPicActivity_ViewBinding implements Unbinder {
  private EditPicActivity target;

  @UiThread
  public EditPicActivity_ViewBinding(EditPicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditPicActivity_ViewBinding(EditPicActivity target, View source) {
    this.target = target;

    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.mCropImageView = Utils.findRequiredViewAsType(source, R.id.CropImageView, "field 'mCropImageView'", CropImageView.class);
    target.mOk = Utils.findRequiredViewAsType(source, R.id.btn_editpic_ok, "field 'mOk'", ImageView.class);
    target.mRotate = Utils.findRequiredViewAsType(source, R.id.btn_editpic_rotate, "field 'mRotate'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditPicActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlTitle = null;
    target.mCropImageView = null;
    target.mOk = null;
    target.mRotate = null;
  }
}
