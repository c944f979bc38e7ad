/*
 * Collects popup settings through chained setters that each return this, and leaves build to
 * subclasses, which pass the fields to a popup window constructor. Defaults are wrap-content size,
 * no animation and black dimming at alpha 125 over the whole window. Outside touches are answered
 * by default.
 */
package cn.com.velveno.core.base.popup;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;
import androidx.annotation.IntRange;
import androidx.annotation.LayoutRes;

/**
 * 用于 BasePopupWindow builder 模式
 */
public abstract class BaseBuilder {

    /**
     * 默认背景变暗透明度
     */
    private static final int DEFAULT_DIM_ALPHA = 125;

    /**
     * 默认为黑色
     */
    private static final int DEFAULT_DIM_COLOR = Color.BLACK;

    /**
     * 上下文
     */
    protected Context mContext = null;

    /**
     * 动画
     */
    protected int mAnimationStyle = 0;

    /**
     * 宽和高度
     */
    protected int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
    protected int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;


    /**
     * Alpha is on a 0 to 255 scale, so the default of 125 makes the dim roughly half opaque.
     */
    protected int mDimAlpha = DEFAULT_DIM_ALPHA;

    /**
     * 颜色
     */
    protected int mDimColor = DEFAULT_DIM_COLOR;

    /**
     * 通过设置视图开启背景变暗
     */
    protected ViewGroup mBackgroundView = null;

    /**
     * 是否全局背景dim
     */
    protected boolean mBackgroundDim = true;

    /**
     * 是否响应外部触摸
     */
    protected boolean mOutsideTouchable = true;

    /**
     * 添加布局
     */
    protected View mContentView;


    public BaseBuilder(Context context) {
        // This context is used by setContentViewId to obtain a LayoutInflater.
        this.mContext = context;
    }

    /**
     * 设置 PopupWindow 布局，已经初始化的view
     */
    public BaseBuilder setContentView(View contentView) {
        this.mContentView = contentView;
        return this;
    }

    /**
     * 设置布局文件 id
     */
    public BaseBuilder setContentViewId(@LayoutRes int layoutId) {
        // A layout id of 0 leaves any earlier content view unchanged.
        if (layoutId != 0) {
            // Inflating with no parent drops the root's layout_width and layout_height, so the
            // popup size comes from mWidth and mHeight.
            this.mContentView = LayoutInflater.from(mContext).inflate(layoutId, null);
        }
        return this;
    }

    /**
     * 设置 activity 背景整体变暗透明度，由 PopupWindow 来做处理，否者 PopupWidow 未 dismiss 之前
     * 一直对 Activity 的内容显示产生影响
     */
    public BaseBuilder setDimAlpha(@IntRange(from = 0, to = 255) int alpha) {
        // The value is stored without clamping.
        this.mDimAlpha = alpha;
        return this;
    }

    /**
     * 设置 PopupWindow 显示的宽、高
     */
    public BaseBuilder setWidthAndHeight(int width, int height) {
        // Zero maps to WRAP_CONTENT, while negative constants pass through. For example,
        // setWidthAndHeight(0, 300) gives width WRAP_CONTENT (-2) and height 300.
        if (width != 0) {
            mWidth = width;
        } else {
            mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
        }

        if (height != 0) {
            mHeight = height;
        } else {
            mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        return this;
    }

    /**
     * 设置 PopupWindow 显示宽度
     */
    public BaseBuilder setWidth(int width) {
        // Unlike setWidthAndHeight, a width of 0 is stored as is.
        this.mWidth = width;
        return this;
    }

    /**
     * 设置 PopupWindow 显示高度
     */
    public BaseBuilder setHeight(int height) {
        this.mHeight = height;
        return this;
    }

    /**
     * 设置背景整体变暗颜色
     */
    public BaseBuilder setDimColor(@ColorInt int dimColor) {
        this.mDimColor = dimColor;
        return this;
    }

    /**
     * 设置PopupWindow进入动画
     */
    public BaseBuilder setAnimationStyle(int animationStyle) {
        // A value of 0 leaves the popup's animation style unset.
        this.mAnimationStyle = animationStyle;
        return this;
    }

    /**
     * 设置背景view，则开启 PopupWindow 背景变暗模式，由 PopupWindow 来负责
     */
    public BaseBuilder setBackgroundView(ViewGroup backgroundView) {
        // When set, the dim overlay goes on this view instead of the activity root.
        // setBackgroundDim(false) turns off both.
        this.mBackgroundView = backgroundView;
        return this;
    }

    /**
     * 设置是否开启背景模式，变暗
     */
    public BaseBuilder setBackgroundDim(boolean backgroundDim) {
        this.mBackgroundDim = backgroundDim;
        return this;
    }

    /**
     * 设置是否响应外部触摸
     */
    public BaseBuilder setOutSideTouchable(boolean outsideTouchable) {
        // False makes the popup consume outside touches so that only the back key closes it.
        this.mOutsideTouchable = outsideTouchable;
        return this;
    }

    /**
     * 主要的build方法，强制设置类型为BasePopupWindow的子类
     */
    public abstract <T extends BasePopupWindow> T build();
}
