/*
 * Connects the activity's annotated view fields and its publish click to the inflated layout. The
 * constructor looks up each id under the given root, by default the window's decor view, and fails
 * if a view is missing or of the wrong type. The release button's click reaches onClick through a
 * debouncing listener. unbind clears the fields and the listener, and a second call throws because
 * target is already null.
 */
package com.syrorel.educationcloud.ui.grow;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrorel.educationcloud.R;

/**
 * 成长档案-发布
 */
public class ReleaseActivity_ViewBinding implements Unbinder {
    private ReleaseActivity target;

    /**
     * Kept so unbind can remove the click listener it set.
     */
    private View releaseView;

    @UiThread
    public ReleaseActivity_ViewBinding(ReleaseActivity target) {
        // The decor view is used as root so ids anywhere in the window can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReleaseActivity_ViewBinding(final ReleaseActivity target, View source) {
        this.target = target;

        target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
        target.mEdt = Utils.findRequiredViewAsType(source, R.id.et_describe, "field 'mEdt'", EditText.class);
        target.mRcyPic = Utils.findRequiredViewAsType(source, R.id.rcv_pic, "field 'mRcyPic'", RecyclerView.class);
        target.mRcyLabel = Utils.findRequiredViewAsType(source, R.id.rcv_label, "field 'mRcyLabel'", RecyclerView.class);
        target.mRcyTag = Utils.findRequiredViewAsType(source, R.id.rcv_secondtags, "field 'mRcyTag'", RecyclerView.class);
        target.mRcyType = Utils.findRequiredViewAsType(source, R.id.rcv_type, "field 'mRcyType'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_release, "method 'onClick'");
        releaseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ReleaseActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRlTitle = null;
        target.mEdt = null;
        target.mRcyPic = null;
        target.mRcyLabel = null;
        target.mRcyTag = null;
        target.mRcyType = null;

        releaseView.setOnClickListener(null);
        releaseView = null;
    }
}
