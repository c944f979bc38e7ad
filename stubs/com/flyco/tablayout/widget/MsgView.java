/*
 * Stand-in for FlycoTabLayout (com.flyco.tablayout.widget.MsgView): the round unread badge / dot
 * of a tab. setBackgroundColor recolours the round shape.
 */
package com.flyco.tablayout.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class MsgView extends TextView {
    private final GradientDrawable mShape = new GradientDrawable();

    public MsgView(Context context) {
        this(context, null);
    }

    public MsgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        mShape.setShape(GradientDrawable.OVAL);
        mShape.setColor(0xFFF43531);
        setBackground(mShape);
    }

    @Override
    public void setBackgroundColor(int color) {
        mShape.setColor(color);
        invalidate();
    }
}
