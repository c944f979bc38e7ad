/*
 * Sets up a single-line text view that scrolls its text as a marquee without end and reports
 * itself as always focused.
 */
package cn.com.velveno.core.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

/**
 * 跑马灯文字：始终当作已获得焦点，文字超长时不需要点击就会滚动
 */
public class MarqueeTextView extends MarqueeTextViewFocused {

    public MarqueeTextView(Context context) {
        this(context, null);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // A repeat limit of -1 makes the marquee loop forever.
        setMarqueeRepeatLimit(-1);
    }

    @Override
    public boolean isFocused() {
        // TextView runs a marquee only for a focused or selected view.
        return true;
    }
}
