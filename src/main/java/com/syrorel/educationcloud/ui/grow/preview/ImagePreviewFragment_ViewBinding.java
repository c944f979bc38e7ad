/*
 * Connects ImagePreviewFragment's list and indicator fields to views found under a root view, and
 * nulls them again on unbind. The constructor needs the inflated layout, and unbind may run once.
 */
package com.syrorel.educationcloud.ui.grow.preview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrorel.educationcloud.R;

public class ImagePreviewFragment_ViewBinding implements Unbinder {
    private ImagePreviewFragment target;

    @UiThread
    public ImagePreviewFragment_ViewBinding(ImagePreviewFragment target, View source) {
        this.target = target;

        // Throws if the id is missing or the view has another type; the quoted field name appears
        // in that error message.
        target.mRcvImagePreview = Utils.findRequiredViewAsType(source, R.id.rcv_image_preview, "field 'mRcvImagePreview'", PreviewRecyclerView.class);
        target.mTvIndicator = Utils.findRequiredViewAsType(source, R.id.tv_indicator, "field 'mTvIndicator'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ImagePreviewFragment target = this.target;
        // A second unbind fails here because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRcvImagePreview = null;
        target.mTvIndicator = null;
    }
}
