/*
 * Lists group notices with pull-to-refresh and load-more, and lets the user agree to or refuse
 * each one. GroupNoticePresenter loads the pages and reports back through showGroupNoticeList,
 * appendGroupNoticeList, setCanLoadMore and changeListStatus. An agree or refuse tap records the
 * status per position and sends it, and the response writes that status into the item. Leaving
 * after any such tap posts a sticky "REFRESH_GROUP" so the chat group list reloads. A sticky
 * ConsentOrRefuseEvent makes this screen reload its own list.
 */
package com.syrorel.educationcloud.ui.chat.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.com.velveno.core.base.mvp.BaseMvpActivity;
import cn.com.velveno.core.divider.DividerItemDecoration;
import cn.com.velveno.core.divider.HorizontalDividerLookup;
import cn.com.velveno.core.utils.EmptyViewUtil;
import cn.com.velveno.core.utils.ScreenUtil;
import cn.com.velveno.core.views.TitleLayout;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.ChatGroupBean;
import com.syrorel.educationcloud.bean.NewGroupBean;
import com.syrorel.educationcloud.bean.event.ConsentOrRefuseEvent;
import com.syrorel.educationcloud.bean.event.RefreshPageEvent;
import com.syrorel.educationcloud.util.ArrearsHelper;
import com.syrorel.educationcloud.util.PermissionsDialogHelper;
import com.syrorel.educationcloud.util.TitleLayoutUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = GroupNoticeActivity.path)
public class GroupNoticeActivity extends BaseMvpActivity<GroupNoticePresenter> implements
        GroupNoticeView, SwipeRefreshLayout.OnRefreshListener {
    public static final String path = "/GroupNotice/GroupNoticeActivity";
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.srl_member)
    SwipeRefreshLayout mSrlNotice;
    @BindView(R.id.rcv_list)
    RecyclerView mRcvList;

    private GroupNoticeAdapter mAdapter;
    /**
     * Stays "0" until an agree or refuse tap passes the SIM check. It is then "2" for agree or "3"
     * for refuse, and is also recorded per position in mSentStatus for changeListStatus.
     */
    private String isConsent = "0";
    /**
     * Status sent for each position, read by changeListStatus when the response arrives.
     */
    private final SparseArray<String> mSentStatus = new SparseArray<>();

    /**
     * Removing the event after the reload stops the same sticky event from triggering another
     * reload later.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onConsentOrRefuseEventEvent(ConsentOrRefuseEvent event) {
        mPresenter.loadGroupNoticeList();
        EventBus.getDefault().removeStickyEvent(event);
    }

    @Override
    public void onBindView() {
        // Title action 0 goes through toBack, the same as the system back key.
        TitleLayoutUtil.loadDefaultTitleLayout(this, mRlTitle, getString(R.string.txt_group_notice)).setActionListener(new TitleLayout.onActionListener() {
            @Override
            public void action(int what) {
                switch (what) {
                    case 0:
                        toBack();
                        break;
                }
            }
        });
        mSrlNotice.setOnRefreshListener(this);
    }

    @Override
    public void onBackPressed() {
        // Routed through toBack so the refresh signal is posted on this exit path as well.
        toBack();
    }

    private void toBack() {
        // isConsent leaves "0" only after an agree or refuse tap has passed the SIM check, and
        // only then does the group list need to reload.
        if (!"0".equals(isConsent)) {
            EventBus.getDefault().postSticky(new RefreshPageEvent("REFRESH_GROUP"));
        }
        finish();
    }

    @Override
    protected GroupNoticePresenter createPresenter() {
        return new GroupNoticePresenter(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_group_notice;
    }

    @Override
    protected void isRestart(@Nullable Bundle savedInstanceState) {
        PermissionsDialogHelper.hasRefuse(savedInstanceState, this);
    }

    @Override
    public void lazyLoad() {
        // Called with false when the screen loads. The tap handlers call it with true and stop
        // when it returns true.
        ArrearsHelper.getInstance().toastWithSimStatus(false);
        mPresenter.loadGroupNoticeList();
    }

    @Override
    public void showGroupNoticeList(List<NewGroupBean> list) {
        // Stops the swipe spinner for both the first load and pull-to-refresh results.
        mSrlNotice.setRefreshing(false);
        // The first result builds the adapter, divider, listeners, load-more and empty view; later
        // results only replace the data.
        if (mAdapter == null) {
            mAdapter = new GroupNoticeAdapter(list);

            mRcvList.setLayoutManager(new LinearLayoutManager(GroupNoticeActivity.this));
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration();
            // The divider is transparent, so rows are only spaced 5 dp apart.
            dividerItemDecoration.setDividerLookup(new HorizontalDividerLookup.Builder()
                    .setColor(Color.TRANSPARENT)
                    .setDividerSize(ScreenUtil.dip2px(GroupNoticeActivity.this, 5))
                    .build());
            mRcvList.addItemDecoration(dividerItemDecoration);

            mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()) {
                        case R.id.tv_agree:
                            // When the check returns true the tap is dropped, and neither
                            // isConsent nor mSentStatus changes.
                            if (ArrearsHelper.getInstance().toastWithSimStatus(true)) return;
                            isConsent = "2";
                            // Stored per position before the request, so changeListStatus writes
                            // back this row's own status even if another row is tapped before the
                            // response arrives.
                            mSentStatus.put(position, isConsent);
                            mPresenter.consentOrRefuse(isConsent, mAdapter.getItem(position), position);
                            break;
                        case R.id.tv_disagree:
                            if (ArrearsHelper.getInstance().toastWithSimStatus(true)) return;
                            isConsent = "3";
                            mSentStatus.put(position, isConsent);
                            mPresenter.consentOrRefuse(isConsent, mAdapter.getItem(position), position);
                            break;
                    }
                }
            });
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    NewGroupBean newGroupBean = mAdapter.getItem(position);
                    // Only notices whose viewStatus is "0" open the group detail. Rows already
                    // answered hold "2" or "3" after changeListStatus and ignore the tap.
                    if ("0".equals(newGroupBean.getViewStatus())) {
                        Postcard postcard = getPostcard("/GroupDetail/GroupDetailActivity");
                        // The detail screen receives a ChatGroupBean built from the notice's group
                        // id, group name and id, with isOwner fixed at 2.
                        ChatGroupBean chatBean = new ChatGroupBean();
                        chatBean.setStudentGroupId(newGroupBean.getGroupId());
                        chatBean.setGroupName(newGroupBean.getGroupName());
                        chatBean.setIsOwner(2);
                        chatBean.setId(newGroupBean.getId());
                        postcard.withSerializable("item_data", chatBean);
                        toActivity(postcard, false);
                    }
                }
            });
            mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    // The next page arrives through appendGroupNoticeList, and whether more can
                    // load arrives through setCanLoadMore.
                    mPresenter.loadMoreGroupNoticeList();
                }
            }, mRcvList);

            EmptyViewUtil.build(mRcvList, mAdapter, "暂无群通知");

            // The adapter is attached last, after the listeners and the empty view are in place.
            mRcvList.setAdapter(mAdapter);
        } else {
            mAdapter.setNewData(list);
        }
    }

    @Override
    public void changeListStatus(int position) {
        // Writes the status sent for this position into the item, falling back to the latest
        // agree or refuse tap.
        NewGroupBean newGroupBean = mAdapter.getItem(position);
        newGroupBean.setViewStatus(mSentStatus.get(position, isConsent));
        // Clearing the entry stops a later response for the same position from reusing an old
        // status; that response falls back to isConsent.
        mSentStatus.remove(position);
        mAdapter.notifyItemChanged(position);
    }

    @Override
    public void setCanLoadMore(boolean canLoadMore) {
        // mAdapter must already exist, so this may only be called after the first
        // showGroupNoticeList.
        mAdapter.setEnableLoadMore(canLoadMore);
    }

    @Override
    public void appendGroupNoticeList(List<NewGroupBean> list) {
        // The current load-more state is ended before appending, so the footer can request the
        // next page.
        mAdapter.loadMoreComplete();
        mAdapter.addData(list);
    }

    @Override
    public void onRefresh() {
        // Reloads from the first page. The result arrives in showGroupNoticeList, which also stops
        // the spinner.
        mPresenter.loadGroupNoticeList();
    }
}
