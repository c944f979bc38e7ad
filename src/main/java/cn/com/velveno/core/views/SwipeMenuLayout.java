/*
 * Places its children in one horizontal row, the first at full width and the rest past the right
 * edge, and reveals them by changing the view's horizontal scroll. Interception takes the gesture
 * from children once a horizontal drag passes the touch slop. onTouchEvent follows the finger with
 * a clamped scrollTo, and on release animates to fully open or fully closed. mMenuWidth, set in
 * onMeasure, is the scroll limit for all of these methods.
 */
package cn.com.velveno.core.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * 侧滑菜单：第一个子 View 为内容，其余子 View 依次排在内容右侧作为菜单。向左滑动露出菜单，松手时滑过菜单宽度
 * 一半则展开，否则收起；展开时点击内容区域收起。
 */
public class SwipeMenuLayout extends ViewGroup {

    /**
     * Distance in px a finger must move before a touch counts as a drag, taken from the system
     * view configuration.
     */
    private final int mTouchSlop;
    private int mMenuWidth;
    private float mDownX;
    private float mDownY;
    private float mLastX;
    private boolean mDragging;
    private ValueAnimator mAnimator;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        mMenuWidth = 0;
        if (getChildCount() > 0) {
            View content = getChildAt(0);
            measureChild(content, MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
            height = content.getMeasuredHeight();
        }
        int childHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            if (menu.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = menu.getLayoutParams();
            // A menu with a fixed positive width keeps it; otherwise it may take up to the full
            // width. mMenuWidth sums the visible menus, e.g. 80 + 120 = 200 px.
            int menuWidthSpec = lp.width > 0
                    ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST);
            menu.measure(menuWidthSpec, childHeightSpec);
            mMenuWidth += menu.getMeasuredWidth();
        }
        setMeasuredDimension(width, height + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = 0;
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Children are placed end to end from x 0, so with a 400 px layout and a 200 px menu
            // the menu spans 400 to 600 and shows only once scrollX is above 0.
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX;
                float dy = ev.getY() - mDownY;
                if (Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy)) {
                    mDragging = true;
                    // Returning true takes the rest of the gesture from the touched child, and the
                    // parent is told not to intercept, so an enclosing scrolling parent cannot
                    // take over the drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                // While open, a tap on the visible part of the content only closes the menu.
                if (getScrollX() > 0 && ev.getX() < getWidth() - getScrollX()) {
                    // Event x is in view coordinates, so with width 400 and scrollX 120 the
                    // content covers x below 280. Intercepting the up sends the child a cancel, so
                    // the tap only closes the menu.
                    smoothScrollTo(0);
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // delta is positive when the finger moves left, which raises scrollX and pulls the
                // menu into view.
                float delta = mLastX - ev.getX();
                mLastX = ev.getX();
                if (!mDragging && Math.abs(ev.getX() - mDownX) > mTouchSlop) {
                    mDragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (mDragging) {
                    scrollTo(clamp(getScrollX() + (int) delta), 0);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    // Release settles on the nearer end: with a 200 px menu, scrollX 130 opens to
                    // 200 and 90 closes to 0. A cancel without a drag does nothing.
                    smoothScrollTo(getScrollX() > mMenuWidth / 2 ? mMenuWidth : 0);
                } else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    ((View) getParent()).performClick(); // a tap no child took is the row's
                }
                mDragging = false;
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private int clamp(int x) {
        return Math.max(0, Math.min(x, mMenuWidth));
    }

    private void smoothScrollTo(int x) {
        if (mAnimator != null) {
            // Cancelling the running animation keeps two animators from writing scrollX at the
            // same time.
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofInt(getScrollX(), x);
        mAnimator.setDuration(200);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollTo((Integer) animation.getAnimatedValue(), 0);
            }
        });
        mAnimator.start();
    }

    /**
     * 立即收起菜单（无动画）
     */
    public void quickClose() {
        if (mAnimator != null) {
            // The animation is cancelled first so that it cannot scroll the row open again after
            // the jump to 0.
            mAnimator.cancel();
        }
        scrollTo(0, 0);
    }
}
