/*
 * Butter Knife binding for SchoolCardManageActivity. The constructor finds the title layout, the
 * manage layout, the list and both save buttons in the source view, assigns them to the activity's
 * fields, and routes clicks on either save button to the activity's onClick. unbind reverses this
 * by nulling the fields and detaching the listeners, and it can run only once.
 */
package com.syrorel.educationcloud.ui.schoolcard.manage;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrorel.educationcloud.R;

public class SchoolCardManageActivity_ViewBinding implements Unbinder {
    private SchoolCardManageActivity target;

    private View view7f090543;
    private View view7f090544;

    @UiThread
    public SchoolCardManageActivity_ViewBinding(SchoolCardManageActivity target) {
        // The one-argument form binds against the decor view of the activity's window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SchoolCardManageActivity_ViewBinding(final SchoolCardManageActivity target, View source) {
        this.target = target;

        View view;
        target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
        target.mRl = Utils.findRequiredViewAsType(source, R.id.rl_manage, "field 'mRl'", RelativeLayout.class);
        target.mRcvManage = Utils.findRequiredViewAsType(source, R.id.rcv_manage, "field 'mRcvManage'", RecyclerView.class);
        // findRequiredView throws if the id is absent; the quoted text names the field and method
        // for that error message.
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'mSave' and method 'onClick'");
        target.mSave = Utils.castView(view, R.id.tv_save, "field 'mSave'", TextView.class);
        // The button is kept so unbind can detach its listener later.
        view7f090543 = view;
        // Butter Knife's debouncing listener ignores further clicks until the current one has been
        // handled, so a quick double tap leads to one onClick call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_save1, "field 'mSave1' and method 'onClick'");
        target.mSave1 = Utils.castView(view, R.id.tv_save1, "field 'mSave1'", TextView.class);
        view7f090544 = view;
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
        SchoolCardManageActivity target = this.target;
        // target is cleared by the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRlTitle = null;
        target.mRl = null;
        target.mRcvManage = null;
        target.mSave = null;
        target.mSave1 = null;

        view7f090543.setOnClickListener(null);
        view7f090543 = null;
        view7f090544.setOnClickListener(null);
        view7f090544 = null;
    }
}
