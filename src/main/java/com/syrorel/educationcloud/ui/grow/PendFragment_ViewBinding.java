/*
 * Fills PendFragment's two view fields. The constructor looks up the swipe layout and the list by
 * id in the given root view and casts them, and fails if either is missing or has another type.
 * unbind clears both fields and drops the target, so it may run only once; a second call throws
 * IllegalStateException.
 */
package com.syrorel.educationcloud.ui.grow;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrorel.educationcloud.R;

public class PendFragment_ViewBinding implements Unbinder {
    private PendFragment target;

    @UiThread
    public PendFragment_ViewBinding(PendFragment target, View source) {
        this.target = target;

        target.mSrlPend = Utils.findRequiredViewAsType(source, R.id.srl_pend, "field 'mSrlPend'", SwipeRefreshLayout.class);
        target.mRcvPendList = Utils.findRequiredViewAsType(source, R.id.rcv_pend, "field 'mRcvPendList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PendFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSrlPend = null;
        target.mRcvPendList = null;
    }
}
