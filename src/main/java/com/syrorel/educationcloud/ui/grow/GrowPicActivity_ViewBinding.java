/*
 * Finds GrowPicActivity's title layout and its download and delete image buttons in a root view,
 * and routes clicks on both buttons to GrowPicActivity.onClick through debouncing listeners. The
 * one-argument constructor binds against the window's decor view, so the activity's content view
 * must already be set. unbind clears the activity's view fields and detaches the listeners, and it
 * can run only once.
 */
package com.syrorel.educationcloud.ui.grow;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrorel.educationcloud.R;

public class GrowPicActivity_ViewBinding implements Unbinder {
    private GrowPicActivity target;

    /**
     * Kept so unbind can detach the click listeners after the activity's fields are cleared.
     */
    private View viewDown;
    private View viewDel;

    @UiThread
    public GrowPicActivity_ViewBinding(GrowPicActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GrowPicActivity_ViewBinding(GrowPicActivity target, View source) {
        this.target = target;

        target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);

        View view;
        // findRequiredView fails with this description if the id is missing from the layout. The
        // same view is then cast for the field and given the click listener.
        view = Utils.findRequiredView(source, R.id.but_download, "field 'mDown' and method 'onClick'");
        target.mDown = Utils.castView(view, R.id.but_download, "field 'mDown'", ImageView.class);
        this.viewDown = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.but_del, "field 'mDel' and method 'onClick'");
        target.mDel = Utils.castView(view, R.id.but_del, "field 'mDel'", ImageView.class);
        this.viewDel = view;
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
        GrowPicActivity target = this.target;
        // A second call throws, because the first call sets target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRlTitle = null;
        target.mDown = null;
        target.mDel = null;


        viewDown.setOnClickListener(null);
        viewDown = null;
        viewDel.setOnClickListener(null);
        viewDel = null;

    }
}
