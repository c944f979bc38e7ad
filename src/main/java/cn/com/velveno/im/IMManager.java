/*
 * Static wrapper over the IM SDK's singletons. It initialises the SDK, installs user-level
 * listeners and logs in and out. It also exposes conversation, message, group-member, revocation
 * and push-token calls, most of which pass their arguments straight through. Shared static fields
 * hold voice-message state: the current playback animation, the downloaded temp file and the uuid
 * of the clip being played. playSound calls stopSound first, then plays a local file, or downloads
 * one before calling playVoice, which starts MediaUtil and the animation and clears the uuid when
 * playback stops. The emoticon implementation is a single static value, so setEmoticon changes it
 * for every caller.
 */
package cn.com.velveno.im;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.Log;

import cn.com.velveno.core.utils.FileUtil;
import cn.com.velveno.core.utils.LoggerUtil;
import cn.com.velveno.core.utils.MediaUtil;
import cn.com.velveno.core.utils.ToastUtil;
import cn.com.velveno.im.emoticon.BaseEmoticonImpl;
import cn.com.velveno.im.emoticon.IEmoticon;
import cn.com.velveno.im.event.MessageEvent;
import cn.com.velveno.im.info.FriendInfo;
import cn.com.velveno.im.info.GroupInfo;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConnListener;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMGroupEventListener;
import com.tencent.imsdk.TIMGroupMemberInfo;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMOfflinePushToken;
import com.tencent.imsdk.TIMRefreshListener;
import com.tencent.imsdk.TIMSdkConfig;
import com.tencent.imsdk.TIMSoundElem;
import com.tencent.imsdk.TIMUserConfig;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMUserStatusListener;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.conversation.ProgressInfo;
import com.tencent.imsdk.ext.group.TIMGroupManagerExt;
import com.tencent.imsdk.ext.message.TIMConversationExt;
import com.tencent.imsdk.ext.message.TIMManagerExt;
import com.tencent.imsdk.ext.message.TIMMessageExt;
import com.tencent.imsdk.ext.message.TIMMessageRevokedListener;
import com.tencent.imsdk.ext.message.TIMUserConfigMsgExt;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

public class IMManager {
    public static final String PUBLIC = "Public";
    /**
     * 表情对象
     */
    private static IEmoticon iEmoticon = new BaseEmoticonImpl();
    /**
     * 语音播放动画
     */
    private static AnimationDrawable audioAnimation;
    /**
     * 语音文件
     */
    private static File audioTemp;
    /**
     * 播放语音的id,用于判断是否播放自己
     */
    private static String soundUuid;

    /**
     * 初始化im SDK 默认日志等级为3
     *
     * @param context 上下文
     * @param appId   appId
     */
    public static void initIM(Context context, int appId) {
        // Delegates with a fixed log level of 3.
        initIM(context, appId, 3);
    }

