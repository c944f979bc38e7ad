/*
 * Binds and unbinds the fragment's progress bar field: the constructor finds the view by id in the
 * source view, and unbind clears the field once.
 */
package cn.com.velveno.core.progressweb;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.velveno.core.R;

public class ProgressWebFragment_ViewBinding implements Unbinder {
  private ProgressWebFragment target;

  @UiThread
  public ProgressWebFragment_ViewBinding(ProgressWebFragment target, View source) {
    this.target = target;

    // Throws if the id is absent or is not a ProgressBar.
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.pb_web_view, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProgressWebFragment target = this.target;
    // Calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
  }
}
