/*
 * Looks up each view field of FaceInputActivity by id inside the given root view and assigns it. A
 * required view that is missing or of the wrong type is reported by Utils. The five clickable
 * views each get a debouncing listener that forwards to target.onClick, which branches on the view
 * id. References to those views are kept so unbind can detach the listeners, and unbind may run
 * only once.
 */
package com.syrorel.educationcloud.ui.face;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.view.LabelImageView;

public class FaceInputActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private FaceInputActivity target;

  /**
   * The clickable views are stored only so unbind can remove their listeners.
   */
  private View btnFaceView;

  private View btnUploadView;

  private View btnRemakeView;

  private View btnCancelView;

  private View btnInputAgainView;

  @UiThread
  public FaceInputActivity_ViewBinding(FaceInputActivity target) {
    // Uses the window's decor view as the search root, so it must run after the content view is
    // set or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaceInputActivity_ViewBinding(final FaceInputActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the error raised when the view is missing or has the
    // wrong type.
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.mLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'mLeft'", LinearLayout.class);
    target.mContentFirst = Utils.findRequiredViewAsType(source, R.id.tv_face_content, "field 'mContentFirst'", TextView.class);
    target.mFirstFace = Utils.findRequiredViewAsType(source, R.id.img_first_face, "field 'mFirstFace'", LabelImageView.class);
    // Found and cast in two steps, because the same view serves as both a field and a click
    // source.
    view = Utils.findRequiredView(source, R.id.btn_face, "field 'mBtnFace' and method 'onClick'");
    target.mBtnFace = Utils.castView(view, R.id.btn_face, "field 'mBtnFace'", TextView.class);
    btnFaceView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mLlUpload = Utils.findRequiredViewAsType(source, R.id.ll_upload, "field 'mLlUpload'", LinearLayout.class);
    target.mContentSecond = Utils.findRequiredViewAsType(source, R.id.tv_face_content_second, "field 'mContentSecond'", TextView.class);
    target.mRlSecond = Utils.findRequiredViewAsType(source, R.id.rl_second, "field 'mRlSecond'", RelativeLayout.class);
    target.mSecondFace = Utils.findRequiredViewAsType(source, R.id.img_second_face, "field 'mSecondFace'", LabelImageView.class);
    target.mLlAgain = Utils.findRequiredViewAsType(source, R.id.ll_again, "field 'mLlAgain'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_upload, "field 'mBtUpload' and method 'onClick'");
    target.mBtUpload = Utils.castView(view, R.id.btn_upload, "field 'mBtUpload'", TextView.class);
    btnUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // btn_remake, btn_cancel and btn_inputagain have no field in the activity; only their click
    // listeners are bound.
    view = Utils.findRequiredView(source, R.id.btn_remake, "method 'onClick'");
    btnRemakeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_inputagain, "method 'onClick'");
    btnInputAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FaceInputActivity target = this.target;
    // A second call throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the view fields so the activity holds no views after unbinding.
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

    // Removing the listeners drops the views' references back to the activity through the click
    // handlers.
    btnFaceView.setOnClickListener(null);
    btnFaceView = null;
    btnUploadView.setOnClickListener(null);
    btnUploadView = null;
    btnRemakeView.setOnClickListener(null);
    btnRemakeView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnInputAgainView.setOnClickListener(null);
    btnInputAgainView = null;
  }
}
