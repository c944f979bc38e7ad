/*
 * Connects the activity's view fields and click handlers to a root view, and clears them again in
 * unbind. The one-argument constructor uses the window's decor view as that root. Each clickable
 * view forwards to target.onClick through a DebouncingOnClickListener and is kept in a field so
 * unbind can detach it. unbind may run once; a second call throws.
 */
package com.syrorel.educationcloud.ui.sweepcodeaway;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrorel.educationcloud.R;

public class SweepCodeActivity_ViewBinding implements Unbinder {
    private SweepCodeActivity target;

    /**
     * These keep the clickable views so unbind can remove their listeners; only tv_delete is also
     * a field on the activity.
     */
    private View viewTvDelete;
    private View viewLlTitle;
    private View viewIvBack;
    private View viewButDelete;
    private View viewButCancel;

    @UiThread
    public SweepCodeActivity_ViewBinding(SweepCodeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SweepCodeActivity_ViewBinding(final SweepCodeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing or has the wrong type; the text
        // names the field in that error.
        target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
        target.tx = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tx'", TextView.class);
        // tv_delete is both a field and a click source, so it is found once and then cast.
        view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tv_delete' and method 'onClick'");
        target.tv_delete = Utils.castView(view, R.id.tv_delete, "field 'tv_delete'", TextView.class);
        viewTvDelete = view;
        // ButterKnife's debouncing listener suppresses rapid repeated clicks before calling
        // doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
        target.mRcvSubject = Utils.findRequiredViewAsType(source, R.id.rcv_subject, "field 'mRcvSubject'", RecyclerView.class);
        target.mRcvPaperList = Utils.findRequiredViewAsType(source, R.id.rcv_paper, "field 'mRcvPaperList'", RecyclerView.class);
        target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.but_cancel, "method 'onClick'");
        viewButCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.but_delete, "method 'onClick'");
        viewButDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_title, "method 'onClick'");
        viewLlTitle = view;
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
        SweepCodeActivity target = this.target;
        // A second unbind fails here because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRlTitle = null;
        target.tx = null;
        target.tv_delete = null;
        target.et_search = null;
        target.mRcvSubject = null;
        target.mRcvPaperList = null;
        target.ll_bottom = null;

        // Removing the listeners drops their references to the activity.
        viewTvDelete.setOnClickListener(null);
        viewTvDelete = null;
        viewLlTitle.setOnClickListener(null);
        viewLlTitle = null;
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewButDelete.setOnClickListener(null);
        viewButDelete = null;
        viewButCancel.setOnClickListener(null);
        viewButCancel = null;
    }
}
