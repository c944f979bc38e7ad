/*
 * Shows chat contacts in a RecyclerView and opens the group-contact screen from a fixed header
 * row. On lazy initialisation it asks the presenter for one of two contact lists. The presenter
 * returns the result through showContactList. Tapping a contact hands that item to the presenter's
 * toChat.
 */
package com.syrorel.educationcloud.ui.chat;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.velveno.basebusiness.utils.ButCommonUtils;
import cn.com.velveno.core.base.fragments.BaseMvpFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.ChatContactBean;
import com.syrorel.educationcloud.util.JmsqHelper;

import java.util.HashMap;
import java.util.List;

public class ContactFragment extends BaseMvpFragment<ContactPresenter> implements ContactView {

    @BindView(R.id.rcv_contact)
    RecyclerView mRcvContact;

    ChatContactAdapter mAdapter;

    @Override
    protected ContactPresenter createPresenter() {
        return new ContactPresenter(getContext());
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View contentView) {
    }

    @Override
    public Object setLayout() {
        return R.layout.fragment_contact;
    }

    @Override
    public void onLazyInitData() {
        // isJmsqUser decides which of the two contact loads this user sees.
        if (JmsqHelper.getInstance().isJmsqUser()) {
            mPresenter.getJmsqContactList();
        } else {
            mPresenter.getContactList();
        }
    }

    /**
     * Builds the adapter and its click listener on the first call only; later calls just swap the
     * data with setNewData, so the listener is never added twice.
     */
    @Override
    public void showContactList(List<ChatContactBean> mDatas,
                                List<String> sideIndexs, HashMap<String, Integer> selectMap) {
        if (mAdapter == null) {
            mAdapter = new ChatContactAdapter(mDatas);
            mRcvContact.setLayoutManager(new LinearLayoutManager(mActivity));
            mRcvContact.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (!ButCommonUtils.isFastDoubleClick()) {
                        // Reads the item from the adapter at click time, so it matches the data
                        // set by the latest setNewData.
                        mPresenter.toChat(mAdapter.getItem(position));
                    }
                }
            });
        } else {
            mAdapter.setNewData(mDatas);
        }
    }

    @OnClick(R.id.fl_group_contact)
    public void onClick() {
        // Rapid repeat taps are dropped before navigating.
        if (!ButCommonUtils.isFastDoubleClick()) {
            toActivity("/GroupContact/GroupContactActivity");
        }
    }

}
