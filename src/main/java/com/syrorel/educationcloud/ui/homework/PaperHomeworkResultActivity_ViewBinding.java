/*
 * Binds the result screen's title bar and homework list onto the activity's fields, and clears
 * them again through ButterKnife's Unbinder contract.
 */
package com.syrorel.educationcloud.ui.homework;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrorel.educationcloud.R;

public class PaperHomeworkResultActivity_ViewBinding implements Unbinder {
    private PaperHomeworkResultActivity target;

    @UiThread
    public PaperHomeworkResultActivity_ViewBinding(PaperHomeworkResultActivity target) {
        // The window's decor view is the lookup root, so the activity's layout must already be set
        // before this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PaperHomeworkResultActivity_ViewBinding(PaperHomeworkResultActivity target, View source) {
        this.target = target;

        target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
        target.mRcvHomeworkDetail = Utils.findRequiredViewAsType(source, R.id.rcv_homework_detail, "field 'mRcvHomeworkDetail'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PaperHomeworkResultActivity target = this.target;
        // A second unbind call throws here, because target was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRlTitle = null;
        target.mRcvHomeworkDetail = null;
    }
}
