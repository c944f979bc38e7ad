/*
 * Butter Knife binding that fills the fragment's three @BindView fields from the inflated view in
 * its constructor and nulls them again in unbind(). This ties the title, refresh layout and list
 * references to one view lifetime.
 */
package com.syrorel.educationcloud.ui.classcircle;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrorel.educationcloud.R;

public class ClassCircleFragment_ViewBinding implements Unbinder {
    private ClassCircleFragment target;

    @UiThread
    public ClassCircleFragment_ViewBinding(ClassCircleFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type. The
        // quoted field name appears in that error message.
        target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
        target.mSrlClassCircle = Utils.findRequiredViewAsType(source, R.id.srl_class_circle, "field 'mSrlClassCircle'", SwipeRefreshLayout.class);
        target.mRcvClassCircle = Utils.findRequiredViewAsType(source, R.id.rcv_class_circle, "field 'mRcvClassCircle'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ClassCircleFragment target = this.target;
        // unbind works only once, because target is cleared below, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRlTitle = null;
        target.mSrlClassCircle = null;
        target.mRcvClassCircle = null;
    }
}