    /**
     * 初始化im SDK
     *
     * @param context  上下文
     * @param appId    appId
     * @param logLevel 日志等级
     */
    public static void initIM(Context context, int appId, int logLevel) {
        TIMSdkConfig config = new TIMSdkConfig(appId)
                .setLogLevel(logLevel);
        try {
            // The application context is passed rather than the given one, so an Activity handed
            // in is not what the SDK receives. An init failure is only printed; callers get no
            // signal and later SDK calls run against an uninitialised manager.
            TIMManager.getInstance().init(context.getApplicationContext(), config);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置表情
     *
     * @param iEmoticon 表情对象
     */
    public static void setEmoticon(IEmoticon iEmoticon) {
        IMManager.iEmoticon = iEmoticon;
    }

    /**
     * 获取表情对象
     *
     * @return 表情对象
     */
    public static IEmoticon getEmoticon() {
        return iEmoticon;
    }

    /**
     * 设置监听
     *
     * @param userStatusListener     用户状态监听
     * @param connectionListener     连接信息监听
     * @param groupEventListener     群组成员变化监听
     * @param refreshListener        状态刷新监听
     * @param messageRevokedListener 消息撤回监听
     * @param enableAutoReport       未使用，上报始终禁用
     * @param enableReadReceipt      开启已读回执
     */
    public static void setUserConfig(TIMUserStatusListener userStatusListener, TIMConnListener connectionListener,
                                     TIMGroupEventListener groupEventListener, TIMRefreshListener refreshListener,
                                     TIMMessageRevokedListener messageRevokedListener, boolean enableAutoReport, boolean enableReadReceipt) {
        // Listeners are passed through as given, including null ones; only the listeners set here
        // and on the extension below reach the SDK.
        TIMUserConfig userConfig = new TIMUserConfig()
                //设置用户状态变更事件监听器
                .setUserStatusListener(userStatusListener)
                //设置连接状态事件监听器
                .setConnectionListener(connectionListener)
                //设置群组事件监听器
                .setGroupEventListener(groupEventListener)
                //设置会话刷新监听器
                .setRefreshListener(refreshListener);
        // The enableAutoReport parameter is ignored: reporting is always set to false, while
        // enableReadReceipt is honoured.
        TIMUserConfigMsgExt userConfigMsgExt = new TIMUserConfigMsgExt(userConfig)
                //设置消息撤回监听器
                .setMessageRevokedListener(messageRevokedListener)
                // 禁用上报数据使用情况
                .enableAutoReport(false)
                // 开启消息已读回执
                .enableReadReceipt(enableReadReceipt);
        // Takes effect only through the SDK singleton, so it applies to whatever account logs in
        // through this manager.
        TIMManager.getInstance().setUserConfig(userConfigMsgExt);
    }

    /**
     * 获取是否登录成功
     *
     * @param userId 用户id
     * @return 是否登录成功
     */
    public static boolean isLogin(String userId) {
        // Compares against the SDK's current login user; a null userId throws, and if no user is
        // logged in, equals returns false.
        return userId.equals(TIMManager.getInstance().getLoginUser());
    }

    /**
     * 登录im
     *
     * @param identifier 用户身份信息
     * @param userSig    用户已登录票据
     */
    public static void loginAccount(final String identifier, final String userSig) {
        // On success, GroupInfo and FriendInfo are asked to refresh so they load data for the new
        // account. A failure is only logged, with the SDK code and message, and is not retried.
        TIMManager.getInstance().login(identifier, userSig, new TIMCallBack() {
            @Override
            public void onError(int i, String s) {
                LoggerUtil.e("loginAccount", "IM登录失败" + s + ":" + i);
            }

            @Override
            public void onSuccess() {
                LoggerUtil.e("loginAccount", "IM登录成功");
                GroupInfo.getInstance().refresh();
                FriendInfo.getInstance().refresh();
            }
        });
    }

    /**
     * 登录im
     *
     * @param identifier 用户身份信息
     * @param userSig    用户已登录票据
     * @param callBack   登录结果回调
     */
    public static void loginAccount(String identifier, String userSig, TIMCallBack callBack) {
        // Unlike the two-argument overload, this one does not refresh GroupInfo or FriendInfo; the
        // caller's callback must do whatever follows a login.
        TIMManager.getInstance().login(identifier, userSig, callBack);
    }

    /**
     * 登出im
     *
     * @param callBack 登出结果回调
     */
    public static void logoutAccount(TIMCallBack callBack) {
        TIMManager.getInstance().logout(callBack);
    }

    /**
     * @param type       会话类型
     * @param identifier 会话id
     * @return conversation 对应的会话
     */
    public static TIMConversation getConversation(TIMConversationType type, String identifier) {
        return TIMManager.getInstance().getConversation(type, identifier);
    }

    /**
     * 获取会话列表
     *
     * @return conversations 会话列表
     */
    public static List<TIMConversation> getConversationList() {
        return TIMManagerExt.getInstance().getConversationList();
    }

    /**
     * 获取用户资料
     *
     * @param conversations 会话列表
     * @param imCallBack    返回结果回调
     */
    public static void getUserProfileList(List<TIMConversation> conversations, final TIMValueCallBack<List<TIMUserProfile>> imCallBack) {
        // One peer id per conversation, in list order; duplicates are kept, and an empty list
        // produces an empty request.
        List<String> identifies = new ArrayList<>();
        for (TIMConversation conversation : conversations) {
            identifies.add(conversation.getPeer());
        }
        TIMFriendshipManager.getInstance().getUsersProfile(identifies, true, imCallBack);
    }

    /**
     * 获取会话最后一条消息
     *
     * @param conversation 会话
     * @return 最后一条消息
     */
    public static TIMMessage getLastMessage(TIMConversation conversation) {
        return new TIMConversationExt(conversation).getLastMsg();
    }

    /**
     * 发送消息
     *
     * @param conversation 会话
     * @param message      发送的消息体
     */
    public static void sendMessage(TIMConversation conversation, TIMMessage message) {
        // Default callback: errors are only logged. On success the sent message is pushed through
        // MessageEvent, so its subscribers see the user's own message just as they see an incoming
        // one.
        sendMessage(conversation, message, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int errCode, String errInfo) {
                Log.e("IMManager", "发送失败  " + errCode + "  >>  " + errInfo);
            }

            @Override
            public void onSuccess(TIMMessage timMessage) {
                Log.e("IMManager", "发送成功  " + timMessage.getMsgId());
                MessageEvent.getInstance().onNewMessage(timMessage);
            }
        });
    }

    /**
     * 发送消息
     *
     * @param conversation 会话
     * @param message      发送的消息体
     * @param callBack     消息发送状态回调
     */
    public static void sendMessage(TIMConversation conversation, TIMMessage message, TIMValueCallBack<TIMMessage> callBack) {
        // This overload does not notify MessageEvent; a caller that passes its own callback must
        // publish the sent message itself if the chat view should show it.
        conversation.sendMessage(message, callBack);
    }

    /**
     * 添加消息接收回调
     *
     * @param listener 消息接收监听
     */
    public static void addMessageReceiveListener(TIMMessageListener listener) {
        TIMManager.getInstance().addMessageListener(listener);
    }

    /**
     * 删除消息接收回调
     *
     * @param listener 消息接收监听
     */
    public static void removeMessageReceiveListener(TIMMessageListener listener) {
        TIMManager.getInstance().removeMessageListener(listener);
    }

