/*
 * Shows one notice's title, publication date and body, using a WebView for HTML and a plain
 * TextView for text. The notice arrives through ARouter injection into noticeBean, and onBindView
 * reads it without a null check. So the item_data extra must be present and injected before
 * binding. Every branch makes exactly one of the two content views visible.
 */
package com.syrorel.educationcloud.ui.notice;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import cn.com.velveno.core.base.mvp.BaseMvpActivity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.NoticeBean;
import com.syrorel.educationcloud.util.PermissionsDialogHelper;
import com.syrorel.educationcloud.util.TitleLayoutUtil;

@Route(path = NoticeDetailActivity.path)
public class NoticeDetailActivity extends BaseMvpActivity<NoticeDetailPresenter> implements NoticeDetailView {

    public static final String path = "/NoticeDetail/NoticeDetailActivity";
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.tv_notice_name)
    TextView mTvNoticeName;
    @BindView(R.id.tv_notice_content)
    TextView mTvNoticeContent;
    @BindView(R.id.tv_notice_time)
    TextView mTvNoticeTime;
    @BindView(R.id.web_content)
    WebView mContent;

    /**
     * The name must match the "item_data" key used by NoticePresenter.toNoticeDetail and by the
     * generated injector.
     */
    @Autowired(name = "item_data")
    public NoticeBean noticeBean;

    @Override
    protected NoticeDetailPresenter createPresenter() {
        return new NoticeDetailPresenter(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_notice_detail;
    }

    @Override
    protected void isRestart(@Nullable Bundle savedInstanceState) {
        PermissionsDialogHelper.hasRefuse(savedInstanceState, this);
    }

    @Override
    public void onBindView() {
        TitleLayoutUtil.loadDefaultTitleLayout(this, mRlTitle, getString(R.string.txt_notice_detail));
        mTvNoticeName.setText(noticeBean.getTitle());
        mTvNoticeTime.setText(noticeBean.getPubDate());
        //关闭webview 对file资源协议的访问
        mContent.getSettings().setAllowFileAccess(false);
        // Only types "13" and "1" are treated as possible HTML; every other type shows the raw
        // content as text.
        if ("13".equals(noticeBean.getNoticeType()) || "1".equals(noticeBean.getNoticeType())) {
            // Content holding either fixed pair of phrases is shown as plain text even for these
            // types. Both phrases of a pair must be present for this to apply.
            if ((noticeBean.getContent().contains("新增低电量提醒") && noticeBean.getContent().contains("新增以录音的方式提交作业"))
                    || (noticeBean.getContent().contains("新增校牌低电量提醒") && noticeBean.getContent().contains("新增校牌伴听管理"))) {
                // Setting the WebView to GONE means it takes no layout space while the text view
                // shows the content.
                mContent.setVisibility(View.GONE);
                mTvNoticeContent.setVisibility(View.VISIBLE);
                mTvNoticeContent.setText(noticeBean.getContent());
            } else {
                mContent.setVisibility(View.VISIBLE);
                mTvNoticeContent.setVisibility(View.GONE);
                //先隐藏垂直滚动条,再显示加载的网页数据
                mContent.setVerticalScrollBarEnabled(false);
                mContent.loadDataWithBaseURL(null, noticeBean.getContent(),
                        "text/html", "UTF-8", null);
            }
        } else {
            // Plain-text path for all other types: the WebView is set to GONE and the content goes
            // into the text view as is.
            mContent.setVisibility(View.GONE);
            mTvNoticeContent.setVisibility(View.VISIBLE);
            mTvNoticeContent.setText(noticeBean.getContent());
        }
    }
}
