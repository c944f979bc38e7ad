/*
 * Connects ImagePreviewFragment's two view fields to the views with ids rcv_image_preview and
 * tv_indicator inside a given root view, and clears them again on unbind.
 */
package cn.com.velveno.basebusiness.preview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.velveno.basebusiness.R;

public class ImagePreviewFragment_ViewBinding implements Unbinder {
  private ImagePreviewFragment target;

  @UiThread
  public ImagePreviewFragment_ViewBinding(ImagePreviewFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent or its view has another type, so the layout
    // must contain both views.
    target.mRcvImagePreview = Utils.findRequiredViewAsType(source, R.id.rcv_image_preview, "field 'mRcvImagePreview'", PreviewRecyclerView.class);
    target.mTvIndicator = Utils.findRequiredViewAsType(source, R.id.tv_indicator, "field 'mTvIndicator'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImagePreviewFragment target = this.target;
    // Because target is nulled before the fields are cleared, unbind works once only, and a second
    // call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcvImagePreview = null;
    target.mTvIndicator = null;
  }
}
