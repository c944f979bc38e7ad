/*
 * Turns each touch into layout coordinates and finds the ClickableSpan under it. ACTION_DOWN
 * selects that span and records the time. ACTION_UP on a link runs onClick only if that time is
 * under 500 ms old. Touches away from links clear the selection and go to LinkMovementMethod.
 * getInstance hands out one shared instance, so lastClickTime is shared by every TextView that
 * uses it.
 */
package com.syrorel.educationcloud.util;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * 文本超链接接口
 * 按下与抬起间隔小于CLICK_DELAY时才触发点击
 */

public class LinkMovementClickMethod extends LinkMovementMethod {

    private static LinkMovementClickMethod sInstance;
    private long lastClickTime;
    private static final long CLICK_DELAY = 500;


    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();

        if (action == MotionEvent.ACTION_UP ||
                action == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();

            // Removing the padding and adding the scroll offset maps the touch onto the text
            // layout, so the offset found matches the character under the finger.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);

            if (link.length != 0) {
                if (action == MotionEvent.ACTION_UP) {
                    // Example: down at 1000 ms and up at 1400 ms clicks; an up at 1600 ms does not
                    // click, but the event is still consumed.
                    if ((System.currentTimeMillis() - lastClickTime) < CLICK_DELAY) {
                        link[0].onClick(widget);
                    }
                } else if (action == MotionEvent.ACTION_DOWN) {
                    Selection.setSelection(buffer,
                            buffer.getSpanStart(link[0]),
                            buffer.getSpanEnd(link[0]));
                    lastClickTime = System.currentTimeMillis();
                }
                // Consuming every down and up over a link keeps the superclass from handling it as
                // well.
                return true;
            } else {
                // An up that ends away from a link also lands here, so a press that slides off a
                // link never clicks.
                Selection.removeSelection(buffer);
            }
        }

        return super.onTouchEvent(widget, buffer, event);
    }

    public static LinkMovementClickMethod getInstance() {
        if (sInstance == null) {
            sInstance = new LinkMovementClickMethod();
        }

        return sInstance;
    }
}
