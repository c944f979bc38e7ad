/*
 * Finds NoticeFragment's RecyclerView and SwipeRefreshLayout in the inflated layout, assigns them
 * to its fields, and clears them again on unbind.
 */
package com.syrorel.educationcloud.ui.notice.newfunction;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrorel.educationcloud.R;

public class NoticeFragment_ViewBinding implements Unbinder {
    private NoticeFragment target;

    @UiThread
    public NoticeFragment_ViewBinding(NoticeFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing or the view has another type, and
        // names the field in the error.
        target.mRcvNotice = Utils.findRequiredViewAsType(source, R.id.rcv_notice, "field 'mRcvNotice'", RecyclerView.class);
        target.mSrlNotice = Utils.findRequiredViewAsType(source, R.id.srl_notice, "field 'mSrlNotice'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NoticeFragment target = this.target;
        // A second unbind throws, because target is set to null on the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRcvNotice = null;
        target.mSrlNotice = null;
    }
}
