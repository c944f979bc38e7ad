/*
 * Butter Knife binding that fills the activity's five @BindView fields from a root view and nulls
 * them again on unbind.
 */
package com.syrorel.educationcloud.ui.listening.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrorel.educationcloud.R;

public class ListeningPageMineActivity_ViewBinding implements Unbinder {
    private ListeningPageMineActivity target;

    @UiThread
    public ListeningPageMineActivity_ViewBinding(ListeningPageMineActivity target) {
        // With no view given, the window's decor view is used as the root, so every id must exist
        // in the activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ListeningPageMineActivity_ViewBinding(ListeningPageMineActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is missing or the view has a different type, so a
        // broken layout fails here and not at first use.
        target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
        target.ivCheck = Utils.findRequiredViewAsType(source, R.id.ivCheck, "field 'ivCheck'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.rcvMoreRes = Utils.findRequiredViewAsType(source, R.id.rcvMoreRes, "field 'rcvMoreRes'", RecyclerView.class);
        target.layoutCheck = Utils.findRequiredViewAsType(source, R.id.layoutCheck, "field 'layoutCheck'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ListeningPageMineActivity target = this.target;
        // unbind works only once; it clears target first, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRlTitle = null;
        target.ivCheck = null;
        target.tvTitle = null;
        target.rcvMoreRes = null;
        target.layoutCheck = null;
    }
}
