package com.syrorel.educationcloud.ui.notice.newfunction;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.syrorel.educationcloud.R;

/**
 * Binds the tab bar, pager and back button. unbind clears them and may run once only.
 */
public class InformationActivity_ViewBinding implements Unbinder {
    private InformationActivity target;

    private View backView;

    @UiThread
    public InformationActivity_ViewBinding(InformationActivity target) {
        // The one-argument form binds against the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InformationActivity_ViewBinding(final InformationActivity target, View source) {
        this.target = target;

        target.mSegment = Utils.findRequiredViewAsType(source, R.id.segmentab, "field 'mSegment'", SegmentTabLayout.class);
        target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        InformationActivity target = this.target;
        // Guard makes a repeated unbind fail with an exception.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mSegment = null;
        target.mViewpager = null;

        // Detaching the listener drops the view's reference back to the activity.
        backView.setOnClickListener(null);
        backView = null;
    }
}
