/*
 * WebView that reports its new height to a registered callback after any size change that leaves
 * it taller than 300 px; with no callback set it behaves as a plain WebView.
 */
package com.syrorel.eduction.homework.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 自定义WebView,高度变化超过阈值时回调
 */
public class MyWebView extends WebView {
    private onClickCallBack callBack;
    /**
     * Height threshold in pixels; a new height of exactly 300 does not trigger the callback.
     */
    private static final int WEBVIEW_FINISH = 300;

    public MyWebView(Context context) {
        super(context);
    }

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MyWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public MyWebView(Context context, AttributeSet attrs, int defStyleAttr, boolean privateBrowsing) {
        super(context, attrs, defStyleAttr, privateBrowsing);
    }

    @Override
    protected void onSizeChanged(int w, int h, int ow, int oh) {
        super.onSizeChanged(w, h, ow, oh);
        // Fires on every qualifying size change, not only the first: for example, growing from 0
        // to 1200 and then to 1500 calls back twice, with 1200 and then 1500.
        if(callBack != null && h > WEBVIEW_FINISH) {
            callBack.onClick(h);
        }
    }

    /**
     * Passing null stops further callbacks.
     */
    public void setonClickCallBack(onClickCallBack callBack) {
        this.callBack = callBack;
    }

    public interface onClickCallBack{
        void onClick(int height);
    }
}
