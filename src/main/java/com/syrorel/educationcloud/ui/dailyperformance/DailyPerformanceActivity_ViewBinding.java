/*
 * Connects DailyPerformanceActivity to its layout through ButterKnife. The constructor looks up
 * each view the activity needs, stores it in the activity's fields, and sends taps on the left and
 * right arrow images to the activity's onClick. It must run on the UI thread after the layout is
 * in place, because a missing view or a view of the wrong type makes the lookup throw. unbind()
 * reverses the work: it clears the fields and detaches the click listeners, and it may be called
 * only once.
 */
package com.syrorel.educationcloud.ui.dailyperformance;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrorel.educationcloud.R;

/**
 * Acts as the Unbinder for one activity instance; it is usable only while target is non-null.
 */
public class DailyPerformanceActivity_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind, so a null value marks the binding as released.
     */
    private DailyPerformanceActivity target;

    /**
     * The two clickable views are kept here only so that unbind can detach their listeners.
     */
    private View mLeftView;
    private View mRightView;

    @UiThread
    public DailyPerformanceActivity_ViewBinding(DailyPerformanceActivity target) {
        // The window's decor view is the search root, so every id is found anywhere in the
        // activity's view tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DailyPerformanceActivity_ViewBinding(final DailyPerformanceActivity target, View source) {
        this.target = target;

        // The quoted text only labels the error that is thrown when the id is missing or the view
        // is not the expected class.
        target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
        target.mRlNoData = Utils.findRequiredViewAsType(source, R.id.no_data_info, "field 'mRlNoData'", RelativeLayout.class);
        target.mDate = Utils.findRequiredViewAsType(source, R.id.tv_daily_performmance_date, "field 'mDate'", TextView.class);
        target.mScore = Utils.findRequiredViewAsType(source, R.id.tv_daily_performmance_score, "field 'mScore'", TextView.class);
        target.mAdd = Utils.findRequiredViewAsType(source, R.id.tv_daily_performmance_add, "field 'mAdd'", TextView.class);
        target.mSubtraction = Utils.findRequiredViewAsType(source, R.id.tv_daily_performmance_subtraction, "field 'mSubtraction'", TextView.class);
        View view;
        // The lookup and the cast are done as separate steps because the same View object also
        // needs a click listener below.
        view = Utils.findRequiredView(source, R.id.iv_daily_performmance_left, "field 'mLeft' and method 'onClick'");
        target.mLeft = Utils.castView(view, R.id.iv_daily_performmance_left, "field 'mLeft'", ImageView.class);
        mLeftView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread's next pass, so a
        // rapid double tap fires onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Both arrows call the same onClick, so the activity must tell them apart by the
                // id of v.
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_daily_performmance_right, "field 'mRight' and method 'onClick'");
        target.mRight = Utils.castView(view, R.id.iv_daily_performmance_right, "field 'mRight'", ImageView.class);
        mRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mRCvDetail = Utils.findRequiredViewAsType(source, R.id.rcv_daily_performmance, "field 'mRCvDetail'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DailyPerformanceActivity target = this.target;
        // A second call to unbind fails here instead of clearing fields a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from holding on to views after unbind.
        target.mRlTitle = null;
        target.mRlNoData = null;
        target.mDate = null;
        target.mScore = null;
        target.mAdd = null;
        target.mSubtraction = null;
        target.mLeft = null;
        target.mRight = null;
        target.mRCvDetail = null;

        // Detaching the listeners removes the views' references to the anonymous listeners, which
        // hold the activity.
        mLeftView.setOnClickListener(null);
        mLeftView = null;
        mRightView.setOnClickListener(null);
        mRightView = null;
    }
}
