package com.syrorel.educationcloud.ui.notice.newfunction;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.velveno.basebusiness.utils.ButCommonUtils;
import cn.com.velveno.core.base.fragments.BaseMvpFragment;

import com.alibaba.android.arouter.facade.Postcard;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.ActivityBean;
import com.syrorel.educationcloud.bean.event.RefreshActivityListEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Lists activities in two tabs, all (chooseType 1) and joined (chooseType 2), which share one list
 * view, one adapter and one presenter.
 */
public class ActivityFragment extends BaseMvpFragment<ActivityPresenter> implements ActivityView, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.tv_all)
    TextView mTvAll;
    @BindView(R.id.tv_all_line)
    TextView mTvAllLine;
    @BindView(R.id.tv_join)
    TextView mTvJoin;
    @BindView(R.id.tv_join_line)
    TextView mTvJoinLine;
    @BindView(R.id.rcv_notice)
    RecyclerView mRcvNotice;
    @BindView(R.id.srl_notice)
    SwipeRefreshLayout mSrlNotice;
    private ActivityAdapter mAdapter;
    /**
     * 1 selects the all-activities tab and 2 the joined tab; load-more, item clicks and
     * pull-to-refresh all branch on this value.
     */
    private int chooseType = 1;

    /**
     * 刷新事件
     *
     * @param event
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onRefreshActivityListEvent(RefreshActivityListEvent event) {
        // Clearing mAdapter makes the next showActivityList rebuild the list instead of replacing
        // data. The sticky event is removed after handling so it is acted on once.
        mAdapter = null;
        if (chooseType == 1) {
            mPresenter.loadActivityALLList();
        } else {
            mPresenter.loadActivityJoinList();
        }
        EventBus.getDefault().removeStickyEvent(event);
    }

    @Override
    protected ActivityPresenter createPresenter() {
        return new ActivityPresenter(getContext());
    }

    public static ActivityFragment newInstance() {
        return new ActivityFragment();
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View contentView) {
        mSrlNotice.setOnRefreshListener(this);
    }

    @Override
    public Object setLayout() {
        return R.layout.fragment_activity;
    }

    @Override
    public void onLazyInitData() {
        // The first load is for the all tab, matching chooseType's starting value of 1.
        mPresenter.loadActivityALLList();
    }

    @Override
    public void showActivityList(List<ActivityBean> list) {
        // Stops the refresh spinner. This also runs after a failed load, where list is null.
        mSrlNotice.setRefreshing(false);

        // A null adapter means a fresh first page, so the adapter and its listeners are built here
        // once. Otherwise only the data is replaced.
        if (mAdapter == null) {
            mAdapter = new ActivityAdapter(list);

            mRcvNotice.setLayoutManager(new LinearLayoutManager(mActivity));
            mRcvNotice.setAdapter(mAdapter);
            // 上拉加载
            mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    // chooseType is read when the bottom is reached, so paging follows whichever
                    // tab is current.
                    if (chooseType == 1) {
                        mPresenter.loadMoreActivityALLList();
                    } else {
                        mPresenter.loadMoreActivityJoinList();
                    }
                }
            }, mRcvNotice);
            // item点击事件
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Ignores rapid repeated taps so one tap sends one detail request.
                    if (!ButCommonUtils.isFastDoubleClick()) {
                        final ActivityBean item = mAdapter.getItem(position);
                        if (chooseType == 1) {
                            mPresenter.getActivityAllDetail(item.getId());
                        } else {
                            mPresenter.getActivityJoinDetail(item.getId());
                        }
                    }
                }
            });
            // The adapter shows this layout when the list has no items.
            mAdapter.setEmptyView(R.layout.layout_empty, mRcvNotice);
        } else {
            mAdapter.setNewData(list);
        }
    }

    @Override
    public void setCanLoadMore(boolean canLoadMore) {
        // The presenter calls this right after showing or appending a page, so mAdapter is set by
        // then.
        mAdapter.setEnableLoadMore(canLoadMore);
    }

    @Override
    public void appendActivityList(List<ActivityBean> list) {
        mAdapter.addData(list);
        // Ends the load-more state so the next scroll to the bottom can request another page.
        mAdapter.loadMoreComplete();
    }

    @Override
    public void showDetail(ActivityBean item) {
        Postcard postcard = getPostcard("/ActivityDetail/ActivityDetailActivity");
        // The activity is passed as a Serializable under "item_data", and the detail screen must
        // read the same key.
        postcard.withSerializable("item_data", item);
        toActivity(postcard, false);
    }

    @Override
    public void onRefresh() {
        // Dropping the adapter makes the reloaded page 1 rebuild the list rather than append to
        // it.
        mAdapter = null;
        if (chooseType == 1) {
            mPresenter.loadActivityALLList();
        } else {
            mPresenter.loadActivityJoinList();
        }
    }

    @OnClick({R.id.ll_all, R.id.ll_join})
    public void onClick(View view) {
        if (view.getId() == R.id.ll_all) {
            // Only a real tab change restyles the header and reloads. Tapping the current tab just
            // reassigns chooseType.
            if (chooseType != 1) {
                mTvAll.setTextColor(mActivity.getResources().getColor(R.color.colorPrimary));
                mTvAllLine.setBackgroundColor(mActivity.getResources().getColor(R.color.colorPrimary));
                mTvJoin.setTextColor(mActivity.getResources().getColor(R.color.color_tab_text));
                mTvJoinLine.setBackgroundColor(mActivity.getResources().getColor(R.color.white));
                mAdapter = null;
                mPresenter.loadActivityALLList();
            }
            chooseType = 1;
        } else if (view.getId() == R.id.ll_join) {
            if (chooseType != 2) {
                mTvAll.setTextColor(mActivity.getResources().getColor(R.color.color_tab_text));
                mTvAllLine.setBackgroundColor(mActivity.getResources().getColor(R.color.white));
                mTvJoin.setTextColor(mActivity.getResources().getColor(R.color.colorPrimary));
                mTvJoinLine.setBackgroundColor(mActivity.getResources().getColor(R.color.colorPrimary));
                mAdapter = null;
                mPresenter.loadActivityJoinList();
            }
            chooseType = 2;
        }
    }
}
