/*
 * Caches the friend list fetched from the IM SDK and tells observers when a new copy arrives.
 * Callers take the single instance and call refresh(), which asks the SDK asynchronously. On
 * success the list is stored, each friend is indexed by identifier in the map, and observers are
 * notified. The nickname and face-URL lookups read only that map, so they return null or an empty
 * string until a refresh has succeeded.
 */
package cn.com.velveno.im.info;

import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.friendship.TIMFriend;

import java.util.HashMap;
import java.util.List;
import java.util.Observable;

/**
 * 聊天好友列表
 */

public class FriendInfo extends Observable {

    public List<TIMFriend> friendInfoList;

    /**
     * Keyed by friend identifier. A refresh only adds or replaces entries, so an identifier
     * missing from a later list keeps its earlier entry.
     */
    public HashMap<String, TIMFriend> friendInfoMap = new HashMap<>();

    private FriendInfo() {
    }

    public static FriendInfo getInstance() {
        return FriendInfoHolder.friendInfo;
    }

    public void refresh() {
        TIMFriendshipManager.getInstance().getFriendList(new TIMValueCallBack<List<TIMFriend>>() {
            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onSuccess(List<TIMFriend> TIMUserProfiles) {
                friendInfoList = TIMUserProfiles;
                for (final TIMFriend timFriend : friendInfoList) {
                    friendInfoMap.put(timFriend.getIdentifier(), timFriend);
                }
                // Observable ignores notifyObservers() unless setChanged() was called first.
                setChanged();
                notifyObservers();
            }
        });
    }

    public String getNikeName(String identifier) {
        TIMFriend timFriend = friendInfoMap.get(identifier);
        // An unknown identifier gives null here, while getFaceUrl gives an empty string for the
        // same case.
        return timFriend == null ? null : timFriend.getTimUserProfile().getNickName();
    }

    public String getFaceUrl(String identifier) {
        TIMFriend timFriend = friendInfoMap.get(identifier);
        return timFriend == null ? "" : timFriend.getTimUserProfile().getFaceUrl();
    }

    /**
     * The instance is created when this holder class is first loaded, on the first getInstance()
     * call, and class initialisation runs only once.
     */
    static class FriendInfoHolder {
        static FriendInfo friendInfo = new FriendInfo();
    }
}
