/*
 * Shows the chat groups in a vertical list inside ChatSetActivity. The presenter loads the list on
 * the first lazy load, and again when a sticky "REFRESH_GROUP" RefreshPageEvent arrives. It
 * returns the list through showChatGroupList, which builds the adapter once and swaps in new data
 * afterwards. Taps on rows of item type 6 go back to the presenter, which opens that group.
 */
package com.syrorel.educationcloud.ui.chat.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.com.velveno.basebusiness.utils.ButCommonUtils;
import cn.com.velveno.core.base.fragments.BaseMvpFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.ChatGroupBean;
import com.syrorel.educationcloud.bean.OptionItemBean;
import com.syrorel.educationcloud.bean.event.RefreshPageEvent;
import com.syrorel.educationcloud.ui.chat.ChatGroupAdapter;
import com.syrorel.educationcloud.ui.chat.ChatGroupPresenter;
import com.syrorel.educationcloud.ui.chat.ChatGroupView;
import com.syrorel.educationcloud.ui.chat.ChatSetActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description 聊天群组
 */
public class ChatGroupFragment extends BaseMvpFragment<ChatGroupPresenter> implements ChatGroupView {

    @BindView(R.id.rcv_chat_group)
    RecyclerView mRcvChatGroup;

    private ChatGroupAdapter mAdapter;

    @Override
    protected ChatGroupPresenter createPresenter() {
        return new ChatGroupPresenter(getContext());
    }

    /**
     * Sticky, so a refresh posted while this fragment is not yet registered is still delivered
     * once it registers. Only the group refresh is removed here; a member refresh stays for the
     * member list.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(RefreshPageEvent event) {
        if ("REFRESH_GROUP".equals(event.getType())) {
            mPresenter.getChatGroupList();
            ((ChatSetActivity) mActivity).getCreateChatGroupNum();
            EventBus.getDefault().removeStickyEvent(event);
        }
    }

    @Override
    public Object setLayout() {
        return R.layout.fragment_chat_group;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
    }

    @Override
    public void onLazyInitData() {
        // The first data request; later reloads come only from the refresh event.
        mPresenter.getChatGroupList();
    }

    @Override
    public void showChatGroupList(List<OptionItemBean<ChatGroupBean>> list) {
        // The adapter, layout manager and click listener are set up once, on the first result.
        // Every later result goes through setNewData on the same adapter.
        if (mAdapter == null) {
            mAdapter = new ChatGroupAdapter(list);
            mRcvChatGroup.setLayoutManager(new LinearLayoutManager(mActivity));
            mRcvChatGroup.setAdapter(mAdapter);

            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Rapid repeat taps are dropped before the item is read, so one tap reaches
                    // toGroupDetail at most once.
                    if (!ButCommonUtils.isFastDoubleClick()) {
                        OptionItemBean itemBean = (OptionItemBean) mAdapter.getItem(position);
                        // Only rows whose itemType is 6 react; every other row type ignores the
                        // tap.
                        if (itemBean.itemType == 6) {
                            mPresenter.toGroupDetail(itemBean);
                        }
                    }
                }
            });
        } else {
            mAdapter.setNewData(list);
        }
    }
}
