/*
 * Connects the fragment's annotated fields and its search click to views in the inflated layout,
 * and later undoes that. The constructor finds three required views by id and assigns them to the
 * fragment, and wraps tv_search in a debouncing listener that forwards to onClick. unbind clears
 * those fields and the listener.
 */
package com.syrorel.educationcloud.ui.grow;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.view.GrowInputView;

public class AlumniCircleFragment_ViewBinding implements Unbinder {
    private AlumniCircleFragment target;

    /**
     * Kept so unbind can detach the listener it set.
     */
    private View tvSearchView;

    @UiThread
    public AlumniCircleFragment_ViewBinding(final AlumniCircleFragment target, View source) {
        this.target = target;

        target.mSrlClassSpace = Utils.findRequiredViewAsType(source, R.id.srl_classspace, "field 'mSrlClassSpace'", SwipeRefreshLayout.class);
        target.mRcyAlumni = Utils.findRequiredViewAsType(source, R.id.rcv_alumni, "field 'mRcyAlumni'", RecyclerView.class);
        target.mRcyInputView = Utils.findRequiredViewAsType(source, R.id.civ_alumni, "field 'mRcyInputView'", GrowInputView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
        tvSearchView = view;
        // DebouncingOnClickListener drops clicks that come too close together before calling
        // doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AlumniCircleFragment target = this.target;
        // A second unbind throws, since the target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSrlClassSpace = null;
        target.mRcyAlumni = null;
        target.mRcyInputView = null;

        tvSearchView.setOnClickListener(null);
        tvSearchView = null;
    }
}
