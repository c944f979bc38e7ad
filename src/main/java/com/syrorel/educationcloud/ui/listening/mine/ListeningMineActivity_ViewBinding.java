/*
 * Looks up the listening-mine screen's views by id under a root view, stores them in the
 * activity's fields, and sends clicks on the search box and the cancel text to the activity's
 * onViewClick. The constructor must run before the activity touches those fields. unbind undoes
 * this exactly once: it clears every field it set and detaches both click listeners.
 */
package com.syrorel.educationcloud.ui.listening.mine;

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

/**
 * Keeps the activity and the two clickable views only so that unbind can clear them later; the
 * other views live only in the activity's fields.
 */
public class ListeningMineActivity_ViewBinding implements Unbinder {
    private ListeningMineActivity target;

    private View edtSearchView;
    private View tvCancelView;

    @UiThread
    public ListeningMineActivity_ViewBinding(ListeningMineActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ListeningMineActivity_ViewBinding(final ListeningMineActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws an IllegalStateException if the id is missing or the view
        // has another type; the quoted text names the field in that message.
        target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.edtSearch, "field 'edtSearch' and method 'onViewClick'");
        target.edtSearch = Utils.castView(view, R.id.edtSearch, "field 'edtSearch'", EditText.class);
        edtSearchView = view;
        // The debouncing listener suppresses repeated clicks that arrive back to back; both views
        // share one handler, which tells them apart by the view passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'onViewClick'");
        target.tvCancel = Utils.castView(view, R.id.tvCancel, "field 'tvCancel'", TextView.class);
        tvCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.rcvCategory = Utils.findRequiredViewAsType(source, R.id.rcvCategory, "field 'rcvCategory'", RecyclerView.class);
        target.rcvMine = Utils.findRequiredViewAsType(source, R.id.rcvMine, "field 'rcvMine'", RecyclerView.class);
        target.layoutShowMine = Utils.findRequiredViewAsType(source, R.id.layoutShowMine, "field 'layoutShowMine'", LinearLayout.class);
        target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layoutEmpty, "field 'layoutEmpty'", LinearLayout.class);
        target.tvSearchResult = Utils.findRequiredViewAsType(source, R.id.tvSearchResult, "field 'tvSearchResult'", TextView.class);
        target.rcvResult = Utils.findRequiredViewAsType(source, R.id.rcvResult, "field 'rcvResult'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ListeningMineActivity target = this.target;
        // Clearing target first makes a second unbind throw here instead of clearing the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRlTitle = null;
        target.edtSearch = null;
        target.tvCancel = null;
        target.rcvCategory = null;
        target.rcvMine = null;
        target.layoutShowMine = null;
        target.layoutEmpty = null;
        target.tvSearchResult = null;
        target.rcvResult = null;

        // The listeners are removed too, because each one captures the activity and would
        // otherwise keep it reachable from the views.
        edtSearchView.setOnClickListener(null);
        edtSearchView = null;
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
    }
}
