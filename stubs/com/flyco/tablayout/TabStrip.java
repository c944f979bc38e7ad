/*
 * Part of the FlycoTabLayout stand-in (not a class of the library): the row of tabs that
 * CommonTabLayout and SegmentTabLayout share. Each tab is a title with a hidden MsgView dot;
 * a tap on a tab makes it current and tells the OnTabSelectListener.
 */
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.flyco.tablayout.widget.MsgView;

import java.util.ArrayList;
import java.util.List;

abstract class TabStrip extends LinearLayout {
    static final int ACCENT = 0xFF1CB0F6;

    private final List<TextView> mTitles = new ArrayList<>();
    private final List<MsgView> mDots = new ArrayList<>();
    private int mCurrentTab;
    private OnTabSelectListener mListener;

    TabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    void setTitles(List<String> titles) {
        removeAllViews();
        mTitles.clear();
        mDots.clear();
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < titles.size(); i++) {
            final int position = i;
            FrameLayout tab = new FrameLayout(getContext());
            TextView title = new TextView(getContext());
            title.setText(titles.get(i));
            title.setGravity(Gravity.CENTER);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.addView(title, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            MsgView dot = new MsgView(getContext());
            int size = (int) (8 * density);
            FrameLayout.LayoutParams dotParams = new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.END);
            dotParams.setMargins(0, (int) (4 * density), (int) (8 * density), 0);
            dot.setVisibility(GONE);
            tab.addView(dot, dotParams);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mCurrentTab != position) {
                        setCurrentTab(position);
                        if (mListener != null) {
                            mListener.onTabSelect(position);
                        }
                    } else if (mListener != null) {
                        mListener.onTabReselect(position);
                    }
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
            mTitles.add(title);
            mDots.add(dot);
        }
        if (mCurrentTab >= titles.size()) {
            mCurrentTab = 0;
        }
        updateTabs();
    }

    public void setCurrentTab(int currentTab) {
        mCurrentTab = currentTab;
        updateTabs();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    private void updateTabs() {
        for (int i = 0; i < mTitles.size(); i++) {
            styleTab(mTitles.get(i), i == mCurrentTab);
        }
    }

    /** How a tab's title looks when it is (not) the current tab. */
    abstract void styleTab(TextView title, boolean selected);

    /**
     * A position outside the tabs gives null here, so showDot does nothing; the library's
     * getMsgView and showDot instead move a too-large position back to the last tab.
     */
    MsgView dotAt(int position) {
        return position >= 0 && position < mDots.size() ? mDots.get(position) : null;
    }
}
