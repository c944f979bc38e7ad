/*
 * Shows the current student's contacts and routes taps to the presenter. Data loads in lazyLoad,
 * and the presenter hands the list back through showCommunicationList. The adapter is built on the
 * first result and only refilled afterwards. The title's add action and the empty-state panel open
 * the add screen with position -1. A row tap or its content view opens that position, and either
 * delete control deletes it. Each tap path passes through isFastDoubleClick so rapid repeats are
 * dropped.
 */
package com.syrorel.educationcloud.ui.communication;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.velveno.basebusiness.dialog.StandardDialog;
import cn.com.velveno.basebusiness.utils.ButCommonUtils;
import cn.com.velveno.core.base.mvp.BaseMvpActivity;
import cn.com.velveno.core.views.SwipeMenuLayout;
import cn.com.velveno.core.views.TitleLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.CommunicationBean;
import com.syrorel.educationcloud.util.TitleLayoutUtil;

import java.util.List;

/**
 * The route path lets the router open this screen by the string constant below.
 */
@Route(path = CommunicationSetActivity.path)
public class CommunicationSetActivity extends BaseMvpActivity<CommunicationSetPresenter> implements CommunicationSetView {
    public static final String path = "/CommunicationSet/CommunicationSetActivity";

    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.rcv_communication_set)
    RecyclerView mRcvCommunicationSet;
    @BindView(R.id.no_data_info)
    RelativeLayout mRlNodata;

    /**
     * Action id given to the title's right-hand text; the listener treats action 0 as back.
     */
    private final static int ACTION_ADD = 1;
    private CommunicationSetAdapter mAdapter;
    private StandardDialog dialog;

    @Override
    protected CommunicationSetPresenter createPresenter() {
        return new CommunicationSetPresenter(this);
    }

    @Override
    public void onBindView() {
        TitleLayoutUtil
                .loadDefaultTitleLayout(this, mRlTitle, getString(R.string.txt_school_card_phone))
                .addRightText(getString(R.string.txt_add), ACTION_ADD)
                .setActionListener(new TitleLayout.onActionListener() {
                    @Override
                    public void action(int i) {
                        if (i == 0) {
                            CommunicationSetActivity.this.finish();
                        } else if (i == ACTION_ADD) {
                            if (!ButCommonUtils.isFastDoubleClick()) {
                                // -1 stands for no existing item, that is, adding a new contact.
                                mPresenter.toCommunication(-1);
                            }
                        }
                    }
                });
    }

    @Override
    public void lazyLoad() {
        mPresenter.getCommunicationList();
    }

    @Override
    public void showCommunicationList(List<CommunicationBean> communicationList) {
        // A null or empty list shows the no-data panel, which onClick also treats as an add
        // button.
        if (communicationList == null || communicationList.size() < 1) {
            mRlNodata.setVisibility(View.VISIBLE);
        } else {
            mRlNodata.setVisibility(View.GONE);
        }
        // The first call creates the adapter, layout manager and listeners once. Later calls only
        // swap in data through setNewData, so listeners are not registered twice.
        if (mAdapter == null) {
            mAdapter = new CommunicationSetAdapter(communicationList);
            mRcvCommunicationSet.setLayoutManager(new LinearLayoutManager(this));
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (!ButCommonUtils.isFastDoubleClick()) {
                        mPresenter.toCommunication(position);
                    }
                }
            });
            mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // rt_content opens the item; iv_delete and tv_communication_delete both
                    // request deletion by position.
                    if (view.getId() == R.id.rt_content) {
                        if (!ButCommonUtils.isFastDoubleClick()) {
                            mPresenter.toCommunication(position);
                        }
                    } else if (view.getId() == R.id.iv_delete) {
                        if (!ButCommonUtils.isFastDoubleClick()) {
                            mPresenter.deleteCommunication(position);
                        }
                    } else if (view.getId() == R.id.tv_communication_delete) {
                        if (!ButCommonUtils.isFastDoubleClick()) {
                            mPresenter.deleteCommunication(position);
                        }
                    }
                    // After any child click, the swipe menu in that row is closed, even when the
                    // double-click guard dropped the action. The cast requires sml_content to be a
                    // SwipeMenuLayout.
                    SwipeMenuLayout swipeLayout = (SwipeMenuLayout) mAdapter.getViewByPosition(mRcvCommunicationSet, position, R.id.sml_content);
                    swipeLayout.quickClose();
                }
            });
            mRcvCommunicationSet.setAdapter(mAdapter);
        } else {
            mAdapter.setNewData(communicationList);
        }
    }

    /**
     * Tapping the empty-state panel starts adding a contact.
     */
    @OnClick({R.id.no_data_info})
    public void onClick(View v) {
        if (v.getId() == R.id.no_data_info) {
            if (!ButCommonUtils.isFastDoubleClick()) {
                mPresenter.toCommunication(-1);
            }
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_communication_set;
    }
}
