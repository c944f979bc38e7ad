/*
 * Binds the three views of iPassActivity by id into its fields and clears them again on unbind.
 * The two-argument constructor searches the root view it is given; the one-argument constructor
 * uses the window's decor view.
 */
package com.syrorel.educationcloud.ui.mine.ipass;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrorel.educationcloud.R;

public class iPassActivity_ViewBinding implements Unbinder {
    private iPassActivity target;

    @UiThread
    public iPassActivity_ViewBinding(iPassActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public iPassActivity_ViewBinding(iPassActivity target, View source) {
        this.target = target;

        // Each lookup throws an error naming the field if the id is missing or the view has the
        // wrong type.
        target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
        target.mNum = Utils.findRequiredViewAsType(source, R.id.tv_ipass_num, "field 'mNum'", TextView.class);
        target.mTitle= Utils.findRequiredViewAsType(source, R.id.tv_ipass_title, "field 'mTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        iPassActivity target = this.target;
        // A second unbind throws, because the first one already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRlTitle = null;
        target.mNum = null;
        target.mTitle = null;
    }
}
