/*
 * Stand-in for FlycoTabLayout (com.flyco.tablayout.SegmentTabLayout): a segmented control of
 * titled tabs (the current one filled); each tab can show an unread dot.
 */
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.flyco.tablayout.widget.MsgView;

import java.util.Arrays;

public class SegmentTabLayout extends TabStrip {

    public SegmentTabLayout(Context context) {
        this(context, null);
    }

    public SegmentTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        GradientDrawable frame = new GradientDrawable();
        frame.setStroke((int) getResources().getDisplayMetrics().density, ACCENT);
        frame.setCornerRadius(4 * getResources().getDisplayMetrics().density);
        setBackground(frame);
    }

    public void setTabData(String[] titles) {
        if (titles == null || titles.length == 0) {
            throw new IllegalStateException("Titles can not be NULL or EMPTY !");
        }
        setTitles(Arrays.asList(titles));
    }

    @Override
    void styleTab(TextView title, boolean selected) {
        title.setTextColor(selected ? 0xFFFFFFFF : ACCENT);
        title.setBackgroundColor(selected ? ACCENT : 0x00000000);
    }

    /** Shows the tab's unread dot. */
    public void showDot(int position) {
        MsgView dot = dotAt(position);
        if (dot != null) {
            dot.setText("");
            dot.setVisibility(VISIBLE);
        }
    }

    /** The tab's unread dot, or null when there is no such tab. */
    public MsgView getMsgView(int position) {
        return dotAt(position);
    }
}
