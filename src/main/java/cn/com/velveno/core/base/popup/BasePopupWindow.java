package cn.com.velveno.core.base.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;
import android.widget.PopupWindow;

import androidx.annotation.ColorInt;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.widget.PopupWindowCompat;

import cn.com.velveno.core.utils.LoggerUtil;

import java.lang.reflect.Field;

/**
 * 基类 popupWindow
 */
public class BasePopupWindow implements PopupWindow.OnDismissListener {

    private static final String TAG = "BasePopupWindow";

    public interface DismissListener {
        void onDismiss();
    }

    /**
     * 上下文
     */
    protected Context mContext = null;

    /**
     * 宽和高度
     */
    private int mWidth;
    private int mHeight;

    /**
     * 颜色和透明度
     */
    private int mDimColor;
    private int mDimAlpha;

    /**
     * 通过设置视图开启背景变暗
     */
    private ViewGroup mBackgroundView;

    /**
     * 是否全局背景dim
     */
    private boolean mBackgroundDim;

    /**
     * PopupWindow本体
     */
    private PopupWindow mPopupWindow = null;

    /**
     * 关闭监听
     */
    private DismissListener dismissListener;

    /**
     * 是否显示
     */
    private boolean isShowing;

    /**
     * Dim settings are only stored here and are applied on every show.
     */
    public BasePopupWindow(Context context, View contentView, int width, int height,
            int animationStyle, @ColorInt int dimColor, int dimAlpha, ViewGroup backgroundView,
            boolean outsideTouchable, boolean backgroundDim) {
        mContext = context;
        // The sizes are kept because the touch interceptor compares touch points against them.
        mWidth = width;
        mHeight = height;

        mPopupWindow = new PopupWindow(contentView, width, height);
        // With clipping off the popup may extend past the screen edges.
        mPopupWindow.setClippingEnabled(false);
        // 设置是否响应外部点击
        initOutSideTouchable(outsideTouchable);
        mPopupWindow.setOnDismissListener(this);
        // 0 keeps the platform default animation.
        if (animationStyle != 0) {
            // 设置动画
            mPopupWindow.setAnimationStyle(animationStyle);
        }
        this.mDimColor = dimColor;
        this.mDimAlpha = dimAlpha;
        this.mBackgroundView = backgroundView;
        this.mBackgroundDim = backgroundDim;
    }


    /**
     * 是否显示
     */
    public boolean isShowing() {
        return isShowing;
    }


    @Override
    public void onDismiss() {
        // The dim is cleared before the caller's listener runs.
        isShowing = false;
        handleDismissed();
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }


    /**
     * 设置关闭监听器
     */
    public void setDismissListener(DismissListener listener) {
        this.dismissListener = listener;
    }

    /**
     * 获取视图
     */
    public View getContentView() {
        if (mPopupWindow != null) {
            return mPopupWindow.getContentView();
        }
        return null;
    }

    /**
     * 通过id获取view
     *
     * @param id viewId
     * @return T
     */
    public <T extends View> T getView(@IdRes int id) {
        // Returns null when there is no content view or no view with that id; the cast to T is
        // unchecked.
        return getContentView() != null ? getContentView().findViewById(id) : null;
    }

    /**
     * 关闭 PopupWindow
     */
    public void dismiss() {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }


