/*
 * Connects the fragment's views to its field and handlers in the way Butter Knife's generated
 * bindings do. The record button is stored in mIvRecitation and passes raw touches to onTouch,
 * while the back button passes clicks to onViewClick; unbind undoes both, and it may be called
 * only once.
 */
package com.syrorel.eduction.homework.detail;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrorel.eduction.homework.R;

public class HomeworkDetailRecordFragment_ViewBinding implements Unbinder {
    private HomeworkDetailRecordFragment target;

    private View viewStart;
    private View viewBack;

    @SuppressLint("ClickableViewAccessibility")
    @UiThread
    public HomeworkDetailRecordFragment_ViewBinding(final HomeworkDetailRecordFragment target, View source) {
        this.target = target;

        View view;
        // Fails with this description if the layout lacks the view, rather than leaving the field
        // null.
        view = Utils.findRequiredView(source, R.id.iv_record_start, "field 'mIvRecitation' and method 'onTouch'");
        target.mIvRecitation = Utils.castView(view, R.id.iv_record_start, "field 'mIvRecitation'", ImageView.class);
        viewStart = view;
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The fragment's return value decides whether the gesture is consumed.
                return target.onTouch(event);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_record_back, "method 'onViewClick'");
        viewBack = view;
        // The debouncing listener drops clicks that come in quick succession, so a double tap
        // reaches onViewClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        HomeworkDetailRecordFragment target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvRecitation = null;

        // Removing the listeners stops the views from keeping the fragment reachable.
        viewStart.setOnTouchListener(null);
        viewStart = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
