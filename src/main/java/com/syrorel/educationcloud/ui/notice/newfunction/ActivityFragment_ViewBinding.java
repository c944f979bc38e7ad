package com.syrorel.educationcloud.ui.notice.newfunction;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrorel.educationcloud.R;

/**
 * Binds the fragment's views and tab click handlers. unbind may run once only, and it clears every
 * field set here.
 */
public class ActivityFragment_ViewBinding implements Unbinder {
    private ActivityFragment target;

    private View allView;

    private View joinView;

    @UiThread
    public ActivityFragment_ViewBinding(final ActivityFragment target, View source) {
        this.target = target;

        target.mTvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'mTvAll'", TextView.class);
        target.mTvAllLine = Utils.findRequiredViewAsType(source, R.id.tv_all_line, "field 'mTvAllLine'", TextView.class);
        target.mTvJoin = Utils.findRequiredViewAsType(source, R.id.tv_join, "field 'mTvJoin'", TextView.class);
        target.mTvJoinLine = Utils.findRequiredViewAsType(source, R.id.tv_join_line, "field 'mTvJoinLine'", TextView.class);
        target.mRcvNotice = Utils.findRequiredViewAsType(source, R.id.rcv_notice, "field 'mRcvNotice'", RecyclerView.class);
        target.mSrlNotice = Utils.findRequiredViewAsType(source, R.id.srl_notice, "field 'mSrlNotice'", SwipeRefreshLayout.class);

        View view;
        view = Utils.findRequiredView(source, R.id.ll_all, "method 'onClick'");
        allView = view;
        // Debounced, so rapid repeated taps on a tab reach onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_join, "method 'onClick'");
        joinView = view;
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
        ActivityFragment target = this.target;
        // A second unbind throws instead of clearing the fields twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvAll = null;
        target.mTvAllLine = null;
        target.mTvJoin = null;
        target.mTvJoinLine = null;
        target.mRcvNotice = null;
        target.mSrlNotice = null;

        // Listeners are detached so the views no longer reference the fragment.
        allView.setOnClickListener(null);
        allView = null;
        joinView.setOnClickListener(null);
        joinView = null;
    }
}
