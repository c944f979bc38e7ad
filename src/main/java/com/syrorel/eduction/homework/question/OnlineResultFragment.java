/*
 * Shows the results of an online homework: a score line, a collapsible four-column grid with one
 * cell per question, and a WebView that renders the questions from a bundled HTML page. onBindView
 * calls initLayout, which installs a TopicWebViewClient and starts loading the page behind a
 * loading dialog. showTopic must come after that, because it hands the question list to that
 * client and fills the grid. Tapping a grid cell scrolls the page through a JavaScript call, and
 * clicking the header toggles the grid.
 */
package com.syrorel.eduction.homework.question;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.velveno.core.base.fragments.BaseMvpFragment;
import cn.com.velveno.core.base.mvp.BasePresenter;
import cn.com.velveno.core.utils.DialogUtil;
import cn.com.velveno.core.utils.ScreenUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrorel.eduction.homework.R;
import com.syrorel.eduction.homework.bean.OnlineResultsBean;
import com.syrorel.eduction.homework.bean.WebTopicDataBean;

import java.text.DecimalFormat;
import java.util.List;

public class OnlineResultFragment extends BaseMvpFragment {

    @BindView(com.syrorel.educationcloud.R.id.rcv_person_day_report)
    RecyclerView mRcvAnswerList;
    @BindView(com.syrorel.educationcloud.R.id.web_topic)
    WebView mWebTopic;

    @BindView(R.id.tv_score)
    TextView mTvScore;
    @BindView(R.id.iv_arrow)
    ImageView mIvArrow;

    private OnlineListAdapter mAdapter;
    /**
     * Tracks whether the answer grid is shown; it starts false, so the first header click expands
     * it.
     */
    private boolean mIsExpand = false;

    private TopicWebViewClient topicWebViewClient;

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        initLayout();
    }

    @Override
    public Object setLayout() {
        return R.layout.fragment_online_result;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * Must run before showTopic, which uses topicWebViewClient without a null check.
     */
    public void initLayout() {
        // Closes any dialog still open before showing the loading one, which stays up until page
        // progress reaches 100.
        DialogUtil.dismiss();
        DialogUtil.createLoadingDialog(getContext(), false, "题目加载中...", null).show();

        //webView加载
        if (topicWebViewClient == null) {
            // Created once and kept, so a later initLayout call reuses the client and the question
            // data it already holds.
            topicWebViewClient = new TopicWebViewClient(mWebTopic);
        }
        mWebTopic.setWebViewClient(topicWebViewClient);
        mWebTopic.setWebChromeClient(new WebChromeClient());
        mWebTopic.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        WebSettings settings = mWebTopic.getSettings();
        settings.setAllowFileAccess(false);
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // When this page finishes loading, TopicWebViewClient.onPageFinished pushes whatever
        // question data it holds into the page.
        mWebTopic.loadUrl("file:///android_asset/OnlineDetail.html");
        mWebTopic.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (newProgress >= 100) {
                    DialogUtil.dismiss();
                }
            }
        });
    }

    public void showTopic(OnlineResultsBean resultBean, List<WebTopicDataBean> webTopicDataBeans){
        setHead(resultBean);
        // The adapter and its 4-column GridLayoutManager are created on the first call only; later
        // calls just replace the list.
        if (mAdapter == null){
            mAdapter = new OnlineListAdapter(webTopicDataBeans);
            mRcvAnswerList.setLayoutManager(new GridLayoutManager(mActivity, 4));
            mRcvAnswerList.setAdapter(mAdapter);
        } else {
            mAdapter.setNewData(webTopicDataBeans);
        }
        // Sends the questions to the page at once; if the page is still loading, the client sends
        // them again from onPageFinished.
        topicWebViewClient.setWebData(webTopicDataBeans);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Sends the grid position plus one, so tapping the first cell (position 0) scrolls
                // to 1.
                smoothMoveToPosition(position + 1);
            }
        });
        ViewGroup.LayoutParams layoutParams = mRcvAnswerList.getLayoutParams();
        // More than 20 questions caps the grid at 4 rows of 44dp (176dp). Otherwise the height is
        // 44dp per 4-column row; for example, 12 questions give 3 rows = 132dp.
        if (webTopicDataBeans.size() > 20) {
            layoutParams.height = ScreenUtil.dip2px(mActivity, 44 * 4);
        } else {
            // An empty list gives (0 + 3) / 4 = 0 rows, so the grid gets zero height.
            layoutParams.height = ScreenUtil.dip2px(mActivity, 44 * ((webTopicDataBeans.size() + 3) / 4));
        }
        mRcvAnswerList.setLayoutParams(layoutParams);
    }

    /**
     * 调用js 滚屏至指定位置
     */
    public void smoothMoveToPosition(int position) {
        mWebTopic.loadUrl("javascript:smoothMoveToPosition(" + position + ")");
    }

    public void setHead(OnlineResultsBean resultBean){
        try {
            DecimalFormat format = new DecimalFormat("#.#");
            // The rate string is scaled to a percentage and rounded to at most one decimal, e.g.
            // "0.8567" gives 85.67 and then "85.7".
            String scoreRate = format.format(Float.valueOf(resultBean.getScoreRate()) * 100);
            String scoreStr = "总题数:" + resultBean.getQuestionNumber()
                    + ", 答对数:" + resultBean.getQuestionRightNumber()
                    + ", 答错数:" + resultBean.getQuestionErrorNumber()
                    + ", 得分率:" + scoreRate + "%";
            mTvScore.setText(scoreStr);
        } catch (Exception e){
            // A null bean or a rate that is not a number lands here and leaves the score text as
            // it was.
            e.printStackTrace();
        }
    }

    @OnClick(2131493092)
    public void onClick(View view) {
        // Each click flips the state: expanding shows the grid with the up arrow, and collapsing
        // removes it from layout (GONE) with the down arrow.
        if (!mIsExpand){
            mIsExpand = true;
            mIvArrow.setBackgroundResource(R.drawable.ic_online_up);
            mRcvAnswerList.setVisibility(View.VISIBLE);
        } else {
            mIsExpand = false;
            mIvArrow.setBackgroundResource(R.drawable.ic_online_down);
            mRcvAnswerList.setVisibility(View.GONE);
        }
    }
}
