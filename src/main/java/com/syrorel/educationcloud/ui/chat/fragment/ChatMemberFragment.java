/*
 * Shows chat members in a SideBarListView with a letter index bar. The presenter loads the members
 * on the first lazy load and on a sticky "REFRESH_MEMBER" event. It then calls showChatMemberList
 * with the members, the sorted first letters and a count per letter, and after that chatMemberList
 * with the same list. Only members whose code contains "STU" open a detail screen when tapped.
 */
package com.syrorel.educationcloud.ui.chat.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import cn.com.velveno.basebusiness.utils.ButCommonUtils;
import cn.com.velveno.core.base.fragments.BaseMvpFragment;
import cn.com.velveno.core.views.SideBarListView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.ChatMemberBean;
import com.syrorel.educationcloud.bean.event.RefreshPageEvent;
import com.syrorel.educationcloud.ui.chat.ChatMemberAdapter;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description 群成员
 */
public class ChatMemberFragment extends BaseMvpFragment<ChatMemberPresenter> implements ChatMemberView {

    @BindView(R.id.sblv_member)
    SideBarListView mSblvMember;

    private ChatMemberAdapter mAdapter;
    /**
     * Holds the list last passed to chatMemberList, which is the presenter's own list object.
     */
    private List<ChatMemberBean> memberlist;

    @Override
    protected ChatMemberPresenter createPresenter() {
        return new ChatMemberPresenter(getContext());
    }

    /**
     * Same sticky handling as the group list: only the member refresh is consumed here.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(RefreshPageEvent event) {
        if ("REFRESH_MEMBER".equals(event.getType())) {
            mPresenter.getChatMemberList();
            EventBus.getDefault().removeStickyEvent(event);
        }
    }

    @Override
    public Object setLayout() {
        return R.layout.fragment_chat_member;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
    }

    @Override
    public void onLazyInitData() {
        mPresenter.getChatMemberList();
    }

    @Override
    public void showChatMemberList(List<ChatMemberBean> list, List<String> barList, HashMap<String, Integer> calculation) {
        // The adapter and its click listener are built once; later results only replace the
        // adapter data.
        if (mAdapter == null) {
            mAdapter = new ChatMemberAdapter(list);

            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The position goes to the presenter, which indexes its own memberList. The
                    // two line up because the adapter was given that same list.
                    ChatMemberBean memberBean = mAdapter.getItem(position);
                    // The code check ignores case, so "stu1" matches, and a null code blocks the
                    // tap. Double-tap filtering applies only to members that pass this check.
                    if (memberBean.getCode() != null && memberBean.getCode().toUpperCase().contains("STU")) {
                        if (!ButCommonUtils.isFastDoubleClick()) {
                            mPresenter.toMemberDetail(position);
                        }
                    }
                }
            });
        } else {
            mAdapter.setNewData(list);
        }
        // The empty view, hint text, adapter and index data are reapplied on every result, not
        // just the first, so the bar always matches the newest list.
        mAdapter.setEmptyView(R.layout.item_empty_list, mSblvMember);
        ((TextView) mAdapter.getEmptyView().findViewById(R.id.tv_empty_hint)).setText("暂无好友");

        mSblvMember.setAdapter(mAdapter);
        // barList and calculation are the presenter's own collections, cleared and refilled on
        // each load. The list view therefore holds the same instances the presenter rebuilds.
        mSblvMember.setBarList(barList);
        mSblvMember.setCalculation(calculation);
    }

    @Override
    public void chatMemberList(List<ChatMemberBean> memberlist) {
        this.memberlist = memberlist;
    }
}
