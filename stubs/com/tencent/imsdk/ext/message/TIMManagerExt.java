// Stand-in for the Tencent IM SDK's TIMManagerExt (in-memory IM service, no server).
package com.tencent.imsdk.ext.message;

import com.tencent.imsdk.IMServer;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;

import java.util.ArrayList;
import java.util.List;

public class TIMManagerExt {
    private static final TIMManagerExt instance = new TIMManagerExt();

    private TIMManagerExt() {
    }

    public static TIMManagerExt getInstance() {
        return instance;
    }

    /**
     * The logged-in user's conversations, newest message first; empty when nobody is logged in.
     */
    public List<TIMConversation> getConversationList() {
        String user = TIMManager.getInstance().getLoginUser();
        return user == null ? new ArrayList<TIMConversation>() : IMServer.getConversationList(user);
    }

    /**
     * Deletes the logged-in user's conversation and its messages on this side.
     */
    public boolean deleteConversation(TIMConversationType type, String peer) {
        String user = TIMManager.getInstance().getLoginUser();
        return user != null && IMServer.deleteConversation(user, type, peer);
    }
}
