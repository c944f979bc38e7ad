/*
 * Shows the student's notices in a paged, pull-to-refresh list and opens a screen chosen by a
 * tapped notice's type. The activity only relays user actions to NoticePresenter: the first
 * display, pull-to-refresh and reaching the end of the list each ask for data. The presenter
 * answers through the NoticeView callbacks. The adapter is created lazily on the first
 * showNoticeList call, so setCanLoadMore and appendNoticeList depend on that call having happened
 * first.
 */
package com.syrorel.educationcloud.ui.notice;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.com.velveno.basebusiness.utils.ButCommonUtils;
import cn.com.velveno.core.base.mvp.BaseMvpActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.NoticeBean;
import com.syrorel.educationcloud.util.ArrearsHelper;
import com.syrorel.educationcloud.util.PermissionsDialogHelper;
import com.syrorel.educationcloud.util.TitleLayoutUtil;

import java.util.List;

/**
 * ARouter registers the activity under path, which other screens use to open it.
 */
@Route(path = NoticeActivity.path)
public class NoticeActivity extends BaseMvpActivity<NoticePresenter> implements NoticeView,
        SwipeRefreshLayout.OnRefreshListener {
    public static final String path = "/Notice/NoticeActivity";
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.rcv_notice)
    RecyclerView mRcvNotice;
    @BindView(R.id.srl_notice)
    SwipeRefreshLayout mSrlNotice;
    private NoticeAdapter mAdapter;


    @Override
    protected NoticePresenter createPresenter() {
        return new NoticePresenter(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_notice;
    }

    @Override
    protected void isRestart(@Nullable Bundle savedInstanceState) {
        PermissionsDialogHelper.hasRefuse(savedInstanceState, this);
    }

    @Override
    public void onBindView() {
        TitleLayoutUtil.loadDefaultTitleLayout(this, mRlTitle, getString(R.string.txt_notice));
        // Pull-to-refresh goes to onRefresh, which reloads from page 1.
        mSrlNotice.setOnRefreshListener(this);
    }


    @Override
    public void lazyLoad() {
        ArrearsHelper.getInstance().toastWithSimStatus(false);
        // The initial load requests page 1, and the reply arrives in showNoticeList.
        mPresenter.loadNoticeList();
    }

    @Override
    public void showNoticeList(List<NoticeBean> noticeList) {
        // Stops the refresh spinner whether this call came from a pull-to-refresh or from the
        // initial load.
        mSrlNotice.setRefreshing(false);

        // The first arrival of data builds the adapter, layout manager and listeners once. Later
        // page-1 results, such as after a refresh, only swap the data, so the listeners are not
        // registered twice.
        if (mAdapter == null) {
            mAdapter = new NoticeAdapter(noticeList);
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
            mRcvNotice.setLayoutManager(layoutManager);
            mRcvNotice.setAdapter(mAdapter);
            // Fires when the user scrolls to the end of mRcvNotice while load-more is enabled, and
            // the presenter then fetches the page after the last one loaded.
            mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    mPresenter.loadMoreNoticeList();
                }
            }, mRcvNotice);

            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The item is looked up from the adapter at click time, so it includes any
                    // pages appended since.
                    NoticeBean noticeBean = mAdapter.getItem(position);
                    // A tap reported as a fast double click is ignored, so one tap cannot open the
                    // target screen twice.
                    if (!ButCommonUtils.isFastDoubleClick()) {
                        // The notice type decides the destination. For example, type "8" opens the
                        // attendance report with this notice's id, and any code not listed here,
                        // including a null type, opens the detail screen.
                        if ("6".equals(noticeBean.getNoticeType())) {
                            //观察日记
                            mPresenter.toStudentDaily(noticeBean);
                        } else if ("7".equals(noticeBean.getNoticeType())) {
                            //考勤
                            mPresenter.toAttendance();
                        } else if ("8".equals(noticeBean.getNoticeType())) {
                            mPresenter.toAttendanceReport(noticeBean);
                        } else if ("16".equals(noticeBean.getNoticeType())) {
                            //sos
                            mPresenter.toSOS(noticeBean);
                        } else {
                            //其余类型均跳到通知详情页面
                            mPresenter.toNoticeDetail(noticeBean);
                        }
                    }
                }
            });
            // The empty layout appears when the list holds no items, for example when page 1 comes
            // back empty.
            mAdapter.setEmptyView(R.layout.layout_empty, mRcvNotice);
        } else {
            // Replaces the whole list, which drops any pages appended earlier.
            mAdapter.setNewData(noticeList);
        }
    }

    @Override
    public void setCanLoadMore(boolean canLoadMore) {
        // Requires mAdapter to exist; the presenter calls this only after showNoticeList or
        // appendNoticeList.
        mAdapter.setEnableLoadMore(canLoadMore);
    }

    @Override
    public void appendNoticeList(List<NoticeBean> noticeList) {
        mAdapter.addData(noticeList);
        // Marks the load-more request as finished so the adapter can trigger the next one.
        mAdapter.loadMoreComplete();
    }

    @Override
    public void onRefresh() {
        mPresenter.loadNoticeList();
    }
}
