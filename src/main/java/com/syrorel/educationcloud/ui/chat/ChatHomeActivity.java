/*
 * Hosts the messaging screen. It switches between a conversation-list fragment and a contact
 * fragment, and answers the callbacks of the conversation fragment. onBindView builds both
 * fragments before lazyLoad mounts the conversation one into fl_content; tab clicks then swap
 * them, and isConversation records which one is showing. Account names reported through toName go
 * through ChatHomePresenter, and the display names it fetches come back in showName. toChat opens
 * the chat route, and a force-offline event is taken here and turned into a prompt and a logout
 * through the handler.
 */
package com.syrorel.educationcloud.ui.chat;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.velveno.basebusiness.dialog.StandardDialog;
import cn.com.velveno.core.base.mvp.BaseSupportMvpActivity;
import cn.com.velveno.im.IMManager;
import cn.com.velveno.im.ToChatListener;
import cn.com.velveno.im.bean.ToChatInfo;
import cn.com.velveno.im.conversation.ConversationFragment;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.imsdk.TIMConversationType;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.BindsBean;
import com.syrorel.educationcloud.receiver.ThirdPushTokenMgr;
import com.syrorel.educationcloud.ui.main.ForceOfflineEvent;
import com.syrorel.educationcloud.util.AccountHelper;
import com.syrorel.educationcloud.util.PermissionsDialogHelper;
import com.syrorel.educationcloud.util.TitleLayoutUtil;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 消息会话页面
 */
