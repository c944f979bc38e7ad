/*
 * Finds the answer-detail screen's title bar, content frame, question strip and two count text
 * views by id and assigns them to the activity's fields; unbind nulls them again.
 */
package com.syrorel.educationcloud.ui.homework;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrorel.educationcloud.R;

public class PaperHomeworkResultDetailActivity_ViewBinding implements Unbinder {
    private PaperHomeworkResultDetailActivity target;

    @UiThread
    public PaperHomeworkResultDetailActivity_ViewBinding(PaperHomeworkResultDetailActivity target) {
        // Uses the decor view, so the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PaperHomeworkResultDetailActivity_ViewBinding(PaperHomeworkResultDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is absent or its view has another type, so the
        // layout must hold all five views.
        target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
        target.mFlContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'mFlContent'", FrameLayout.class);
        target.mRcvHomeworkDetail = Utils.findRequiredViewAsType(source, R.id.rcv_homework_detail, "field 'mRcvHomeworkDetail'", RecyclerView.class);
        target.mTvRightNumber = Utils.findRequiredViewAsType(source, R.id.tv_right_number, "field 'mTvRightNumber'", TextView.class);
        target.mTvTotalNumber = Utils.findRequiredViewAsType(source, R.id.tv_total_number, "field 'mTvTotalNumber'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PaperHomeworkResultDetailActivity target = this.target;
        // Unbinding twice throws, since target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views.
        target.mRlTitle = null;
        target.mFlContent = null;
        target.mRcvHomeworkDetail = null;
        target.mTvRightNumber = null;
        target.mTvTotalNumber = null;
    }
}
