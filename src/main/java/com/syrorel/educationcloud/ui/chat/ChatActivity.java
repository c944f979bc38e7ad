/*
 * Hosts one chat conversation. It takes the conversation type, identifier, display name and a
 * version string from the route extras, builds a title bar, and loads a ChatFragment into the
 * content area. The title bar's right button opens the group member list for group chats; for
 * other chats it asks ChatPresenter for the complaint status, which comes back through toDetail.
 * As the fragment's ChatOptionListener, it handles title changes, image preview and send, and
 * image download. It also reacts to a forced-offline event by prompting and logging out, and it
 * hides the soft keyboard when a touch lands outside the focused input.
 */
package com.syrorel.educationcloud.ui.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import cn.com.velveno.basebusiness.dialog.StandardDialog;
import cn.com.velveno.basebusiness.utils.ButCommonUtils;
import cn.com.velveno.core.base.mvp.BaseSupportMvpActivity;
import cn.com.velveno.core.http.observer.FileDownloadObserver;
import cn.com.velveno.core.utils.FileUtil;
import cn.com.velveno.core.views.TitleLayout;
import cn.com.velveno.im.IMManager;
import cn.com.velveno.im.chat.ChatFragment;
import cn.com.velveno.im.chat.ChatInputView;
import cn.com.velveno.im.chat.ChatOptionListener;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.imsdk.TIMConversationType;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.ComplaintStatusBean;
import com.syrorel.educationcloud.receiver.ThirdPushTokenMgr;
import com.syrorel.educationcloud.ui.main.ForceOfflineEvent;
import com.syrorel.educationcloud.util.AccountHelper;
import com.syrorel.educationcloud.util.DownloadHelper;
import com.syrorel.educationcloud.util.PermissionsDialogHelper;
import com.syrorel.educationcloud.util.TitleLayoutUtil;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = ChatActivity.path)
public class ChatActivity extends BaseSupportMvpActivity<ChatPresenter> implements ChatView, ChatOptionListener {

    public static final String path = "/Chat/ChatActivity";
    /**
     * Request code for both image preview launches; it is a separate namespace from the title
     * action ids below, so the shared value 1 does not clash.
     */
    private static final int PREVIEW = 1;
    /**
     * Title action ids passed to addRightImage and returned to the action listener; id 0 is
     * handled as the back action.
     */
    private static final int ACTION_GROUP = 1;
    private static final int COMPLAINT = 2;
    /**
     * Filled by the autowired injector; compared against TIMConversationType.Group.value() to
     * choose group or one-to-one behaviour.
     */
    @Autowired(name = "action_type")
    int chatType;
    @Autowired(name = "item_code")
    String identifier;
    /**
     * Display name used as the title; initTitle may truncate it in place, so later uses see the
     * shortened form.
     */
    @Autowired(name = "item_data")
    String nikeName;
    /**
     * Passed unchanged to ChatFragment.newInstance.
     */
    @Autowired(name = "item_list")
    String dataVersion;
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    private TitleLayout titleLayout;
    private ChatFragment chatFragment;

    //强制下线监听
    @Subscribe(priority = 10, threadMode = ThreadMode.POSTING)
    public void onForceOffline(ForceOfflineEvent forceOfflineEvent) {
        // The event is posted in POSTING mode, so this runs on the poster's thread; the handler
        // moves the prompt and logout onto its own looper thread.
        handler.sendEmptyMessage(0);
        // Stops lower-priority subscribers from also receiving this event; EventBus only allows
        // cancelling from a POSTING-mode handler.
        EventBus.getDefault().cancelEventDelivery(forceOfflineEvent);
    }

