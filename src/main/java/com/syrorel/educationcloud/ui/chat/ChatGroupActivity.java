/*
 * Shows the chat group list screen. The title bar has a back action and a create action, and both
 * are passed to ChatGroupPresenter. lazyLoad asks the presenter for the created-group count and
 * then for the group list. The presenter answers through showChatGroupList, which builds the
 * adapter on its first call and only swaps the data afterwards. Item clicks go back to the
 * presenter to open a group.
 */
package com.syrorel.educationcloud.ui.chat;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import cn.com.velveno.basebusiness.utils.ButCommonUtils;
import cn.com.velveno.core.base.mvp.BaseMvpActivity;
import cn.com.velveno.core.views.TitleLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.ChatGroupBean;
import com.syrorel.educationcloud.bean.OptionItemBean;
import com.syrorel.educationcloud.util.TitleLayoutUtil;

import java.util.List;

@Route(path = ChatGroupActivity.path)
public class ChatGroupActivity extends BaseMvpActivity<ChatGroupPresenter> implements ChatGroupView {
    public static final String path = "/ChatGroup/ChatGroupActivity";
    /**
     * Action code given to the create text. The listener compares against it and treats 0 as the
     * back action.
     */
    private static final int ACTION_ADD = 1;

    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.rcv_chat_group)
    RecyclerView mRcvChatGroup;

    private ChatGroupAdapter mAdapter;

    @Override
    protected ChatGroupPresenter createPresenter() {
        return new ChatGroupPresenter(this);
    }

    @Override
    public void onBindView() {
        TitleLayoutUtil.loadDefaultTitleLayout(this, mRlTitle, getString(R.string.txt_group))
                .addRightText(getString(R.string.txt_create), ACTION_ADD)
                .setActionListener(new TitleLayout.onActionListener() {
                    @Override
                    public void action(int actionType) {
                        // Action type 0 is the back action. The presenter, not the activity,
                        // decides how to leave the screen.
                        if (actionType == 0) {
                            mPresenter.back();
                        } else if (actionType == ACTION_ADD) {
                            mPresenter.createGroup();
                        }
                    }
                });
    }

    @Override
    public void lazyLoad() {
        mPresenter.getCreateChatGroupNum();
        mPresenter.getChatGroupList();
    }

    @Override
    public void showChatGroupList(List<OptionItemBean<ChatGroupBean>> chatGroupList) {
        // The first result sets up the layout manager, adapter and click listener once. Later
        // results only replace the adapter data, so the listener is never attached twice.
        if (mAdapter == null) {
            mAdapter = new ChatGroupAdapter(chatGroupList);
            mRcvChatGroup.setLayoutManager(new LinearLayoutManager(this));
            mRcvChatGroup.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Clicks for which isFastDoubleClick returns true are dropped, so one tap
                    // cannot open a detail page twice.
                    if (ButCommonUtils.isFastDoubleClick()) {
                        return;
                    }
                    OptionItemBean item = (OptionItemBean) mAdapter.getItem(position);
                    // Only rows whose itemType is 6 open a detail page; clicks on any other row
                    // are ignored.
                    if (item.itemType == 6) {
                        mPresenter.toGroupDetail(item);
                    }
                }
            });
        } else {
            mAdapter.setNewData(chatGroupList);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_chat_group;
    }
}
