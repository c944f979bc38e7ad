package com.syrorel.educationcloud.view;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TabWidget;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.HashMap;
import java.util.Map;

/**
 * The androidx FragmentTabHost, but each tab keeps its fragment and view: a tab change hides the
 * old tab's fragment and shows the new one (added to the container given to setup on its first
 * show). With a hook on tab clicks: the listener sees the clicked tab's tag first and can consume
 * the click, in which case the tab is not changed. Tabs changed from code don't reach the listener.
 */
public class FragmentTabHost extends androidx.fragment.app.FragmentTabHost {
    private OnTabClickListener mOnTabClickListener;
    private OnTabChangeListener mOnTabChangeListener;
    private FragmentManager mFragmentManager;
    private int mContainerId;
    private final Map<String, Fragment> mFragments = new HashMap<>();
    private Fragment mShownFragment;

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
    public void setup(Context context, FragmentManager manager, int containerId) {
        super.setup(context, manager, containerId);
        mFragmentManager = manager;
        mContainerId = containerId;
    }

    @Override
    public void setOnTabChangedListener(OnTabChangeListener l) {
        mOnTabChangeListener = l;
    }

    @Override
    public void onTabChanged(String tabId) {
        Fragment fragment = mFragments.get(tabId);
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        if (mShownFragment != null) {
            ft.hide(mShownFragment);
        }
        if (fragment.isAdded()) {
            ft.show(fragment);
        } else {
            ft.add(mContainerId, fragment, tabId);
        }
        ft.commitNow();
        mShownFragment = fragment;
        if (mOnTabChangeListener != null) {
            mOnTabChangeListener.onTabChanged(tabId);
        }
    }

    @Override
    public void addTab(TabSpec tabSpec, Class<?> clss, Bundle args) {
        // A fragment restored under this tag is removed, so only the new instance is shown.
        Fragment restored = mFragmentManager.findFragmentByTag(tabSpec.getTag());
        if (restored != null) {
            mFragmentManager.beginTransaction().remove(restored).commitNow();
        }
        mFragments.put(tabSpec.getTag(), Fragment.instantiate(getContext(), clss.getName(), args));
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