    /**
     * Built with the no-argument constructor, so it uses the looper of the thread that creates the
     * activity. Every message, whatever its content, triggers the prompt and logout.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            showPromptMessage("您的账号在其他终端登录成功，如非本人操作请修改密码");
            logout();
        }
    };

    private StandardDialog dialog;

    /**
     * Confirm dismisses the dialog and logs back into IM; cancel dismisses it and logs out. dialog
     * is assigned before show so both listeners can dismiss it.
     */
    private void showLoginDialog() {
        dialog = new StandardDialog(this).
                setTitle("温馨提示", R.color.black)
                .setContent("您的账号已在其他终端登录,您是否想重新登录？")
                .setConfirmButton("确定", R.color.red, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        login();
                    }
                }).setCancelButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        logout();
                    }
                }).builder();
        dialog.show();
    }

    public void logout() {
        // The mobile number is read before AccountHelper.logout clears the account, so the login
        // screen can prefill it; it falls back to an empty string when there is no user data.
        String phone = AccountHelper.getInstance().getUserData() != null ? AccountHelper.getInstance().getUserData().getMobile() : "";
        AccountHelper.getInstance().logout();
        //跳转到登录页面
        Postcard postcard = this.getPostcard("/Login/LoginActivity")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .withString("login_mobile", phone);
        this.toActivity(postcard, true);
    }

    /**
     * Logs into IM with the parent code and TLS credential only when that code is not already
     * logged in, then registers third-party push.
     */
    public void login() {
        String userCode = AccountHelper.getInstance().getStudentData().getParentCode();
        if (!IMManager.isLogin(userCode)) {
            IMManager.loginAccount(userCode, AccountHelper.getInstance().getTls());
            ThirdPushTokenMgr.getInstance().registerThirdPush(this);
        }
    }

    @Override
    protected ChatPresenter createPresenter() {
        return new ChatPresenter(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_chat;
    }

    @Override
    public void onBindView() {
        // The title is built first so that changeTitle and resetTitle have a titleLayout once the
        // fragment starts calling back.
        initTitle();
        checkLogin();
        // Passing a true flag and the injected values; identifier is the conversation target for
        // both group and one-to-one chats.
        chatFragment = ChatFragment.newInstance(chatType, identifier, dataVersion, true);
        chatFragment.setChatOptionListener(this);
        getSupportDelegate().loadRootFragment(R.id.fl_content, chatFragment);
    }

    /**
     * Same check-then-login sequence as login(); getStudentData must return non-null data or this
     * throws.
     */
    private void checkLogin() {
        AccountHelper accountHelper = AccountHelper.getInstance();
        String userCode = accountHelper.getStudentData().getParentCode();
        if (!IMManager.isLogin(userCode)) {
            IMManager.loginAccount(userCode, accountHelper.getTls());
            ThirdPushTokenMgr.getInstance().registerThirdPush(this);
        }
    }

    /**
     * 初始化标题
     */
    private void initTitle() {
        try {
            // Names longer than 13 characters become the first 13 plus "..." (a 15-character name
            // gives 13 + "..."). A null name is swallowed by the catch.
            if (nikeName.length() > 13) {
                nikeName = nikeName.substring(0, 13) + "...";
            }
        } catch (Exception e) {
        }
        // nikeName may still be null here, in which case the null is passed to the title loader.
        titleLayout = TitleLayoutUtil.loadDefaultTitleLayout(this, mRlTitle, nikeName);
        // Only the group conversation type gets the group-member button; every other type gets the
        // complaint button.
        if (chatType == TIMConversationType.Group.value()) {
            titleLayout.addRightImage(R.drawable.ic_group, ACTION_GROUP);
            titleLayout.setActionListener(new TitleLayout.onActionListener() {
                @Override
                public void action(int id) {
                    // Back finishes the screen only while ChatInputView.voiceRecord is false;
                    // during a recording the tap is ignored.
                    if (id == 0) {
                        if (!ChatInputView.voiceRecord) {
                            finish();
                        }
                    } else if (id == ACTION_GROUP && !ButCommonUtils.isFastDoubleClick()) {
                        Postcard postcard = getPostcard("/GroupMemberDetail/GroupMemberDetailActivity");
                        postcard.withString("item_data", identifier);
                        toActivity(postcard, false);
                    }
                }
            });
        } else {
            titleLayout.addRightImage(R.drawable.ic_chat_complaint, COMPLAINT);
            titleLayout.setActionListener(new TitleLayout.onActionListener() {
                @Override
                public void action(int id) {
                    if (id == 0) {
                        if (!ChatInputView.voiceRecord) {
                            finish();
                        }
                    } else if (id == COMPLAINT) {
                        // The status request is asynchronous; its result arrives in toDetail,
                        // which picks the next screen.
                        mPresenter.getUserComplaintStatus(identifier);
                    }
                }
            });
        }
    }

    @Override
    public void changeTitle(String title) {
        // titleLayout is null until initTitle runs, so earlier calls are ignored.
        if (titleLayout != null) {
            titleLayout.setTitle(title);
        }
    }

    @Override
    public void resetTitle() {
        if (titleLayout != null) {
            // Restores nikeName, which is the truncated form if initTitle shortened it.
            titleLayout.setTitle(nikeName);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both preview launches use PREVIEW, so any preview that returns RESULT_OK reaches here.
        // The boolean extra defaults to false when absent and is passed straight to the fragment
        // presenter's sendImageMessage.
        if (requestCode == PREVIEW && resultCode == RESULT_OK) {
            boolean sendImage = data.getBooleanExtra("item_data", false);
            chatFragment.getPresenter().sendImageMessage(sendImage);
        }
    }

    @Override
    public void previewSendImage(String url) {
        File file = new File(url);
        // The preview is opened only for an existing local file; a missing file does nothing.
        // action_type 2 here differs from 0 in showPreviewImage.
        if (file.exists()) {
            Postcard postcard = this.getPostcard("/ImagePreview/ImagePreviewActivity")
                    .withInt("image_index", 1)
                    .withInt("action_type", 2)
                    .withString("image_url", url);
            this.toActivityWithCallback(this, postcard, PREVIEW);
        }
    }

    @Override
    public void showPreviewImage(String url) {
        Postcard postcard = this.getPostcard("/ImagePreview/ImagePreviewActivity")
                .withInt("image_index", 1)
                .withInt("action_type", 0)
                .withString("image_url", url);
        this.toActivityWithCallback(this, postcard, PREVIEW);
    }

    @Override
    public void downloadImage(String url, String name) {
        // The file is saved as PHOTO_SAVE_DIR plus name; on success the same concatenated path is
        // refreshed, so PHOTO_SAVE_DIR must end with a separator for the two paths to match.
        DownloadHelper.downloadFile(url, FileUtil.PHOTO_SAVE_DIR, name, new FileDownloadObserver() {
            @Override
            public void onDownloadSuccess(Object result) {
                FileUtil.refreshPath(FileUtil.PHOTO_SAVE_DIR + name);
                showPromptMessage("保存成功");
            }

            @Override
            public void onDownloadFail(Throwable throwable) {
                // Shows the exception message as the prompt; a throwable without a message gives a
                // null prompt.
                showPromptMessage(throwable.getMessage());
            }

            @Override
            public void onProgress(long progress, long total) {
            }
        });
    }

    @Override
    protected void isRestart(@Nullable Bundle savedInstanceState) {
        //创建之前之前已经拒过权限了,再创建就弹提示框
        PermissionsDialogHelper.hasRefuse(savedInstanceState, this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is inspected, and the event is always passed on to super, so views
        // still receive every touch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {// 获得当前得到焦点的View
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘，因为当用户点击EditText时则不能隐藏
     */
    private boolean isShouldHideInput(View v, MotionEvent event) {
        // Only the vertical band is checked. For an EditText at top 1000 with height 100, a touch
        // at y 1050 keeps the keyboard, while y 900, 1100 or exactly 1000 hides it because the
        // comparisons are strict. Non-EditText focus or no focus never hides it.
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    @Override
    public void toDetail(ComplaintStatusBean complaintStatusBean) {
        // Status "0" opens the complaint form with the identifier and name. "1", "2" and "3" open
        // the status screen with the whole bean. Any other value does nothing, and a null status
        // throws NullPointerException in the string switch.
        switch (complaintStatusBean.getStatus()) {
            case "0":
                Postcard postcard = this.getPostcard("/ChatComplaint/ChatComplaintActivity")
                        .withString("item_code", identifier)
                        .withString("item_data", nikeName);
                toActivity(postcard, false);
                break;
            case "1":
            case "2":
            case "3":
                Postcard post = this.getPostcard("/ChatComplaintStatus/ChatComplaintStatusActivity")
                        .withString("item_code", identifier)
                        .withSerializable("item_data", complaintStatusBean);
                toActivity(post, false);
                break;
            default:
                break;
        }

    }
}
