/*
 * Shows the results of an answered question set: a horizontal strip of answer items above a
 * WebView that renders the questions from a bundled HTML page. initLayout, run from onBindView,
 * sets up the WebView, creates the TopicWebViewClient and shows a loading dialog until the page
 * reports full progress. showTopic must come after it, because it hands the same list to the
 * adapter, the web client and the score header. Tapping an item scrolls the page through a
 * JavaScript call.
 */
package com.syrorel.eduction.homework.question;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.com.velveno.core.base.fragments.BaseMvpFragment;
import cn.com.velveno.core.base.mvp.BasePresenter;
import cn.com.velveno.core.utils.DialogUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrorel.educationcloud.R;
import com.syrorel.eduction.homework.bean.WebTopicDataBean;

import java.util.List;

public class AnswerResultFragment extends BaseMvpFragment {


    @BindView(R.id.rcv_person_day_report)
    RecyclerView mRcvAnswerList;
    @BindView(R.id.web_topic)
    WebView mWebTopic;
    @BindView(com.syrorel.eduction.homework.R.id.tv_right)
    TextView tv_right;
    @BindView(com.syrorel.eduction.homework.R.id.tv_totle)
    TextView tv_totle;

    private AnswerListAdapter mAdapter;

    /**
     * Created in initLayout and reused after that; showTopic calls setWebData on it, so showTopic
     * must not run before initLayout.
     */
    private TopicWebViewClient topicWebViewClient;

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View view) {
        initLayout();
    }

    @Override
    public Object setLayout() {
        return com.syrorel.eduction.homework.R.layout.fragment_answer_result;
    }

    public void initLayout() {
        DialogUtil.dismiss();
        // Any earlier dialog is dismissed first so only this one is open; the progress callback
        // set below closes it.
        DialogUtil.createLoadingDialog(getContext(), false, "题目加载中...",null).show();

        // The guard keeps the same client instance if initLayout runs again.
        if(topicWebViewClient == null) {
            topicWebViewClient = new TopicWebViewClient(mWebTopic);
        }
        mWebTopic.setWebViewClient(topicWebViewClient);
        mWebTopic.setWebChromeClient(new WebChromeClient());
        mWebTopic.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        WebSettings webSettings = mWebTopic.getSettings();
        webSettings.setAllowFileAccess(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        mWebTopic.setHapticFeedbackEnabled(false);
        mWebTopic.loadUrl("file:///android_asset/OnlineDetail.html");

        // Dismisses the loading dialog once the page has fully loaded
        mWebTopic.setWebChromeClient(new WebChromeClient(){

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (newProgress >= 100) {
                    DialogUtil.dismiss();
                }
            }
        });
    }

    public void showTopic(List<WebTopicDataBean> list){
        // The adapter and the horizontal layout manager are built on the first call only; later
        // calls just swap the data with setNewData.
        if (mAdapter == null) {
            mAdapter = new AnswerListAdapter(list);
            LinearLayoutManager linearLayoutManager=new LinearLayoutManager(mActivity);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mRcvAnswerList.setLayoutManager(linearLayoutManager);
            mRcvAnswerList.setAdapter(mAdapter);
        } else {
            mAdapter.setNewData(list);
        }
        topicWebViewClient.setWebData(list);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
               // Adapter positions start at zero and the page receives position plus one, so
               // tapping the first item calls smoothMoveToPosition(1).
               smoothMoveToPosition(position+1);;
            }
        });
        setTilte(list);
    }

    public void setTilte(List<WebTopicDataBean> list){
       // Counts answers whose isRight is the string "1"; null and any other value are not counted.
       // With five items of which three are "1", tv_right shows "3/" and tv_totle shows "5"; an
       // empty list gives "0/" and "0".
       int num=0;
        for (WebTopicDataBean bean:list) {
            if("1".equals(bean.isRight)){
                num++;
            }
        }
        tv_totle.setText(""+list.size());
        tv_right.setText(num+"/");
    }

    public void smoothMoveToPosition(int position){
        // Builds a javascript: URL, so the position is inserted as a number literal into the call
        // that runs in the loaded page.
        mWebTopic.loadUrl("javascript:smoothMoveToPosition("+position+")");
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
