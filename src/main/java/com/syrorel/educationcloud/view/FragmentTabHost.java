package com.syrorel.educationcloud.view;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TabWidget;

/**
 * The androidx FragmentTabHost (each tab's fragment is swapped into the container given to setup)
 * with a hook on tab clicks: the listener sees the clicked tab's tag first and can consume the
 * click, in which case the tab is not changed. Tabs changed from code don't reach the listener.
 */
public class FragmentTabHost extends androidx.fragment.app.FragmentTabHost {
    private OnTabClickListener mOnTabClickListener;

    public interface OnTabClickListener {
        /**
         * @return true to consume the click and stay on the current tab
         */
        boolean onTabClick(String tabId);
    }

    public FragmentTabHost(Context context) {
        super(context);
    }

    public FragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTabClickListener(OnTabClickListener listener) {
        mOnTabClickListener = listener;
    }

    @Override
    public void addTab(TabSpec tabSpec, Class<?> clss, Bundle args) {
        super.addTab(tabSpec, clss, args);
        TabWidget tabWidget = getTabWidget();
        final int index = tabWidget.getTabCount() - 1;
        final String tag = tabSpec.getTag();
        // Replaces the TabWidget's own click handling of this indicator with the same tab change,
        // preceded by the hook.
        tabWidget.getChildTabViewAt(index).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnTabClickListener != null && mOnTabClickListener.onTabClick(tag)) {
                    return;
                }
                setCurrentTab(index);
            }
        });
    }
}
