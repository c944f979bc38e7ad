/*
 * Binds GrowSearchMoreActivity's title bar, swipe-refresh layout and list to views found by id,
 * and clears them in unbind. No click listeners are attached here, so unbinding only nulls the
 * three fields.
 */
package com.syrorel.educationcloud.ui.grow;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrorel.educationcloud.R;

public class GrowSearchMoreActivity_ViewBinding implements Unbinder {
    private GrowSearchMoreActivity target;

    @UiThread
    public GrowSearchMoreActivity_ViewBinding(GrowSearchMoreActivity target) {
        // Looks up views from the window's decor view, so the layout must already be set; a
        // missing required id fails the lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GrowSearchMoreActivity_ViewBinding(GrowSearchMoreActivity target, View source) {
        this.target = target;

        target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
        target.mSrlMore = Utils.findRequiredViewAsType(source, R.id.srl_more, "field 'mSrlMore'", SwipeRefreshLayout.class);
        target.mRcvMore = Utils.findRequiredViewAsType(source, R.id.rcv_more, "field 'mRcvMore'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GrowSearchMoreActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before the fields means a repeated unbind throws at the check above
        // instead of running again.
        this.target = null;

        target.mRlTitle = null;
        target.mSrlMore = null;
        target.mRcvMore = null;
    }
}
