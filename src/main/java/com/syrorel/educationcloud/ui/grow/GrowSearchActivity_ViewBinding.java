/*
 * Binds GrowSearchActivity's view fields and click handlers to views found by id in a layout tree,
 * and later unbinds them. The constructor looks up each required view and stores it on the
 * activity. For the two "more" text views and the clear view, it also keeps a reference here so
 * their listeners can be detached later. Every click listener forwards to the activity's single
 * onClick, so the activity must tell the three views apart by the view it receives. unbind clears
 * the activity's fields and the listeners, and a second call throws.
 */
package com.syrorel.educationcloud.ui.grow;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrorel.educationcloud.R;

public class GrowSearchActivity_ViewBinding implements Unbinder {
    private GrowSearchActivity target;

    private View parentMoreClickView;
    private View classSpaceMoreClickView;
    private View clearClickView;

    @UiThread
    public GrowSearchActivity_ViewBinding(GrowSearchActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set before this runs, or the required-view lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GrowSearchActivity_ViewBinding(final GrowSearchActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type; the quoted text
        // names the field, so the error says which binding failed.
        target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
        target.mEdSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEdSearch'", EditText.class);
        target.mRcvParent = Utils.findRequiredViewAsType(source, R.id.rcv_search_parent, "field 'mRcvParent'", RecyclerView.class);
        target.mRcvClassSpace = Utils.findRequiredViewAsType(source, R.id.rcv_search_classspace, "field 'mRcvClassSpace'", RecyclerView.class);
        target.mTvParent = Utils.findRequiredViewAsType(source, R.id.tv_search_parent, "field 'mTvParent'", TextView.class);
        target.mTvClassSpace = Utils.findRequiredViewAsType(source, R.id.tv_search_classspace, "field 'mTvClassSpace'", TextView.class);
        target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mTvNoData'", TextView.class);

        View view;
        // Find and cast are split because the same view both fills a field and receives a
        // listener; the description names both uses.
        view = Utils.findRequiredView(source, R.id.tv_search_parent_more, "field 'mParentMore' and method 'onClick'");
        target.mParentMore = Utils.castView(view, R.id.tv_search_parent_more, "field 'mParentMore'", TextView.class);
        parentMoreClickView = view;
        // DebouncingOnClickListener suppresses repeated clicks in quick succession, so rapid taps
        // reach onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_search_classspace_more, "field 'mClassSpaceMore' and method 'onClick'");
        target.mClassSpaceMore = Utils.castView(view, R.id.tv_search_classspace_more, "field 'mClassSpaceMore'", TextView.class);
        classSpaceMoreClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // The clear view gets only a listener, not a field, so the activity holds no reference to
        // it.
        view = Utils.findRequiredView(source, R.id.tv_clear, "method 'onClick'");
        clearClickView = view;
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
        GrowSearchActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind call hit the check above and throw instead
        // of nulling fields again.
        this.target = null;

        target.mRlTitle = null;
        target.mEdSearch = null;
        target.mRcvParent = null;
        target.mRcvClassSpace = null;
        target.mTvParent = null;
        target.mTvClassSpace = null;
        target.mTvNoData = null;
        target.mParentMore = null;
        target.mClassSpaceMore = null;

        // The three views kept here lose their anonymous listeners, which capture the activity, so
        // the views no longer reach it.
        parentMoreClickView.setOnClickListener(null);
        parentMoreClickView = null;
        classSpaceMoreClickView.setOnClickListener(null);
        classSpaceMoreClickView = null;
        clearClickView.setOnClickListener(null);
        clearClickView = null;
    }
}
