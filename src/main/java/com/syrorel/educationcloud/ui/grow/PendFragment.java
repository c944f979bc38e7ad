/*
 * Shows the to-do list in a RecyclerView inside a swipe-to-refresh layout and acts as PendView for
 * PendPresenter. The first load starts in onLazyInitData. The first page builds the adapter once,
 * later first pages replace its data, and further pages are appended when the adapter asks for
 * load-more. Picture and edit taps open GrowPicActivity or ReleaseActivity for a result, and
 * sticky RefreshPageEvent messages can trigger a reload or a scroll to the top.
 */
package com.syrorel.educationcloud.ui.grow;

import android.content.Intent;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.PendBean;
import com.syrorel.educationcloud.bean.PendPicBean;
import com.syrorel.educationcloud.bean.event.RefreshPageEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PendFragment extends BaseMvpFragment<PendPresenter> implements PendView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.srl_pend)
    SwipeRefreshLayout mSrlPend;
    @BindView(R.id.rcv_pend)
    RecyclerView mRcvPendList;

    private PendListAdapter mAdapter;

    public static PendFragment newInstance() {
        return new PendFragment();
    }

    @Override
    protected PendPresenter createPresenter() {
        return new PendPresenter(getContext());
    }

    /**
     * 处理刷新事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onRefreshEvent(RefreshPageEvent event) {
        if ("releaseSuccess".equals(event.getType())) {
            mPresenter.loadPendList();
        }
        if ("scollTop".equals(event.getType())) {
            mRcvPendList.scrollToPosition(0);
        }
        // Every delivered event is removed from the sticky store whatever its type, so it is not
        // handed again to a later sticky subscriber.
        EventBus.getDefault().removeStickyEvent(event);
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View view) {
        // Only the refresh listener is set here; the list adapter is created on the first
        // showPendList.
        mSrlPend.setOnRefreshListener(this);
    }

    @Override
    public Object setLayout() {
        return R.layout.fragment_pend;
    }

    @Override
    public void onLazyInitData() {
        mPresenter.loadPendList();
    }

    @Override
    public void showPendList(List<PendBean> datas) {
        // The adapter, click callback, empty view and load-more listener are set up only on the
        // first call. Later calls just swap the data, so the wiring is never repeated.
        if (mAdapter == null) {
            mAdapter = new PendListAdapter(datas);
            mRcvPendList.setLayoutManager(new LinearLayoutManager(mActivity));
            mAdapter.setonClickCallBack(new PendListAdapter.onClickCallBack() {
                @Override
                public void onPicClick(int position, ArrayList<PendPicBean> list) {
                    // Taps for which isFastDoubleClick returns true are dropped, so the activity
                    // is not started.
                    if (!ButCommonUtils.isFastDoubleClick()) {
                        Intent intent2 = new Intent(mActivity, GrowPicActivity.class);
                        intent2.putExtra("item_position", position);
                        intent2.putExtra("item_from", 0);
                        intent2.putExtra("item_list", list);
                        // Request codes 2 here and 3 for editing are the two codes that
                        // PendPresenter.onActivityResult answers with a page-1 reload on
                        // RESULT_OK.
                        startActivityForResult(intent2, 2);
                    }
                }

                @Override
                public void onEditClick(int position, ArrayList<PendPicBean> list) {
                    if (!ButCommonUtils.isFastDoubleClick()) {
                        Intent intent = new Intent(mActivity, ReleaseActivity.class);
                        intent.putExtra("item_list", list);
                        startActivityForResult(intent, 3);
                    }
                }
            });
            // The empty layout appears when the list has no items, which includes the null list
            // the presenter sends when page 1 has no data.
            mAdapter.setEmptyView(R.layout.layout_empty, mRcvPendList);
            mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    mPresenter.loadMorePendList();
                }
            }, mRcvPendList);
            mRcvPendList.setAdapter(mAdapter);
        } else {
            mAdapter.setNewData(datas);
        }
    }

    @Override
    public void appendPendList(List<PendBean> datas) {
        if (mAdapter != null) {
            // loadMoreComplete ends the loading footer so the adapter can request the next page.
            mAdapter.addData(datas);
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void setCanLoadMore(boolean value) {
        // Ignored before the first showPendList, because no adapter exists yet.
        if (mAdapter != null)
            mAdapter.setEnableLoadMore(value);
    }


    @Override
    public void onRefresh() {
        // The spinner is stopped at once rather than when the reloaded data arrives.
        mSrlPend.setRefreshing(false);
        mPresenter.loadPendList();
        // 通知更新红点
        EventBus.getDefault().postSticky(new RefreshPageEvent("refreshRed"));
    }
}
