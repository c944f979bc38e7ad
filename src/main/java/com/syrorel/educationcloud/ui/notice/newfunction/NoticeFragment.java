/*
 * Shows a paged, pull-to-refresh list of notices and hands taps on them to NoticePresenter. The
 * presenter drives it through the NoticeView callbacks. loadNoticeList, started by lazy init or a
 * swipe, ends in showNoticeList. Reaching the end of the list calls loadMoreNoticeList, which
 * answers with appendNoticeList and setCanLoadMore. The adapter is built on the first
 * showNoticeList, so setCanLoadMore and appendNoticeList rely on that call having already
 * happened.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.NoticeBean;
import com.syrorel.educationcloud.ui.notice.NoticeAdapter;
import com.syrorel.educationcloud.ui.notice.NoticePresenter;
import com.syrorel.educationcloud.ui.notice.NoticeView;

import java.util.List;

public class NoticeFragment extends BaseMvpFragment<NoticePresenter> implements NoticeView,
        SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.rcv_notice)
    RecyclerView mRcvNotice;
    @BindView(R.id.srl_notice)
    SwipeRefreshLayout mSrlNotice;

    private NoticeAdapter mAdapter;

    @Override
    protected NoticePresenter createPresenter() {
        return new NoticePresenter(getContext());
    }

    public static NoticeFragment newInstance() {
        return new NoticeFragment();
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View layoutView) {
        // The fragment is its own refresh listener, so a swipe lands in onRefresh.
        mSrlNotice.setOnRefreshListener(this);
    }

    @Override
    public Object setLayout() {
        return R.layout.fragment_notice;
    }

    @Override
    public void onLazyInitData() {
        mPresenter.loadNoticeList();
    }

    @Override
    public void showNoticeList(List<NoticeBean> list) {
        // The spinner is stopped before anything else, so it clears both after a swipe and after
        // the first load.
        mSrlNotice.setRefreshing(false);
        // The adapter, layout manager and listeners are set up only once; later full loads, such
        // as a refresh, reuse the adapter and just replace its data.
        if (mAdapter == null) {
            mAdapter = new NoticeAdapter(list);
            mRcvNotice.setLayoutManager(new LinearLayoutManager(mActivity));
            mRcvNotice.setAdapter(mAdapter);
            mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    mPresenter.loadMoreNoticeList();
                }
            }, mRcvNotice);
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    NoticeBean notice = mAdapter.getItem(position);
                    // Taps that ButCommonUtils.isFastDoubleClick flags are ignored, so a quick
                    // double tap does not route twice.
                    if (ButCommonUtils.isFastDoubleClick()) {
                        return;
                    }

                    // Routes on the notice type string: "6", "7", "8" and "16" each call their own
                    // presenter method. Any other value, including null, opens the general notice
                    // detail.
                    if ("6".equals(notice.getNoticeType())) {
                        mPresenter.toStudentDaily(notice);
                    } else if ("7".equals(notice.getNoticeType())) {
                        mPresenter.toAttendance();
                    } else if ("8".equals(notice.getNoticeType())) {
                        mPresenter.toAttendanceReport(notice);
                    } else if ("16".equals(notice.getNoticeType())) {
                        mPresenter.toSOS(notice);
                    } else {
                        mPresenter.toNoticeDetail(notice);
                    }
                }
            });
            // The empty view is attached to the RecyclerView so it shows whenever the list has no
            // items.
            mAdapter.setEmptyView(R.layout.layout_empty, mRcvNotice);
        } else {
            mAdapter.setNewData(list);
        }
    }

    @Override
    public void setCanLoadMore(boolean isCanLoadMore) {
        // This needs mAdapter to exist already, which is only true after the first showNoticeList.
        mAdapter.setEnableLoadMore(isCanLoadMore);
    }

    @Override
    public void appendNoticeList(List<NoticeBean> list) {
        mAdapter.addData(list);
        // Clears the load-more footer so the adapter can ask for the next page when the end is
        // reached again.
        mAdapter.loadMoreComplete();
    }

    @Override
    public void onRefresh() {
        // A swipe reruns the same load as lazy init, and its result replaces the adapter's data
        // through showNoticeList.
        mPresenter.loadNoticeList();
    }
}
