/*
 * Looks up ClockActivity's title layout and clock list by id and assigns them to its fields, then
 * clears them on unbind.
 */
package com.syrorel.educationcloud.ui.schoolcard.clock;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrorel.educationcloud.R;

public class ClockActivity_ViewBinding implements Unbinder {
    private ClockActivity target;

    @UiThread
    public ClockActivity_ViewBinding(ClockActivity target) {
        // The window's decor view is the root searched, so both ids must be in the activity's
        // content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ClockActivity_ViewBinding(ClockActivity target, View source) {
        this.target = target;
        // The string names the field in the error raised when a view is missing or has another
        // type.
        target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
        target.mRcvClock = Utils.findRequiredViewAsType(source, R.id.rcv_clock, "field 'mRcvClock'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ClockActivity target = this.target;
        // A second unbind throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mRlTitle = null;
        target.mRcvClock = null;
    }
}
