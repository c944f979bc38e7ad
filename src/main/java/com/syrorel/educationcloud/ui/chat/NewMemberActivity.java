/*
 * Screen listing incoming friend requests, with pull-to-refresh, paged loading and agree or
 * disagree buttons on each row. lazyLoad and onRefresh both ask NewMemberPresenter for page 1, and
 * the presenter then calls showNewMemberList, appendNewMemberList, setCanLoadMore and
 * changeListStatus back on this activity. The adapter is created when the first page arrives, so
 * every later call that touches mAdapter depends on that load having completed.
 */
package com.syrorel.educationcloud.ui.chat;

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
import cn.com.velveno.core.views.TitleLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.NewMemberBean;
import com.syrorel.educationcloud.bean.event.RefreshPageEvent;
import com.syrorel.educationcloud.util.ArrearsHelper;
import com.syrorel.educationcloud.util.PermissionsDialogHelper;
import com.syrorel.educationcloud.util.TitleLayoutUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 新的好友
 */
@Route(path = NewMemberActivity.path)
public class NewMemberActivity extends BaseMvpActivity<NewMemberPresenter> implements NewMemberView, SwipeRefreshLayout.OnRefreshListener {

    public static final String path = "/NewMember/NewMemberActivity";

    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.srl_member)
    SwipeRefreshLayout mSrlMember;
    @BindView(R.id.rcv_member)
    RecyclerView mRcvMember;

    /**
     * Stays null until the first page arrives, and showNewMemberList uses that to tell first-time
     * setup from a refresh.
     */
    private NewMemberAdapter mAdapter;

    @Override
    protected NewMemberPresenter createPresenter() {
        return new NewMemberPresenter(this);
    }

    @Override
    protected void isRestart(@Nullable Bundle savedInstanceState) {
        PermissionsDialogHelper.hasRefuse(savedInstanceState, this);
    }

    @Override
    public void onBindView() {
        TitleLayoutUtil.loadDefaultTitleLayout(this, mRlTitle, getString(R.string.txt_new_member))
                .setActionListener(new TitleLayout.onActionListener() {
                    @Override
                    public void action(int i) {
                        // Only action index 0 is handled, and it leaves the screen the same way
                        // the back button does.
                        if (i == 0) {
                            toBack();
                        }
                    }
                });
        mSrlMember.setOnRefreshListener(this);
    }

    @Override
    public void onBackPressed() {
        toBack();
    }

    private void toBack() {
        // The sticky event is posted only if the presenter recorded a successful agree, so member
        // lists elsewhere reload only when a friend was added. A sticky post stays available to
        // subscribers that register later.
        if (mPresenter.getAgree())
            EventBus.getDefault().postSticky(new RefreshPageEvent("REFRESH_MEMBER"));
        finish();
    }

    @Override
    public void lazyLoad() {
        //Sim卡欠费状态检测
        ArrearsHelper.getInstance().toastWithSimStatus(false);

        mPresenter.loadNewMemberList();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_new_member;
    }

    @Override
    public void showNewMemberList(List<NewMemberBean> data) {
        // Stops the pull-to-refresh spinner after both the first load and later refreshes.
        mSrlMember.setRefreshing(false);
        if (mAdapter == null) {
            mAdapter = new NewMemberAdapter(data);
            mRcvMember.setLayoutManager(new LinearLayoutManager(this));
            mRcvMember.setAdapter(mAdapter);
            mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    mPresenter.loadMoreNewMemberList();
                }
            }, mRcvMember);
            mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()) {
                        case R.id.tv_agree:
                            // A true result from this check stops the request. The same check
                            // guards both buttons.
                            if (!ArrearsHelper.getInstance().toastWithSimStatus(true))
                                mPresenter.agreeInvite(mAdapter.getItem(position), position);
                            break;
                        case R.id.tv_disagree:
                            if (!ArrearsHelper.getInstance().toastWithSimStatus(true))
                                mPresenter.disagreeInvite(mAdapter.getItem(position), position);
                            break;
                        default:
                            break;

                    }
                }
            });
            EmptyViewUtil.build(mRcvMember, mAdapter, "暂无好友申请");
        } else {
            // On a refresh the adapter is kept and only its data is replaced, so the listeners and
            // empty view set above stay in place.
            mAdapter.setNewData(data);
        }
    }

    @Override
    public void changeListStatus(int posi, String status) {
        // posi is the adapter position captured at click time. The row's bean is changed in place
        // and only that row is redrawn.
        mAdapter.getItem(posi).setStatus(status);
        mAdapter.notifyItemChanged(posi);
    }

    @Override
    public void setCanLoadMore(boolean canLoadMore) {
        mAdapter.setEnableLoadMore(canLoadMore);
    }

    @Override
    public void appendNewMemberList(List<NewMemberBean> data) {
        // Ends the load-more state before the next page's rows are added to the end of the list.
        mAdapter.loadMoreComplete();
        mAdapter.addData(data);
    }

    @Override
    public void onRefresh() {
        mPresenter.loadNewMemberList();
    }
}
