/*
 * Pushes question data as JSON into a WebView page by calling the page's JavaScript functions. The
 * data is serialized with fastjson when set and kept in webData. loadData sends it right away and
 * again when the page finishes loading, so it reaches the page whichever of the two happens last.
 * addPhotoToWeb and addAudioToWeb pass media details to the page the same way.
 */
package com.syrorel.eduction.homework.question;

import android.os.Build;
import android.os.Handler;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.fastjson.JSON;
import com.syrorel.eduction.homework.bean.MediaBean;
import com.syrorel.eduction.homework.bean.WebTopicDataBean;

import java.util.List;

public class TopicWebViewClient extends WebViewClient {
    /**
     * Empty until data is set; every sending method does nothing while it is empty.
     */
    String webData = "";
    WebView mWebTopic;

    /**
     * Created without a Looper, so it posts to the thread that constructed this client.
     */
    Handler handler = new Handler();

    public TopicWebViewClient(WebView webTopic) {
        mWebTopic = webTopic;
    }

    public TopicWebViewClient(WebView webTopic, WebTopicDataBean data) {
        mWebTopic = webTopic;
        webData = JSON.toJSONString(data);
    }

    public TopicWebViewClient(WebView webTopic, List<WebTopicDataBean> webTopicDataBeans) {
        mWebTopic = webTopic;

        webData = JSON.toJSONString(webTopicDataBeans);
    }

    public void setWebData(WebTopicDataBean data) {
        webData = JSON.toJSONString(data);
        loadData();
    }

    public void setWebData(List<WebTopicDataBean> webTopicDataBeans) {
        webData = JSON.toJSONString(webTopicDataBeans);

        loadData();
    }

    /**
     * Below KitKat only the javascript: URL route exists; from KitKat on, evaluateJavascript runs
     * the call directly and its result is ignored.
     */
    public void loadData() {
        int sdk = Build.VERSION.SDK_INT;

        if (!"".equals(webData)) {
            if (sdk < Build.VERSION_CODES.KITKAT) {
                // The JSON is inserted as a literal argument, so a list becomes a JavaScript array
                // and a single bean becomes an object.
                mWebTopic.loadUrl("javascript:onloadData(" + webData + ")");
            } else {
                mWebTopic.evaluateJavascript("javascript:onloadData(" + webData + ")", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                    }
                });
            }
        }
    }

    public void addPhotoToWeb(int answerIndex, MediaBean.CustomBean customBean) {
        String custom = JSON.toJSONString(customBean);
        int sdk = Build.VERSION.SDK_INT;

        if (!"".equals(webData)) {
            if (sdk < Build.VERSION_CODES.KITKAT) {
                // Arguments are answerIndex, the fixed value 0, the media bean as a JSON object,
                // and the fixed value 1.
                mWebTopic.loadUrl("javascript:addPhoto(" + answerIndex + ",0," + custom + ",1)");
            } else {
                mWebTopic.evaluateJavascript("javascript:addPhoto(" + answerIndex + ",0," + custom + ",1)", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                    }
                });
            }
        }
    }

    public void addAudioToWeb(int answerIndex, MediaBean.CustomBean customBean) {
        String custom = JSON.toJSONString(customBean);
        int sdk = Build.VERSION.SDK_INT;

        if (!"".equals(webData)) {
            if (sdk < Build.VERSION_CODES.KITKAT) {
                mWebTopic.loadUrl("javascript:addAudio(" + answerIndex + ",0," + custom + ",1)");
            } else {
                mWebTopic.evaluateJavascript("javascript:addAudio(" + answerIndex + ",0," + custom + ",1)", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                    }
                });
            }
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Posting defers loadData until after this callback returns, on the handler's thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                loadData();
            }
        });
    }
}
