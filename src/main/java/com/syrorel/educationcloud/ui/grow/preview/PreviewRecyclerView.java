/*
 * A RecyclerView that stops taking touch gestures while more than one finger is down, so a pinch
 * stays with the child image instead of turning into a page scroll. dispatchTouchEvent sees each
 * event first and updates the shared isLock flag, and onInterceptTouchEvent then reads it.
 */
package com.syrorel.educationcloud.ui.grow.preview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class PreviewRecyclerView extends RecyclerView {

    /**
     * Set when a second finger goes down and cleared only when the whole gesture ends.
     */
    private boolean isLock;//多点操作锁

    public PreviewRecyclerView(@NonNull Context context) {
        super(context);
    }

    public PreviewRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PreviewRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * While locked, returning false leaves the gesture with the child. ACTION_UP, when the last
     * finger lifts, or ACTION_CANCEL releases the lock.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        switch (action){
            case MotionEvent.ACTION_POINTER_DOWN:
                isLock = true;
                break;
            case MotionEvent.ACTION_UP:
                isLock = false;
                break;
        }
        if (isLock){
            return false;
        }

        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // ACTION_POINTER_UP does not clear the lock. Lifting one of two fingers therefore keeps
        // scrolling blocked until the last finger lifts.
        int action = ev.getActionMasked();
        switch (action){
            case MotionEvent.ACTION_POINTER_DOWN:
                isLock = true;
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                isLock = false;
                break;
        }

        return super.dispatchTouchEvent(ev);
    }
}
