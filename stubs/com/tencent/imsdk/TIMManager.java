// Stand-in for the Tencent IM SDK's TIMManager (in-memory IM service, no server).
package com.tencent.imsdk;

import android.content.Context;

import com.tencent.imsdk.ext.message.TIMMessageExt;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The client side of the in-memory IM service: one login at a time in the process. Every callback
 * and listener is called on the calling thread before the method returns.
 */
public class TIMManager {
    private static final TIMManager instance = new TIMManager();

    private boolean initialized;
    private TIMUserConfig userConfig = new TIMUserConfig();
    private String loginUser;
    private final List<TIMMessageListener> messageListeners = new CopyOnWriteArrayList<>();

    private TIMManager() {
    }

    public static TIMManager getInstance() {
        return instance;
    }

    public boolean init(Context context, TIMSdkConfig config) {
        initialized = true;
        return true;
    }

    /**
     * Listeners for the next and the current login.
     */
    public void setUserConfig(TIMUserConfig config) {
        userConfig = config == null ? new TIMUserConfig() : config;
    }

    /**
     * @return the logged-in identifier, null when nobody is logged in
     */
    public String getLoginUser() {
        return loginUser;
    }

    /**
     * Needs init first and a non-empty identifier and userSig. Logging in as another user ends the
     * current login. On success: connection listener onConnected, then the callback, then the
     * refresh listener, then the messages that came while the user was offline go to the message
     * listeners.
     */
    public void login(String identifier, String userSig, TIMCallBack callBack) {
        if (!initialized) {
            callBack.onError(6013, "sdk not initialized");
            return;
        }
        if (identifier == null || identifier.isEmpty() || userSig == null || userSig.isEmpty()) {
            callBack.onError(70001, "invalid identifier or userSig");
            return;
        }
        loginUser = identifier;
        TIMUserConfig config = userConfig;
        if (config.connectionListener != null) {
            config.connectionListener.onConnected();
        }
        callBack.onSuccess();
        if (config.refreshListener != null) {
            config.refreshListener.onRefresh();
        }
        deliver(IMServer.takePending(identifier));
    }

    public void logout(TIMCallBack callBack) {
        loginUser = null;
        callBack.onSuccess();
    }

    /**
     * The logged-in user's conversation with peer, made when there is none yet.
     */
    public TIMConversation getConversation(TIMConversationType type, String peer) {
        if (loginUser == null) {
            return new TIMConversation(null, type, peer);
        }
        return IMServer.conversation(loginUser, type, peer);
    }

    public void addMessageListener(TIMMessageListener listener) {
        if (listener != null && !messageListeners.contains(listener)) {
            messageListeners.add(listener);
        }
    }

    public void removeMessageListener(TIMMessageListener listener) {
        messageListeners.remove(listener);
    }

    /**
     * The in-memory service pushes nothing offline; the token is accepted and dropped.
     */
    public void setOfflinePushToken(TIMOfflinePushToken token, TIMCallBack callBack) {
        if (callBack != null) {
            callBack.onSuccess();
        }
    }

    /**
     * New messages for the logged-in user: every message listener gets them, and the group event
     * listener gets each group tip.
     */
    void deliver(List<TIMMessage> msgs) {
        if (msgs.isEmpty()) {
            return;
        }
        for (TIMMessageListener listener : messageListeners) {
            listener.onNewMessages(new ArrayList<>(msgs));
        }
        TIMGroupEventListener groupListener = userConfig.groupEventListener;
        if (groupListener != null) {
            for (TIMMessage msg : msgs) {
                if (msg.getElement(0) instanceof TIMGroupTipsElem) {
                    groupListener.onGroupTipsEvent((TIMGroupTipsElem) msg.getElement(0));
                }
            }
        }
    }

    /**
     * Tells the refresh listener that a conversation of the logged-in user changed.
     */
    void refreshed(TIMConversation conversation) {
        if (conversation.owner != null && conversation.owner.equals(loginUser) && userConfig.refreshListener != null) {
            userConfig.refreshListener.onRefreshConversation(java.util.Collections.singletonList(conversation));
        }
    }

    void notifyRevoked(TIMMessage msg) {
        if (userConfig.messageRevokedListener != null) {
            userConfig.messageRevokedListener.onMessageRevoked(new TIMMessageExt(msg).getMessageLocator());
        }
    }

    /**
     * Ends the login of identifier, as when the account logs in on another device.
     */
    void forceOffline(String identifier) {
        if (identifier.equals(loginUser)) {
            loginUser = null;
            if (userConfig.userStatusListener != null) {
                userConfig.userStatusListener.onForceOffline();
            }
        }
    }
}
