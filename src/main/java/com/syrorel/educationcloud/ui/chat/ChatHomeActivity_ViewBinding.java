/*
 * Connects ChatHomeActivity's @BindView fields and its @OnClick handler to the views under a root
 * view, and detaches them again in unbind. The one-argument constructor uses the window's decor
 * view as that root. Both tab views are also kept in their own fields so that unbind can remove
 * their click listeners.
 */
package com.syrorel.educationcloud.ui.chat;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrorel.educationcloud.R;

public class ChatHomeActivity_ViewBinding implements Unbinder {
    private ChatHomeActivity target;

    private View view7f090484;
    private View view7f090481;

    @UiThread
    public ChatHomeActivity_ViewBinding(ChatHomeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChatHomeActivity_ViewBinding(final ChatHomeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is absent or has another type, and puts the
        // field description in the message.
        target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
        target.mTitlt = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitlt'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_conversation, "field 'mTvConversation' and method 'onClick'");
        target.mTvConversation = Utils.castView(view, R.id.tv_conversation, "field 'mTvConversation'", TextView.class);
        view7f090484 = view;
        // Both tabs forward to the same onClick, which tells them apart by view id. The debouncing
        // listener filters out rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_contact, "field 'mTvContact' and method 'onClick'");
        target.mTvContact = Utils.castView(view, R.id.tv_contact, "field 'mTvContact'", TextView.class);
        view7f090481 = view;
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
        ChatHomeActivity target = this.target;
        // target is cleared first, so a second unbind throws instead of nulling the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRlTitle = null;
        target.mTitlt = null;
        target.mTvConversation = null;
        target.mTvContact = null;

        // Listeners are removed so that the views no longer hold the activity through the
        // anonymous listener classes.
        view7f090484.setOnClickListener(null);
        view7f090484 = null;
        view7f090481.setOnClickListener(null);
        view7f090481 = null;
    }
}
