/*
 * Binds the title bar and content container of PaperHomeworkActivity to its two view fields and
 * clears them again. Construction looks up each view by id and assigns it straight to the
 * activity's field, so the layout must contain both ids with matching view types. unbind nulls the
 * same fields and may run only once per binding.
 */
package com.syrorel.educationcloud.ui.homework;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrorel.educationcloud.R;

public class PaperHomeworkActivity_ViewBinding implements Unbinder {
    private PaperHomeworkActivity target;

    @UiThread
    public PaperHomeworkActivity_ViewBinding(PaperHomeworkActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PaperHomeworkActivity_ViewBinding(PaperHomeworkActivity target, View source) {
        this.target = target;

        target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
        target.mFlContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'mFlContent'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PaperHomeworkActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRlTitle = null;
        target.mFlContent = null;
    }
}
