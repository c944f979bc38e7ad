// Stand-in for the Tencent IM SDK's TIMRefreshListener (in-memory IM service, no server).
package com.tencent.imsdk;

import java.util.List;

/**
 * Told after login, once the logged-in user's conversations are ready to be read (onRefresh), and
 * when a read changes the unread count of one of them (onRefreshConversation).
 */
public interface TIMRefreshListener {
    void onRefresh();

    void onRefreshConversation(List<TIMConversation> conversations);
}
