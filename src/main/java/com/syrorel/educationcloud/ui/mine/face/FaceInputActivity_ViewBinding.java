/*
 * Fills the activity's view fields from its layout, routes clicks on the five buttons to its
 * onClick, and undoes all of this in unbind. Each required lookup throws at bind time if its id is
 * missing or the view has the wrong type. Every click listener is debounced. unbind may be called
 * only once: it clears the fields and detaches the listeners through the view references it kept.
 */
package com.syrorel.educationcloud.ui.mine.face;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.view.LabelImageView;

public class FaceInputActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first in unbind, so that a second unbind call throws.
   */
  private FaceInputActivity target;

  /**
   * Button views are kept so unbind can remove their listeners even after the activity's own
   * fields are nulled.
   */
  private View viewBtnFace;

  private View viewBtnUpload;

  private View viewBtnRemake;

  private View viewBtnCancel;

  private View viewBtnInputAgain;

  @UiThread
  public FaceInputActivity_ViewBinding(FaceInputActivity target) {
    // Uses the window's decor view as the root for every lookup, so the layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaceInputActivity_ViewBinding(final FaceInputActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field if the id is not found or
    // the view cannot be cast.
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.mLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'mLeft'", LinearLayout.class);
    target.mContentFirst = Utils.findRequiredViewAsType(source, R.id.tv_face_content, "field 'mContentFirst'", TextView.class);
    target.mFirstFace = Utils.findRequiredViewAsType(source, R.id.img_first_face, "field 'mFirstFace'", LabelImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_face, "field 'mBtnFace' and method 'onClick'");
    target.mBtnFace = Utils.castView(view, R.id.btn_face, "field 'mBtnFace'", TextView.class);
    viewBtnFace = view;
    // A DebouncingOnClickListener drops a click that arrives before the reset posted after the
    // previous click has run, so rapid taps call onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLlUpload = Utils.findRequiredViewAsType(source, R.id.ll_upload, "field 'mLlUpload'", LinearLayout.class);
    target.mContentSecond = Utils.findRequiredViewAsType(source, R.id.tv_face_content_second, "field 'mContentSecond'", TextView.class);
    target.mRlSecond = Utils.findRequiredViewAsType(source, R.id.rl_second, "field 'mRlSecond'", RelativeLayout.class);
    target.mSecondFace = Utils.findRequiredViewAsType(source, R.id.img_second_face, "field 'mSecondFace'", LabelImageView.class);
    target.mLlAgain = Utils.findRequiredViewAsType(source, R.id.ll_again, "field 'mLlAgain'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_upload, "field 'mBtUpload' and method 'onClick'");
    target.mBtUpload = Utils.castView(view, R.id.btn_upload, "field 'mBtUpload'", TextView.class);
    viewBtnUpload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The remake, cancel and input-again buttons get no field; they only need a listener.
    view = Utils.findRequiredView(source, R.id.btn_remake, "method 'onClick'");
    viewBtnRemake = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
    viewBtnCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_inputagain, "method 'onClick'");
    viewBtnInputAgain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FaceInputActivity target = this.target;
    // A second unbind finds the target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlTitle = null;
    target.mLeft = null;
    target.mContentFirst = null;
    target.mFirstFace = null;
    target.mBtnFace = null;
    target.mLlUpload = null;
    target.mContentSecond = null;
    target.mRlSecond = null;
    target.mSecondFace = null;
    target.mLlAgain = null;
    target.mBtUpload = null;

    // Detaching the listeners releases the anonymous classes that hold the activity as their final
    // target.
    viewBtnFace.setOnClickListener(null);
    viewBtnFace = null;
    viewBtnUpload.setOnClickListener(null);
    viewBtnUpload = null;
    viewBtnRemake.setOnClickListener(null);
    viewBtnRemake = null;
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
    viewBtnInputAgain.setOnClickListener(null);
    viewBtnInputAgain = null;
  }
}
