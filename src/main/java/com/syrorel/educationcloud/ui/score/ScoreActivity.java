/*
 * Lists exam scores with pull-to-refresh and load-more paging, and is reachable through the router
 * at the path below. lazyLoad asks the presenter for the first page. The presenter then calls
 * showScoreList for a first page or appendScoreList for later pages, and setCanLoadMore turns
 * paging on or off. Tapping a row passes that ScoreBean to the presenter's toDetail.
 */
package com.syrorel.educationcloud.ui.score;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.com.velveno.core.base.mvp.BaseMvpActivity;
import cn.com.velveno.core.utils.EmptyViewUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.ScoreBean;
import com.syrorel.educationcloud.util.PermissionsDialogHelper;
import com.syrorel.educationcloud.util.TitleLayoutUtil;

import java.util.List;

@Route(path = ScoreActivity.path)
public class ScoreActivity extends BaseMvpActivity<ScorePresenter> implements ScoreView, SwipeRefreshLayout.OnRefreshListener {
    public final static String path = "/Score/ScoreActivity";
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.srl_score)
    SwipeRefreshLayout mSrlScore;
    @BindView(R.id.rcv_score)
    RecyclerView mRcvScore;

    @Override
    protected void isRestart(@Nullable Bundle savedInstanceState) {
        PermissionsDialogHelper.hasRefuse(savedInstanceState, this);
    }

    /**
     * Created on the first showScoreList call; appendScoreList ignores data that arrives before
     * then.
     */
    ScoreAdapter mAdapter;

    @Override
    protected ScorePresenter createPresenter() {
        return new ScorePresenter(this);
    }

    @Override
    public void onBindView() {
        TitleLayoutUtil.loadDefaultTitleLayout(this, mRlTitle, getString(R.string.txt_home_test_score));

    }

    @Override
    public void lazyLoad() {
        mPresenter.refreshScoreList();
        // The pull-to-refresh listener is attached only after the first request has been issued.
        mSrlScore.setOnRefreshListener(this);

    }

    @Override
    public void setCanLoadMore(boolean isLoadMore) {
        mAdapter.setEnableLoadMore(isLoadMore);
    }

    @Override
    public void showScoreList(List<ScoreBean> scoreBeanList) {
        // Stops the refresh spinner for both the first load and pull-to-refresh results.
        mSrlScore.setRefreshing(false);
        // The first call sets up the adapter, layout manager, click, load-more and empty view;
        // later calls only replace the data.
        if (mAdapter == null) {
            mAdapter = new ScoreAdapter(scoreBeanList);
            mRcvScore.setLayoutManager(new LinearLayoutManager(this));
            mRcvScore.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    mPresenter.toDetail(mAdapter.getItem(position));
                }
            });
            // The load-more callback asks the presenter for the next page, which arrives through
            // appendScoreList.
            mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    mPresenter.loadMoreScoreList();
                }
            }, mRcvScore);
            // Shows this message in place of the list when it has no rows.
            EmptyViewUtil.build(mRcvScore, mAdapter, "暂无考试成绩");
        } else {
            mAdapter.setNewData(scoreBeanList);
        }
    }

    @Override
    public void appendScoreList(List<ScoreBean> scoreBeanList) {
        if (mAdapter != null) {
            // Ends the adapter's loading state before the new rows are added.
            mAdapter.loadMoreComplete();
            mAdapter.addData(scoreBeanList);
        }

    }

    @Override
    public int getLayout() {
        return R.layout.activity_score;
    }

    @Override
    public void onRefresh() {
        // A pull reloads the first page, which comes back through showScoreList and replaces the
        // data.
        mPresenter.refreshScoreList();
    }
}
