/*
 * Binds the fragment's RecyclerView field from the inflated layout when constructed and clears it
 * on unbind. The binding holds the fragment only until unbind, and a second unbind throws
 * IllegalStateException.
 */
package com.syrorel.educationcloud.ui.results;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrorel.educationcloud.R;

public class ExaminationResultsFragment_ViewBinding implements Unbinder {
    private ExaminationResultsFragment target;

    @UiThread
    public ExaminationResultsFragment_ViewBinding(ExaminationResultsFragment target, View source) {
        this.target = target;

        // Throws if the layout has no view with this id, or if that view is not a RecyclerView.
        target.mRcvExamination = Utils.findRequiredViewAsType(source, R.id.rcv_examination_results, "field 'mRcvExamination'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExaminationResultsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRcvExamination = null;
    }
}
