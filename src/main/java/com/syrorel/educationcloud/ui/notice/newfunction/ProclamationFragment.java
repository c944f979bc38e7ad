/*
 * Shows a paged list of notices in a RecyclerView inside a pull-to-refresh layout, and opens a
 * detail screen when a row is tapped. The presenter does the loading. Page one comes from
 * onLazyInitData or a pull to refresh, and later pages come from the adapter's load-more callback.
 * Results arrive through the view methods. The first showProclamationList call builds the adapter,
 * and later calls replace its data. appendProclamationList adds a page, and setCanLoadMore turns
 * paging on or off. appendProclamationList and setCanLoadMore use the adapter field, so an earlier
 * showProclamationList call must already have created it.
 */
package com.syrorel.educationcloud.ui.notice.newfunction;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.com.velveno.basebusiness.utils.ButCommonUtils;
import cn.com.velveno.core.base.fragments.BaseMvpFragment;

import com.alibaba.android.arouter.facade.Postcard;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.ProclamationBean;

import java.util.List;

/**
 * 告示版块
 */
public class ProclamationFragment extends BaseMvpFragment<ProclamationPresenter> implements ProclamationView, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.rcv_proclamation)
    RecyclerView mRcvPro;
    @BindView(R.id.srl_proclamation)
    SwipeRefreshLayout mSrlPro;
    /**
     * Stays null until the first result reaches showProclamationList.
     */
    private ProclamationAdapter mAdapter;

    @Override
    protected ProclamationPresenter createPresenter() {
        return new ProclamationPresenter(getContext());
    }

    public static ProclamationFragment newInstance() {
        return new ProclamationFragment();
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        // A pull goes to onRefresh, which reloads page one.
        mSrlPro.setOnRefreshListener(this);
    }

    @Override
    public Object setLayout() {
        return R.layout.fragment_proclamation;
    }

    @Override
    public void onLazyInitData() {
        mPresenter.loadProclamationList();
    }

    @Override
    public void showProclamationList(List<ProclamationBean> data) {
        // Every result stops the refresh spinner, whether it came from a pull or from the initial
        // load.
        mSrlPro.setRefreshing(false);
        // The first result builds and wires the adapter once. Later results only swap the list, so
        // the listeners are not attached a second time.
        if (mAdapter == null) {
            mAdapter = new ProclamationAdapter(data);
            mRcvPro.setLayoutManager(new LinearLayoutManager(mActivity));
            mRcvPro.setAdapter(mAdapter);
            // Scrolling near the end asks the presenter for the next page, which arrives in
            // appendProclamationList.
            mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    mPresenter.loadMoreProclamationList();
                }
            }, mRcvPro);
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Ignores a second tap in quick succession, so the detail screen is not opened
                    // twice.
                    if (!ButCommonUtils.isFastDoubleClick()) {
                        ProclamationBean item = mAdapter.getItem(position);
                        Postcard postcard = getPostcard("/ProclamationDetail/ProclamationDetailActivity");
                        // Only the notice id is passed, under the key item_data, and the detail
                        // screen must read it with that key.
                        postcard.withSerializable("item_data", item.getId());
                        toActivity(postcard, false);
                    }
                }
            });
            mAdapter.setEmptyView(R.layout.layout_empty, mRcvPro);
        } else {
            // Replaces the whole list, so a refresh drops pages that were appended earlier.
            mAdapter.setNewData(data);
        }
    }

    @Override
    public void setCanLoadMore(boolean hasMore) {
        mAdapter.setEnableLoadMore(hasMore);
    }

    @Override
    public void appendProclamationList(List<ProclamationBean> data) {
        mAdapter.addData(data);
        // Clears the loading-more state so a later scroll to the end can request the next page.
        mAdapter.loadMoreComplete();
    }

    @Override
    public void onRefresh() {
        mPresenter.loadProclamationList();
    }
}
