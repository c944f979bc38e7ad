/*
 * Shows a paged list of growth messages with pull-to-refresh, load-more and an inline reply box.
 * lazyLoad and refresh ask the presenter for page 1, which comes back in showMessageList; the
 * first call builds and wires the adapter, and later calls replace its rows. Later pages arrive in
 * appendMessageList, and setCanLoadMore turns paging off. Tapping reply fills and shows the
 * GrowInputView. Submitting hides it and sends the comment for that row's class space through the
 * presenter.
 */
package com.syrorel.educationcloud.ui.grow;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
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
import com.syrorel.educationcloud.bean.GrowMessage;
import com.syrorel.educationcloud.util.ArrearsHelper;
import com.syrorel.educationcloud.util.PermissionsDialogHelper;
import com.syrorel.educationcloud.util.TitleLayoutUtil;
import com.syrorel.educationcloud.view.GrowInputView;

import java.util.List;

@Route(path = GrowMessageActivity.path)
public class GrowMessageActivity extends BaseMvpActivity<GrowMessagePresenter> implements GrowMessageView, SwipeRefreshLayout.OnRefreshListener {
    public static final String path = "/GrowMessage/GrowMessageActivity";
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.srl_message)
    SwipeRefreshLayout mSrlMessage;
    @BindView(R.id.rcv_message)
    RecyclerView mRcvMessage;
    @BindView(R.id.civ_message)
    GrowInputView mRcyInputView;

    /**
     * Null until the first page arrives; until then appendMessageList and setCanLoadMore do
     * nothing.
     */
    private GrowMessageAdapter mAdapter;

    @Override
    public int getLayout() {
        return R.layout.activity_grow_message;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindView() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        TitleLayoutUtil.loadDefaultTitleLayout(this, mRlTitle, getString(R.string.txt_grow_message));
        mSrlMessage.setOnRefreshListener(this);
        mRcyInputView.setOnSubmitClick(new GrowInputView.OnSubmitClickListener() {
            @Override
            public void sendTextMessage(String edtInput, int visibleType, int position, String recvUserCode, String recvChildCode, int status, String commentId) {
                hideInputView();
                // The position is the row index given to setRbText when reply was tapped, and the
                // class space id is read from the adapter's current rows.
                GrowMessage message = mAdapter.getData().get(position);
                mPresenter.addComment(message.getClassSpaceId(), edtInput, visibleType
                        , recvUserCode, recvChildCode, status, commentId);
            }
        });
        mRcvMessage.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // While the reply box is open, a touch on the list only closes it; returning true
                // keeps the list itself from acting on that touch.
                if (mRcyInputView.getVisibility() == View.VISIBLE) {
                    hideInputView();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected GrowMessagePresenter createPresenter() {
        return new GrowMessagePresenter(this);
    }

    @Override
    protected void isRestart(@Nullable Bundle savedInstanceState) {
        PermissionsDialogHelper.hasRefuse(savedInstanceState, this);
    }

    @Override
    public void lazyLoad() {
        // toastWithSimStatus(false) runs first and its result is ignored, so it never stops page 1
        // from loading.
        ArrearsHelper.getInstance().toastWithSimStatus(false);
        mPresenter.loadMessageList();
    }

    @Override
    public void showMessageList(List<GrowMessage> list) {
        // The adapter, layout manager and listeners are set up only once; a later page 1, from a
        // refresh, replaces the rows via setNewData. A null list, which the presenter sends when
        // page 1 has no data, leaves the adapter empty so the empty view shows.
        if (mAdapter == null) {
            mAdapter = new GrowMessageAdapter(list);
            mRcvMessage.setLayoutManager(new LinearLayoutManager(this));
            mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Fast double clicks are dropped, and any other click closes the reply box
                    // first; the click is acted on only when toastWithSimStatus(true) returns
                    // false.
                    if (!ButCommonUtils.isFastDoubleClick()) {
                        hideInputView();
                        if (!ArrearsHelper.getInstance().toastWithSimStatus(true)) {
                            if (view.getId() == R.id.item_rl) {
                                Intent intent = new Intent(GrowMessageActivity.this, MyClassSpaceActivity.class);
                                // The item_position extra carries the row's class space id, not
                                // its adapter position.
                                intent.putExtra("item_position", mAdapter.getData().get(position).getClassSpaceId());
                                intent.putExtra("item_from", 2);
                                startActivity(intent);
                            } else if (view.getId() == R.id.tv_message_reply) {
                                mRcyInputView.setVisibility(View.VISIBLE);
                                // Addresses the reply to the row's sender and child, passing the
                                // row's visibility type and comment id, a label built with the
                                // sender's name, and status 2.
                                mRcyInputView.setRbText(position, true, mAdapter.getData().get(position).getVisibleType()
                                        , mAdapter.getData().get(position).getSendUserCode(), mAdapter.getData().get(position).getChildCode(),
                                        "回复" + mAdapter.getData().get(position).getName() + "：", 2, mAdapter.getData().get(position).getCommentId());
                            }
                        }
                    }
                }
            });
            mAdapter.setEmptyView(R.layout.layout_empty, mRcvMessage);
            mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    // The presenter requests the page after the last one that loaded, and the
                    // result comes back in appendMessageList.
                    mPresenter.loadMoreMessageList();
                }
            }, mRcvMessage);
            mRcvMessage.setAdapter(mAdapter);
        } else {
            mAdapter.setNewData(list);
        }
    }

    @Override
    public void appendMessageList(List<GrowMessage> list) {
        if (mAdapter != null) {
            mAdapter.addData(list);
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void setCanLoadMore(boolean hasNextPage) {
        if (mAdapter != null) {
            mAdapter.setEnableLoadMore(hasNextPage);
        }
    }

    @Override
    public void onRefresh() {
        // The spinner stops at once, not when the data arrives; page 1 then replaces the whole
        // list through showMessageList.
        mSrlMessage.setRefreshing(false);
        mPresenter.loadMessageList();
    }

    private void hideInputView() {
        mRcyInputView.setVisibility(View.GONE);
        mRcyInputView.hide();
    }

    @Override
    public void onResume() {
        super.onResume();
        // hideInputView runs again only for a box that is already gone; an open box stays open.
        if (mRcyInputView.getVisibility() == View.GONE) {
            hideInputView();
        }
    }
}