    /**
     * 开启全屏模式
     *
     * @param clippingEnable true 为全屏，反之为非全屏
     */
    public void fitPopupWindowOverStatusBar(boolean clippingEnable) {
        if (Build.VERSION.SDK_INT >= 21) {
            // Sets a private PopupWindow field by reflection; if it is absent or not accessible
            // the stack trace is printed and nothing else changes.
            try {
                Field mLayoutInScreen = PopupWindow.class.getDeclaredField("mLayoutInScreen");
                mLayoutInScreen.setAccessible(true);
                mLayoutInScreen.set(mPopupWindow, clippingEnable);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * popWin will be dropped below anchorview,and popwin`s left boudnary will be aligned with anchorview`s boudnary,
     * no offset
     *
     * @param anchor anchorview
     */
    public void showAsDropDown(View anchor) {
        showAsDropDown(anchor, 0, 0);
    }

    /**
     * @param anchor  target view
     * @param xoff    x offset
     * @param yoff    y offset
     * @param gravity position
     */
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        if (mPopupWindow != null) {
            // The dim is added before the window is shown.
            isShowing = true;
            handleBackgroundDim();
            mPopupWindow.showAsDropDown(anchor, xoff, yoff, gravity);
        }
    }

    /**
     * popWin will be dropped below anchorview,and popwin`s left boudnary will be aligned with anchorview`s boudnary,
     * xoff ,y off
     *
     * @param anchor the view on which popwin`s left boudnary will be aligned
     * @param xOff   x offset
     * @param yOff   y offset
     */
    public void showAsDropDown(View anchor, int xOff, int yOff) {
        // Default gravity is TOP | START.
        showAsDropDown(anchor, xOff, yOff, Gravity.TOP | Gravity.START);
    }

    /**
     * show catcheView at location king of centerInparent
     *
     * @param anchor  the view on which popwin`s left boundary will be aligned
     * @param gravity popwindow`s position
     * @param x       x offset
     * @param y       y offset
     */
    public void showAtLocation(View anchor, int gravity, int x, int y) {
        if (mPopupWindow != null) {
            isShowing = true;
            handleBackgroundDim();
            mPopupWindow.showAtLocation(anchor, gravity, x, y);
        }
    }

    /**
     * 相对 anchorView 显示，无偏移
     *
     * @param anchorView anchor view
     * @param yPosition  y position
     * @param xPosition  x position
     */
    public void showAtAnchorView(@NonNull View anchorView, int yPosition, int xPosition) {
        showAtAnchorView(anchorView, yPosition, xPosition, 0, 0);
    }

    /**
     * anchorview position
     *
     * @param anchorView  anchor view，the popwindow position according to the anchorView
     * @param yPosition   y position
     * @param xPosition   x position
     * @param widthRatio  x offset
     * @param heightRatio y offset
     */
    public void showAtAnchorView(@NonNull View anchorView, int yPosition, int xPosition,
            int widthRatio,
            int heightRatio) {
        // Without a window nothing is shown and isShowing stays unchanged.
        if (mPopupWindow == null) {
            return;
        }

        isShowing = true;
        View contentView = getContentView();
        // Measuring with UNSPECIFIED gives the natural content size, ignoring mWidth and mHeight.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int measuredW = contentView.getMeasuredWidth();
        int measuredH = contentView.getMeasuredHeight();
        // xPosition and yPosition select a placement code; widthRatio and heightRatio are added as
        // pixel offsets.
        int x = calculateX(anchorView, xPosition, measuredW, widthRatio);
        int y = calculateY(anchorView, yPosition, measuredH, heightRatio);
        handleBackgroundDim();
        // The offsets are relative to the anchor's bottom-left corner, which is why calculateX and
        // calculateY subtract the anchor and popup sizes.
        PopupWindowCompat.showAsDropDown(mPopupWindow, anchorView, x, y, Gravity.NO_GRAVITY);
    }

    /**
     * setting the popupwindow can outsidetouchable or not , in default , the popupwindow can outsidetouchable
     *
     * @param outsideTouchable 是否响应外部点击
     */
    private void initOutSideTouchable(boolean outsideTouchable) {
        // The window takes focus and has no background, and the content view is made focusable
        // so its key listener can dismiss on BACK.
        if (!outsideTouchable) {
            mPopupWindow.setFocusable(true);
            mPopupWindow.setOutsideTouchable(false);
            mPopupWindow.setBackgroundDrawable(null);

            mPopupWindow.getContentView().setFocusable(true);
            mPopupWindow.getContentView().setFocusableInTouchMode(true);
            mPopupWindow.getContentView().setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        mPopupWindow.dismiss();
                        return true;
                    } else {
                        return false;
                    }
                }
            });

