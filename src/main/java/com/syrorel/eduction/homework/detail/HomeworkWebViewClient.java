/*
 * WebViewClient that serializes a HomeworkWebInfo to JSON with fastjson and, after the page
 * finishes loading, passes it to the page's JavaScript onload function. Once loading ends, the
 * optional FinishListener is notified first and then the data is injected.
 */
package com.syrorel.eduction.homework.detail;

import android.os.Build;
import android.os.Handler;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.fastjson.JSON;
import com.syrorel.eduction.homework.bean.HomeworkWebInfo;

public class HomeworkWebViewClient extends WebViewClient {

    String webData = "";
    Handler handler = new Handler();
    WebView web_topic;
    private FinishListener finishListener;

    public HomeworkWebViewClient(WebView webview, HomeworkWebInfo homeworkWebInfo) {
        web_topic = webview;
        setWebData(homeworkWebInfo);
    }

    public void setWebData(HomeworkWebInfo topicBaseInfo) {
        // Replaces the JSON injected by the next loadData call; it does not reload the page.
        webData = JSON.toJSONString(topicBaseInfo);
    }

    public HomeworkWebViewClient setFinishListener(FinishListener finishListener) {
        this.finishListener = finishListener;
        return this;
    }

    public void loadData() {
        web_topic.getSettings().setAllowFileAccess(false);
        // Before KitKat, evaluateJavascript does not exist, so a javascript: URL runs the call
        // instead; the JSON text is spliced in as an object literal argument.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {// 4.4之前版本
            web_topic.loadUrl("javascript:onload(" + webData + ")");
        } else {// 4.4及之后版本加载
            web_topic.evaluateJavascript("javascript:onload(" + webData + ")",
                    new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                        }
                    });

        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Posting defers the listener call and the injection to a later turn of the creating
        // thread's looper instead of running them inside the callback.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (finishListener != null) {
                    finishListener.finished();
                }
                loadData();
            }
        });

    }

    public interface FinishListener {
        void finished();
    }
}
