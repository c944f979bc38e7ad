/*
 * Folds and unfolds by rewriting its own LayoutParams.height: wrap_content when open, the stored
 * collapseHeight when shut. initExpand sets the state and height at once with no animation;
 * toggleExpand flips the flag, animates the height from the current size to the target, and tells
 * the listener right away. The open height is found by measuring the children, because
 * wrap_content itself cannot be animated.
 */
package com.syrorel.eduction.homework.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A container that folds its content to a fixed height and unfolds it to its full height, with an
 * animation. The listener hears the new state after each toggle.
 */
public class ExpandLayout extends FrameLayout {
    /**
     * Starts expanded, so a layout never given initExpand stays wrap_content and its first toggle
     * collapses it.
     */
    private boolean isExpand = true;
    /**
     * Stays 0 until initExpand runs, so collapsing before that animates down to zero height.
     */
    private int collapseHeight;
    /**
     * In milliseconds, as ValueAnimator.setDuration takes it.
     */
    private long animationDuration = 300;
    private OnToggleExpandListener mListener;

    public interface OnToggleExpandListener {
        void onToggleExpand(boolean isExpanded);
    }

    public ExpandLayout(Context context) {
        super(context);
    }

    public ExpandLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sets the state without animation; collapseHeight is the folded height in pixels.
     */
    public void initExpand(boolean isExpand, int collapseHeight) {
        this.isExpand = isExpand;
        this.collapseHeight = collapseHeight;
        setViewHeight(isExpand ? ViewGroup.LayoutParams.WRAP_CONTENT : collapseHeight);
    }

    public void setAnimationDuration(long animationDuration) {
        this.animationDuration = animationDuration;
    }

    public void setOnToggleExpandListener(OnToggleExpandListener listener) {
        mListener = listener;
    }

    /**
     * The flag flips before anything else, so the target height and the end listener both see the
     * new state. The start height is the current laid-out height, which is 0 before the first
     * layout pass.
     */
    public void toggleExpand() {
        isExpand = !isExpand;
        int from = getHeight();
        int to = isExpand ? contentHeight() : collapseHeight;
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(animationDuration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame writes the animated int into LayoutParams, and setLayoutParams asks
                // for a new layout pass.
                setViewHeight((Integer) animation.getAnimatedValue());
            }
        });
        if (isExpand) {
            // Back to wrap_content at the end, so later content changes still resize the layout.
            animator.addListener(new android.animation.AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(android.animation.Animator animation) {
                    // Checked again at the end because another toggle may have collapsed the
                    // layout while this animation ran; going back to wrap_content then would undo
                    // that collapse.
                    if (isExpand) {
                        setViewHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                    }
                }
            });
        }
        animator.start();
        // The listener fires once the animation has started, not when it ends, and carries the new
        // state.
        if (mListener != null) {
            mListener.onToggleExpand(isExpand);
        }
    }

    /**
     * Measures every child at this layout's exact width with no height limit and keeps the
     * tallest, because the children of a FrameLayout overlap. Example: children of 120 and 80
     * pixels, with 8 pixels of padding at top and bottom, give 120 + 8 + 8 = 136.
     */
    private int contentHeight() {
        int width = MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY);
        int height = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int max = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(width, height);
            max = Math.max(max, child.getMeasuredHeight());
        }
        return max + getPaddingTop() + getPaddingBottom();
    }

    /**
     * Does nothing while the view has no LayoutParams, such as before it is added to a parent, so
     * an initExpand call at that point records the state but leaves the height untouched.
     */
    private void setViewHeight(int height) {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null) {
            params.height = height;
            setLayoutParams(params);
        }
    }
}
