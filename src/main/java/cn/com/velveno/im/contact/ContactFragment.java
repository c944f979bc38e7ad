/*
 * Shows the friend list in a RecyclerView and passes user actions to listeners supplied by the
 * host. ContactPresenter reads the shared friend list and calls showContactList, both on lazy init
 * and whenever the friend or group observables change. The first call builds the adapter and later
 * calls swap its data. Tapping a friend asks ToChatListener to open a one-to-one (C2C) chat, and
 * tapping the group entry calls ContactOptionListener.toGroup. Each listener is read when its
 * event fires, and a null listener just skips the action.
 */
package cn.com.velveno.im.contact;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.velveno.core.base.fragments.BaseMvpFragment;
import cn.com.velveno.im.ToChatListener;
import cn.com.velveno.im.bean.ToChatInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.friendship.TIMFriend;
import com.syrorel.educationcloud.R;

import java.util.List;

public class ContactFragment extends BaseMvpFragment<ContactPresenter> implements ContactView {

    @BindView(R.id.rcv_contact)
    RecyclerView mRcvContact;
    @BindView(R.id.tv_chat_group)
    TextView tvChatGroup;
    @BindView(cn.com.velveno.im.R.id.v_chat_group_line)
    View vChatGroupLine;
    /**
     * Stays null until the first showContactList call; that null check decides between building
     * the list and refreshing it.
     */
    ContactAdapter mAdapter;

    public void setToChatListener(@Nullable ToChatListener toChatListener) {
        this.toChatListener = toChatListener;
    }

    ToChatListener toChatListener;
    ContactUiListener uiListener;

    public void setUiListener(@Nullable ContactUiListener uiListener) {
        this.uiListener = uiListener;
    }

    public void setContactOptionListener(@Nullable ContactOptionListener contactOptionListener) {
        this.contactOptionListener = contactOptionListener;
    }

    ContactOptionListener contactOptionListener;

    @Override
    protected ContactPresenter createPresenter() {
        return new ContactPresenter(getContext());
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View view) {

    }

    @Override
    public Object setLayout() {
        return cn.com.velveno.im.R.layout.fragment_contact;
    }

    @Override
    public void onLazyInitData() {
        // The group header is styled once, before the list loads, and zero values keep the layout
        // defaults.
        if (uiListener != null) {
            int chatGroupLineColor = uiListener.getChatGroupLineColor();
            if (chatGroupLineColor != 0)
                vChatGroupLine.setBackgroundColor(getContext().getResources().getColor(chatGroupLineColor));
            int chatGroupTextColor = uiListener.getChatGroupTextColor();
            if (chatGroupTextColor != 0)
                tvChatGroup.setTextColor(getContext().getResources().getColor(chatGroupTextColor));
            int chatGroupTextSize = uiListener.getChatGroupTextSize();
            if (chatGroupTextSize != 0)
                tvChatGroup.setTextSize(chatGroupTextSize);
        }
        // The presenter answers by calling showContactList if this view is attached.
        mPresenter.getContactList();
    }

    @Override
    public void showContactList(List<TIMFriend> contactList) {
        if (mAdapter == null) {
            mAdapter = new ContactAdapter(contactList);
            mRcvContact.setLayoutManager(new LinearLayoutManager(mActivity));
            mRcvContact.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The item is read from the adapter at click time, so it reflects the latest
                    // data passed to setNewData.
                    TIMFriend timFriend = mAdapter.getItem(position);
                    if (toChatListener != null)
                        toChatListener.toChat(new ToChatInfo(TIMConversationType.C2C.value(),
                            timFriend.getIdentifier(), timFriend.getTimUserProfile().getNickName()));
                }
            });
        } else {
            mAdapter.setNewData(contactList);
        }
        // Set again on every refresh, so a listener supplied after the first load still reaches
        // the adapter; rows already bound pick it up only when rebound.
        if (uiListener != null) {
            mAdapter.setUiListener(uiListener);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this, the presenter stays registered with both singleton observables and keeps
        // being notified after the fragment is gone.
        mPresenter.removeObserver();
    }

    /**
     * The binding class attaches this handler to the chat-group text view.
     */
    @OnClick(2131493234)
    public void onClick() {
        if (contactOptionListener != null)
            contactOptionListener.toGroup();
    }

}
