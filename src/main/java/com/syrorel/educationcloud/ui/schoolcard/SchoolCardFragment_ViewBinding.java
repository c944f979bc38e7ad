/*
 * Connects SchoolCardFragment's title and list fields to their views and clears them again. unbind
 * may run only once, because a second call finds target null and throws.
 */
package com.syrorel.educationcloud.ui.schoolcard;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrorel.educationcloud.R;

public class SchoolCardFragment_ViewBinding implements Unbinder {
    private SchoolCardFragment target;

    @UiThread
    public SchoolCardFragment_ViewBinding(SchoolCardFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type, so the
        // layout must contain both views.
        target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
        target.mRcvOption = Utils.findRequiredViewAsType(source, R.id.rcv_option, "field 'mRcvOption'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SchoolCardFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRlTitle = null;
        target.mRcvOption = null;
    }
}
