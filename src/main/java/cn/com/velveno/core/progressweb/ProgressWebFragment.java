/*
 * Shows a web page whose url comes from the fragment arguments, placing a WebFragmentImpl child in
 * its container and driving a progress bar from that child's page-load callbacks. newInstance
 * packs the title and url, onCreate reads them back, and onBindView then creates the child only
 * when the url is not empty.
 */
package cn.com.velveno.core.progressweb;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import cn.com.velveno.core.base.fragments.BaseSupportFragment;
import cn.com.velveno.core.base.fragments.web.PageLoadListener;
import cn.com.velveno.core.base.fragments.web.WebFragmentImpl;

import com.syrorel.educationcloud.R;

/**
 * 带 进度 - 网页WebView加载视图
 */
public class ProgressWebFragment extends BaseSupportFragment implements PageLoadListener {
    @BindView(R.id.pb_web_view)
    ProgressBar mProgressBar = null;

    private WebFragmentImpl mWebFragmentImpl;

    private static final String TITLE = "title";
    private static final String URL = "news_url";

    private String mTitle = null;
    private String mUrl = null;

    /**
     * Use this factory so that onCreate finds the title and url under the keys above.
     */
    public static ProgressWebFragment newInstance(String title, String url) {
        ProgressWebFragment fragment = new ProgressWebFragment();
        Bundle args = new Bundle();
        args.putString(TITLE, title);
        args.putString(URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mTitle = getArguments().getString(TITLE);
            mUrl = getArguments().getString(URL);
        }
    }

    @Override
    public Object setLayout() {
        return cn.com.velveno.core.R.layout.delegate_progress_web;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View view) {
        // With an empty or missing url no child is loaded and no load callbacks arrive, so this
        // class never shows or hides the bar.
        if (!TextUtils.isEmpty(mUrl)) {
            mWebFragmentImpl = WebFragmentImpl.create(mUrl);
            //设置顶部Fragment
            mWebFragmentImpl.setTopFragment(this);
            // Registers this fragment so the child's onLoadStart, onLoadEnd and onProgressChanged
            // calls reach the bar.
            mWebFragmentImpl.setPageLoadListener(this);
            getSupportDelegate().loadRootFragment(cn.com.velveno.core.R.id.fl_container, mWebFragmentImpl);
        }
    }

    @Override
    public void onLoadStart() {
        // The null check covers calls that arrive while the bar is not bound.
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoadEnd() {
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onProgressChanged(int newProgress) {
        if (mProgressBar != null) {
            // A progress update arriving after onLoadEnd makes the bar visible again, so it shows
            // whenever loading resumes.
            if (mProgressBar.getVisibility() == View.GONE) {
                mProgressBar.setVisibility(View.VISIBLE);
            }
            mProgressBar.setProgress(newProgress);
        }
    }

    @Override
    public boolean onBackPressedSupport() {
        return super.onBackPressedSupport();
    }
}