            //在 PopupWindow 里面，再嵌入 PopupWindow 时，internal popupwindow will response outside touch event！,so
            //we must intercept the popupwindow 's touch event when the touchpoint is outside！
            mPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    final int x = (int) event.getX();
                    final int y = (int) event.getY();
                    // DOWN touches outside the popup bounds are consumed; a side set to
                    // MATCH_PARENT (-1) or WRAP_CONTENT (-2) is not bounds-checked, since the
                    // test against a negative size would always hold.
                    if (event.getAction() == MotionEvent.ACTION_DOWN && ((x < 0)
                            || (x >= mWidth && mWidth >= 0)
                            || (y < 0)
                            || (y >= mHeight && mHeight >= 0))) {
                        LoggerUtil.d(TAG,
                                "onTouch outside:mWidth=" + mWidth + ",mHeight=" + mHeight);
                        return true;
                    } else if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                        LoggerUtil.d(TAG, "onTouch outside event:mWidth=" + mWidth + ",mHeight="
                                + mHeight);
                        return true;
                    }
                    return false;
                }
            });
        } else {
            mPopupWindow.setFocusable(true);
            mPopupWindow.setOutsideTouchable(outsideTouchable);
            // A fully transparent background, so nothing is drawn behind the content.
            mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        }
    }


    /**
     * Codes 1 above, 3 top-aligned, 0 centred, 4 bottom-aligned; other values leave the offset
     * unchanged. Example: anchor 100 high, popup 300 high, code 0 gives y = -(50 + 150) = -200,
     * putting the popup centre at the anchor centre.
     */
    private int calculateY(View anchorView, int yGravity, int measureH, int heightRatio) {
        switch (yGravity) {
            case 1:
                // 在 anchorView 上方
                heightRatio -= measureH + anchorView.getHeight();
                break;
            case 3:
                // 与 anchorView 顶部对齐
                heightRatio -= anchorView.getHeight();
                break;
            case 0:
                // 垂直居中
                heightRatio -= anchorView.getHeight() / 2 + measureH / 2;
                break;
            case 4:
                // 与 anchorView 底部对齐
                heightRatio -= measureH;
                break;
            default:
                break;
        }
        return heightRatio;
    }

    /**
     * Codes 1 left, 0 centred, 2 right, 4 right-aligned; other values leave the offset unchanged.
     * Example: anchor 200 wide, popup 80 wide, code 4 gives x = -(80 - 200) = 120, so both right
     * edges meet at 200.
     */
    private int calculateX(View anchorView, int xGravity, int measureW, int widthRatio) {
        switch (xGravity) {
            case 1:
                // 在 anchorView 左侧
                widthRatio -= measureW;
                break;
            case 0:
                // 水平居中
                widthRatio += anchorView.getWidth() / 2 - measureW / 2;
                break;
            case 2:
                // 在 anchorView 右侧
                widthRatio += anchorView.getWidth();
                break;
            case 4:
                // 与 anchorView 右边对齐
                widthRatio -= measureW - anchorView.getWidth();
                break;
            default:
                break;
        }

        return widthRatio;
    }

    /**
     * 处理背景变暗，有两种模式
     */

    private void handleBackgroundDim() {
        // ViewGroupOverlay needs API 18; the dim goes on mBackgroundView if set, otherwise on the
        // activity's root view.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2 || !mBackgroundDim) {
            return;
        }

        if (mBackgroundView != null) {
            applyDim(mBackgroundView);
        } else {
            if (getContentView() != null) {
                // The content view must have been inflated with an Activity context, or the cast
                // throws ClassCastException.
                Activity activity = (Activity) getContentView().getContext();
                if (activity != null) {
                    applyDim(activity);
                }
            }
        }
    }

    private void applyDim(Activity activity) {
        ViewGroup parent = (ViewGroup) activity.getWindow().getDecorView().getRootView();
        applyDim(parent);
    }

    //to apply the dim behind the pop up
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    private void applyDim(ViewGroup parent) {
        Drawable dim = new ColorDrawable(mDimColor);
        // Bounds are taken at show time, so the dim does not follow a later resize of the parent.
        dim.setBounds(0, 0, parent.getWidth(), parent.getHeight());
        dim.setAlpha(mDimAlpha);
        ViewGroupOverlay overlay = parent.getOverlay();
        // Each show adds another drawable; clearDim() removes them all at once.
        overlay.add(dim);
    }


    private void handleDismissed() {
        clearBackgroundDim();
    }

    private void clearBackgroundDim() {
        // Uses the same conditions as handleBackgroundDim(), so it clears the same view that was
        // dimmed.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2 || !mBackgroundDim) {
            return;
        }

        if (mBackgroundView != null) {
            clearDim(mBackgroundView);
        } else {
            if (getContentView() != null) {
                Activity activity = (Activity) getContentView().getContext();
                if (activity != null) {
                    clearDim(activity);
                }
            }
        }
    }

    private void clearDim(Activity activity) {
        ViewGroup parent = (ViewGroup) activity.getWindow().getDecorView().getRootView();
        clearDim(parent);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    private void clearDim(ViewGroup parent) {
        ViewGroupOverlay overlay = parent.getOverlay();
        // clear() removes every drawable in the overlay, including ones added by other code.
        overlay.clear();
    }

    /**
     * Builder 模式
     */
    public static class Builder extends BaseBuilder {

        public Builder(Context context) {
            super(context);
        }

        @Override
        public BasePopupWindow build() {
            // When outside touch is off, the popup reads the content view in its constructor, so a
            // content view must be set before build().
            return new BasePopupWindow(mContext, mContentView, mWidth, mHeight, mAnimationStyle,
                    mDimColor, mDimAlpha, mBackgroundView, mOutsideTouchable, mBackgroundDim);
        }
    }
}