    /**
     * 停止语音播放
     */
    public static void stopSound() {
        // Only acts when an animation has been set. It rewinds the animation to frame 0 so the
        // icon looks idle, and stops MediaUtil. soundUuid is deliberately left alone so playSound
        // can still tell whether the same clip was tapped.
        if (audioAnimation != null) {
            audioAnimation.stop();
            audioAnimation.selectDrawable(0);
            MediaUtil.getInstance().stop();
        }
    }

    /**
     * 播放语音
     *
     * @param animationDrawable 语音播放动画
     * @param soundElem         语音消息
     */
    public static void playSound(AnimationDrawable animationDrawable, final TIMSoundElem soundElem) {
        // Whatever is playing is stopped before the new animation is adopted, even on the
        // tap-again path that returns early.
        stopSound();
        audioAnimation = animationDrawable;
        // 再次点击正在播放的语音时只停止播放
        if (soundElem.getUuid().equals(soundUuid)) {
            soundUuid = null;
            return;
        }
        soundUuid = soundElem.getUuid();
        // An empty path means the clip is not stored locally, so it is downloaded into a fresh
        // audio temp file first.
        if ("".equals(soundElem.getPath())) {
            final File tempFile = FileUtil.getTempFile(FileUtil.FileType.AUDIO, null);
            audioTemp = tempFile;
            // The success callback plays its own temp file, and only while this clip is still the
            // one selected.
            soundElem.getSoundToFile(audioTemp.getAbsolutePath(), new TIMValueCallBack<ProgressInfo>() {
                @Override
                public void onError(int i, String s) {
                    // A download error is shown as a toast; soundUuid stays set to this clip.
                    ToastUtil.show(s);
                }

                // Progress updates are ignored; playback waits for the completion callback below.
                @Override
                public void onSuccess(ProgressInfo progressInfo) {

                }
            }, new TIMCallBack() {
                @Override
                public void onError(int i, String s) {
                    ToastUtil.show(s);
                }

                @Override
                public void onSuccess() {
                    if (soundElem.getUuid().equals(soundUuid)) {
                        playVoice(tempFile);
                    }
                }
            });
        } else {
            // A local clip plays at once from its stored path.
            playVoice(new File(soundElem.getPath()));
        }
    }

    /**
     * 播放语音
     *
     * @param file 播放的文件
     */
    private static void playVoice(File file) {
        try {
            FileInputStream fis = new FileInputStream(file);
            // The stream is handed to MediaUtil, and the animation starts only after play returns
            // without throwing.
            MediaUtil.getInstance().play(fis);
            audioAnimation.start();
            // When playback stops, the uuid is cleared before stopSound, so the next tap on the
            // same clip plays it again instead of being read as a stop tap.
            MediaUtil.getInstance().setEventListener(new MediaUtil.EventListener() {
                @Override
                public void onStop() {
                    soundUuid = null;
                    stopSound();
                }
            });
        } catch (Exception e) {
            // On failure the uuid is cleared so a retry tap plays the clip; the animation was
            // never started here.
            soundUuid = null;
            LoggerUtil.e("playVoice", "语音播放失败" + e.getMessage());
        }
    }

    /**
     * 获取群组成员列表
     *
     * @param identifier 群组id
     * @param callBack   返回后回调
     */
    public static void getGroupMemberList(String identifier, TIMValueCallBack<List<TIMGroupMemberInfo>> callBack) {
        // Members arrive only through the callback; this method returns nothing itself.
        TIMGroupManagerExt.getInstance().getGroupMembers(identifier, callBack);
    }

    /**
     * 删除消息
     *
     * @param message 删除的消息
     */
    public static void deleteMessage(TIMMessage message) {
        TIMMessageExt messageExt = new TIMMessageExt(message);
        // 从本地删除此消息
        messageExt.remove();
    }

    /**
     * 删除会话列表
     *
     * @param type       会话类型
     * @param identifier 会话id
     */
    public static void deleteConversation(TIMConversationType type, String identifier) {
        // Acts on the type and id given; nothing here checks that the conversation exists.
        TIMManagerExt.getInstance().deleteConversation(type, identifier);
    }

    /**
     * 消息撤回
     *
     * @param conversation 撤回的会话
     * @param message      撤回的消息
     * @param callBack     撤回后回调
     */
    public static void revokeMessage(TIMConversation conversation, TIMMessage message, TIMCallBack callBack) {
        // Revocation goes through the conversation extension wrapper, and the result arrives only
        // via callBack.
        TIMConversationExt conversationExt = new TIMConversationExt(conversation);
        conversationExt.revokeMessage(message, callBack);
    }

    /**
     * 设置离线推送信息
     *
     * @param token    离线推送信息
     * @param callBack 返回后回调
     */
    public static void setofflinePush(TIMOfflinePushToken token, TIMCallBack callBack) {
        // The token is registered through the SDK singleton; the result comes back through
        // callBack.
        TIMManager.getInstance().setOfflinePushToken(token, callBack);
    }
}