@Route(path = ChatHomeActivity.path)
public class ChatHomeActivity extends BaseSupportMvpActivity<ChatHomePresenter> implements ChatHomeView, ToChatListener {
    public static final String path = "/Communication/CommunicationActivity";

    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.tv_title)
    TextView mTitlt;
    @BindView(R.id.tv_conversation)
    TextView mTvConversation;
    @BindView(R.id.tv_contact)
    TextView mTvContact;

    /**
     * Both fragments are created once in onBindView, and the same instances are passed to every
     * later tab switch.
     */
    ConversationFragment conversationFragment;
    ContactFragment contactFragment;

    private StandardDialog dialog;
    //主线程创建Handler对象
    Handler handler = new Handler() {
        // onForceOffline runs on whichever thread posted the event, so the prompt and logout are
        // posted through this handler. The handler uses the looper of the thread that constructs
        // the activity, and the message content is ignored.
        @Override
        public void handleMessage(Message msg) {
            showPromptMessage("您的账号在其他终端登录成功，如非本人操作请修改密码");
            ChatHomeActivity.this.logout();
        }
    };

    @Override
    protected ChatHomePresenter createPresenter() {
        return new ChatHomePresenter(this);
    }

    @Override
    protected void isRestart(@Nullable Bundle savedInstanceState) {
        // Hands the saved state to PermissionsDialogHelper when the activity is recreated.
        PermissionsDialogHelper.hasRefuse(savedInstanceState, this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_chat_home;
    }

    @Override
    public void onBindView() {
        TitleLayoutUtil.loadDefaultTitleLayout(this, mRlTitle, "会话");
        conversationFragment = ConversationFragment.newInstance(false);
        // Unlike logout, this reads getUserData without a null check, so user data must already
        // exist when the view is bound.
        conversationFragment.setMyselfFaceUrl(AccountHelper.getInstance().getUserData().getProfilePhoto());
        conversationFragment.setToChatListener(this);
        contactFragment = new ContactFragment();
    }

    /**
     * Priority 5 puts this subscriber ahead of lower-priority ones. Cancelling delivery, which
     * EventBus only allows in POSTING mode, keeps those lower-priority subscribers from also
     * handling the same force-offline event.
     */
    @Subscribe(priority = 5, threadMode = ThreadMode.POSTING)
    public void onForceOffline(ForceOfflineEvent forceOfflineEvent) {
        handler.sendEmptyMessage(0);
        EventBus.getDefault().cancelEventDelivery(forceOfflineEvent);
    }

    /**
     * The confirm button logs back into IM and the cancel button logs out. The dialog is kept in a
     * field so that both listeners can dismiss it.
     */
    private void showLoginDialog() {
        dialog = new StandardDialog(this)
                .setTitle("温馨提示", R.color.black)
                .setContent("您的账号已在其他终端登录,您是否想重新登录？")
                .setConfirmButton("确定", R.color.red, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        login();
                    }
                })
                .setCancelButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        logout();
                    }
                }).builder();
        dialog.show();
    }

    public void logout() {
        // The mobile number is read before AccountHelper.logout clears the account and is passed
        // on as login_mobile. NEW_TASK|CLEAR_TASK clears the current task, so the login screen
        // starts without this activity behind it.
        String loginName = AccountHelper.getInstance().getUserData() != null ? AccountHelper.getInstance().getUserData().getMobile() : "";
        AccountHelper.getInstance().logout();
        toActivity(getPostcard("/Login/LoginActivity").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).withString("login_mobile", loginName), true);
    }

    public void login() {
        // The IM account is the parent code from the student data. Login and third-party push
        // registration only happen when IMManager reports that account as not logged in, so
        // repeated calls do nothing.
        String imAccount = AccountHelper.getInstance().getStudentData().getParentCode();
        if (!IMManager.isLogin(imAccount)) {
            IMManager.loginAccount(imAccount, AccountHelper.getInstance().getTls());
            ThirdPushTokenMgr.getInstance().registerThirdPush(this);
        }
    }

    @Override
    public void lazyLoad() {
        // Depends on onBindView having already created conversationFragment; before that the field
        // is null.
        getSupportDelegate().loadRootFragment(R.id.fl_content, conversationFragment);
    }

    /**
     * Starts as true to match the conversation fragment that lazyLoad mounts as root.
     */
    boolean isConversation = true;

    @OnClick({R.id.tv_conversation, R.id.tv_contact})
    public void onClick(View view) {
        // Each branch returns early when its tab is already selected, so no replace happens.
        // Bounds of 0,0,50,50 are set because setCompoundDrawables draws with the bounds already
        // on the drawable, not with the intrinsic size.
        switch (view.getId()) {
            case R.id.tv_conversation:
                if (isConversation)
                    return;
                isConversation = true;
                mTitlt.setText("会话");
                mTvContact.setTextColor(getResources().getColor(R.color.color_tab_text));
                Drawable contact = getResources().getDrawable(R.drawable.ic_contact);
                contact.setBounds(0, 0, 50, 50);
                mTvContact.setCompoundDrawables(null, contact, null, null);
                mTvConversation.setTextColor(getResources().getColor(R.color.colorPrimary));
                Drawable conversation = getResources().getDrawable(R.drawable.ic_conversation_hover);
                conversation.setBounds(0, 0, 50, 50);
                mTvConversation.setCompoundDrawables(null, conversation, null, null);
                getSupportDelegate().replaceFragment(conversationFragment, false);
                break;
            case R.id.tv_contact:
                if (!isConversation)
                    return;
                isConversation = false;
                mTitlt.setText("联系人");
                mTvContact.setTextColor(getResources().getColor(R.color.colorPrimary));
                Drawable contact1 = getResources().getDrawable(R.drawable.ic_contact_hover);
                contact1.setBounds(0, 0, 50, 50);
                mTvContact.setCompoundDrawables(null, contact1, null, null);
                mTvConversation.setTextColor(getResources().getColor(R.color.color_tab_text));
                Drawable conversation1 = getResources().getDrawable(R.drawable.ic_conversation);
                conversation1.setBounds(0, 0, 50, 50);
                mTvConversation.setCompoundDrawables(null, conversation1, null, null);
                getSupportDelegate().replaceFragment(contactFragment, false);
                break;
        }
    }

    @Override
    public void toName(List<String> nikeName, boolean isLoading) {
        // Joins every name without an "@" and a trailing comma, which the substring then drops.
        // Example: ["p1","g@x","p2"] becomes "p1,p2," and then "p1,p2".
        String name = "";
        for (int i = 0; i < nikeName.size(); i++) {
            if (nikeName.get(i).indexOf("@") == -1) {
                name += nikeName.get(i) + ",";
            }
        }
        mPresenter.getNameList(name.substring(0, name.length() - 1), isLoading);
    }

    @Override
    public void toChat(ToChatInfo chatToInfo) {
        // Group chats send "0". For other chats the first bound student whose name equals nikeName
        // supplies its school card version, and the value stays "1" when no name matches.
        String studentCode = "1";
        if (chatToInfo.type != TIMConversationType.Group.value()) {
            List<BindsBean> bindsBean = AccountHelper.getInstance().getBindsData();
            for (int i = 0; i < bindsBean.size(); i++) {
                if (bindsBean.get(i).getStudent().getName().equals(chatToInfo.nikeName)) {
                    studentCode = bindsBean.get(i).getSchoolCardVersion();
                    break;
                }
            }
        } else {
            studentCode = "0";
        }
        Postcard postcard = getPostcard("/Chat/ChatActivity");
        postcard.withInt("action_type", chatToInfo.type);
        postcard.withString("item_code", chatToInfo.identify);
        // replaceName is used when it is non-null; otherwise nikeName is used.
        postcard.withString("item_data", chatToInfo.replaceName != null ? chatToInfo.replaceName : chatToInfo.nikeName);
        postcard.withString("item_list", studentCode);
        toActivity(postcard, false);
    }

    @Override
    public void showName(Map<String, String> data) {
        // Receives null after a failed request, because the presenter's onError passes null on to
        // the fragment.
        conversationFragment.showNameList(data);
    }

}
