package com.syrorel.educationcloud.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A PopupWindow made by a builder; it can dim the activity behind it while it shows.
 */
public class CustomPopWindow {
    private final Context mContext;
    private PopupWindow mPopupWindow;
    private View mContentView;
    private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int mAnimationStyle = -1;
    private boolean mBackgroundDim;
    private int mDimAlpha = 128;
    private boolean mFocusable = true;
    private boolean mOutsideTouchable = true;
    private ColorDrawable mDim;

    private CustomPopWindow(Context context) {
        mContext = context;
    }

    public void showAsDropDown(View anchor) {
        if (mPopupWindow != null) {
            showDim();
            mPopupWindow.showAsDropDown(anchor);
        }
    }

    public void dismiss() {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }

    private PopupWindow build() {
        mPopupWindow = new PopupWindow(mContentView, mWidth, mHeight);
        if (mAnimationStyle != -1) {
            mPopupWindow.setAnimationStyle(mAnimationStyle);
        }
        mPopupWindow.setFocusable(mFocusable);
        mPopupWindow.setOutsideTouchable(mOutsideTouchable);
        // A background is needed for outside touches and back to close the window.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                hideDim();
            }
        });
        return mPopupWindow;
    }

    private ViewGroup decorView() {
        return mContext instanceof Activity ? (ViewGroup) ((Activity) mContext).getWindow().getDecorView() : null;
    }

    private void showDim() {
        ViewGroup decor = decorView();
        if (!mBackgroundDim || decor == null || mDim != null) {
            return;
        }
        mDim = new ColorDrawable(Color.BLACK);
        mDim.setBounds(0, 0, decor.getWidth(), decor.getHeight());
        mDim.setAlpha(mDimAlpha);
        decor.getOverlay().add(mDim);
    }

    private void hideDim() {
        ViewGroup decor = decorView();
        if (decor != null && mDim != null) {
            decor.getOverlay().remove(mDim);
        }
        mDim = null;
    }

    public static class PopupWindowBuilder {
        private final CustomPopWindow mWindow;

        public PopupWindowBuilder(Context context) {
            mWindow = new CustomPopWindow(context);
        }

        public PopupWindowBuilder setView(View view) {
            mWindow.mContentView = view;
            return this;
        }

        public PopupWindowBuilder size(int width, int height) {
            mWindow.mWidth = width;
            mWindow.mHeight = height;
            return this;
        }

        public PopupWindowBuilder setAnimationStyle(int animationStyle) {
            mWindow.mAnimationStyle = animationStyle;
            return this;
        }

        public PopupWindowBuilder setBackgroundDim(boolean dim) {
            mWindow.mBackgroundDim = dim;
            return this;
        }

        /**
         * Alpha of the black layer, 0 (clear) to 255 (black).
         */
        public PopupWindowBuilder setBackgroundDimAlpha(int alpha) {
            mWindow.mDimAlpha = alpha;
            return this;
        }

        public PopupWindowBuilder setFocusable(boolean focusable) {
            mWindow.mFocusable = focusable;
            return this;
        }

        public PopupWindowBuilder setOutsideTouchable(boolean touchable) {
            mWindow.mOutsideTouchable = touchable;
            return this;
        }

        public CustomPopWindow create() {
            mWindow.build();
            return mWindow;
        }
    }
}
