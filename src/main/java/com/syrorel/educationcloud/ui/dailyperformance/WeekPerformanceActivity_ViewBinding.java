/*
 * Connects WeekPerformanceActivity to its layout through ButterKnife. It finds the title bar and
 * the week RecyclerView by id and stores them in the activity's fields; a missing view or a view
 * of the wrong type makes the constructor throw. It must run on the UI thread after the layout is
 * set. unbind clears both fields, and a second call throws.
 */
package com.syrorel.educationcloud.ui.dailyperformance;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrorel.educationcloud.R;

public class WeekPerformanceActivity_ViewBinding implements Unbinder {
    private WeekPerformanceActivity target;

    @UiThread
    public WeekPerformanceActivity_ViewBinding(WeekPerformanceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WeekPerformanceActivity_ViewBinding(WeekPerformanceActivity target, View source) {
        this.target = target;

        target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
        target.mRCvWeek = Utils.findRequiredViewAsType(source, R.id.rcv_week_performmance, "field 'mRCvWeek'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WeekPerformanceActivity target = this.target;
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRlTitle = null;
        target.mRCvWeek = null;
    }
}
