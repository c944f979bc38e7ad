/*
 * TextView that forwards only window-focus gains to its parent class. Losses are dropped, so
 * whatever TextView does when the window loses focus never runs, and the view keeps behaving as if
 * focused.
 */
package cn.com.velveno.core.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

// 失去窗口焦点时不交给父类处理
@SuppressLint("AppCompatCustomView")
public class MarqueeTextViewFocused extends TextView {
    public MarqueeTextViewFocused(Context context) {
        this(context, null);
    }

    public MarqueeTextViewFocused(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MarqueeTextViewFocused(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onWindowFocusChanged(boolean focused) {
        if (focused) {
            super.onWindowFocusChanged(focused);
        }
    }
}
