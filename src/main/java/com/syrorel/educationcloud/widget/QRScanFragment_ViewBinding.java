/*
 * Butter Knife view binder for QRScanFragment: the constructor finds the preview, overlay and tips
 * views by ID in the source view and assigns them to the fragment's fields, failing with an
 * exception that names the field if a view is missing or has the wrong type; unbind clears them.
 */
package com.syrorel.educationcloud.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bertsir.zbar.CameraPreview;
import cn.bertsir.zbar.view.ScanView;

import com.syrorel.educationcloud.R;

public class QRScanFragment_ViewBinding implements Unbinder {
  private QRScanFragment target;

  @UiThread
  public QRScanFragment_ViewBinding(QRScanFragment target, View source) {
    this.target = target;

    target.cp = Utils.findRequiredViewAsType(source, R.id.cp, "field 'cp'", CameraPreview.class);
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", ScanView.class);
    target.mTips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'mTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QRScanFragment target = this.target;
    // Unbinding twice is an error, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cp = null;
    target.sv = null;
    target.mTips = null;
  }
}
