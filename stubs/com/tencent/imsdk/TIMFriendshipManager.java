// Stand-in for the Tencent IM SDK's TIMFriendshipManager (in-memory IM service, no server).
package com.tencent.imsdk;

import com.tencent.imsdk.friendship.TIMFriend;

import java.util.ArrayList;
import java.util.List;

/**
 * Profiles and the logged-in user's friends, from the in-memory service. Answers on the calling
 * thread; error 6014 when nobody is logged in.
 */
public class TIMFriendshipManager {
    private static final TIMFriendshipManager instance = new TIMFriendshipManager();

    private TIMFriendshipManager() {
    }

    public static TIMFriendshipManager getInstance() {
        return instance;
    }

    /**
     * One profile per identifier, in the order given.
     */
    public void getUsersProfile(List<String> identifiers, boolean forceUpdate, TIMValueCallBack<List<TIMUserProfile>> callBack) {
        if (TIMManager.getInstance().getLoginUser() == null) {
            callBack.onError(6014, "not logged in");
            return;
        }
        List<TIMUserProfile> profiles = new ArrayList<>();
        for (String identifier : identifiers) {
            profiles.add(IMServer.getProfile(identifier));
        }
        callBack.onSuccess(profiles);
    }

    public void getFriendList(TIMValueCallBack<List<TIMFriend>> callBack) {
        String user = TIMManager.getInstance().getLoginUser();
        if (user == null) {
            callBack.onError(6014, "not logged in");
            return;
        }
        callBack.onSuccess(IMServer.getFriends(user));
    }
}
