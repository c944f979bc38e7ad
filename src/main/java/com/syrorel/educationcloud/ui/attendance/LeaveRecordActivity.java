/*
 * Shows the student's leave records in a pull-to-refresh list with paged loading, opened through
 * its route path. The presenter drives it: loadRecordList ends in showRecordList, which builds the
 * adapter on the first call and replaces the data afterwards. loadMoreRecordList ends in
 * appendRecordList. A sticky refresh event triggers a reload and is then removed.
 */
package com.syrorel.educationcloud.ui.attendance;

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

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.LeaveRecordBean;
import com.syrorel.educationcloud.bean.event.RefreshLeaveListEvent;
import com.syrorel.educationcloud.util.PermissionsDialogHelper;
import com.syrorel.educationcloud.util.TitleLayoutUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = LeaveRecordActivity.path)
public class LeaveRecordActivity extends BaseMvpActivity<LeaveRecordPresenter> implements LeaveRecordView,
        SwipeRefreshLayout.OnRefreshListener {
    /**
     * Route key other screens use to open this activity; changing it breaks those lookups.
     */
    public static final String path = "/LeaveRecord/LeaveRecordActivity";
    //标题
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    //列表
    @BindView(R.id.rcv_leaverecord)
    RecyclerView mRcvRecord;
    @BindView(R.id.srl_leaverecord)
    SwipeRefreshLayout mSrlRecord;
    private LeaveRecordAdapter mAdapter;

    /**
     * Sticky delivery means an event posted before this subscriber registered still arrives.
     * Removing it stops a later registration from reloading again on the same event.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onRefreshLeaveListEvent(RefreshLeaveListEvent event) {
        mPresenter.loadRecordList();
        EventBus.getDefault().removeStickyEvent(event);
    }

    @Override
    public void onBindView() {
        TitleLayoutUtil.loadDefaultTitleLayout(this, mRlTitle, getString(R.string.txt_leave_record));
        // A pull gesture calls onRefresh, which reloads through the same path as the first load.
        mSrlRecord.setOnRefreshListener(this);
    }

    @Override
    protected LeaveRecordPresenter createPresenter() {
        return new LeaveRecordPresenter(this);
    }

    @Override
    protected void isRestart(@Nullable Bundle bundle) {
        PermissionsDialogHelper.hasRefuse(bundle, this);
    }

    @Override
    public void lazyLoad() {
        mPresenter.loadRecordList();
    }

    @Override
    public void showRecordList(List<LeaveRecordBean> data) {
        // Stops the refresh spinner whether this list came from a pull, the sticky event or the
        // first load.
        mSrlRecord.setRefreshing(false);
        // The layout manager, listeners and empty view are set up once. Later full loads only swap
        // the data.
        if (mAdapter == null) {
            mAdapter = new LeaveRecordAdapter(data);
            mRcvRecord.setLayoutManager(new LinearLayoutManager(this));
            mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Guards against opening the detail screen twice on a rapid double tap. Only
                    // the record id is passed, under item_data.
                    if (!ButCommonUtils.isFastDoubleClick()) {
                        LeaveRecordBean item = mAdapter.getItem(position);
                        // Child clicks come from rl_leave_record, which the adapter registers on
                        // every row.
                        Postcard postcard = getPostcard("/LeaveRecordDetail/LeaveRecordDetailActivity");
                        postcard.withSerializable("item_data", item.getId());
                        toActivity(postcard, false);
                    }
                }
            });
            mRcvRecord.setAdapter(mAdapter);
            // Passing the RecyclerView lets the adapter request the next page when the list
            // scrolls to its end.
            mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    mPresenter.loadMoreRecordList();
                }
            }, mRcvRecord);
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    LeaveRecordBean item = mAdapter.getItem(position);
                }
            });
            // This layout is shown whenever the data list is empty.
            mAdapter.setEmptyView(R.layout.layout_empty, mRcvRecord);
        } else {
            mAdapter.setNewData(data);
        }
    }

    @Override
    public void setCanLoadMore(boolean canLoadMore) {
        // The presenter calls this to turn end-of-list loading on or off. It relies on
        // showRecordList having created the adapter first.
        mAdapter.setEnableLoadMore(canLoadMore);
    }

    @Override
    public void appendRecordList(List<LeaveRecordBean> data) {
        mAdapter.addData(data);
        // Ends the load-more state so the next scroll to the bottom can request another page.
        mAdapter.loadMoreComplete();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_leave_record;
    }

    @Override
    public void onRefresh() {
        mPresenter.loadRecordList();
    }
}
