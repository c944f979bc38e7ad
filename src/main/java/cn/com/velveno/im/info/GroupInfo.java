/*
 * Caches the group list fetched from the IM SDK and notifies observers when it arrives.
 * getInstance() returns the single shared object. refresh() requests the list asynchronously; on
 * success it stores the list and indexes each group by group ID before notifying. getGroupName
 * reads only the map and falls back to a placeholder name before the first refresh succeeds.
 */
package cn.com.velveno.im.info;

import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.group.TIMGroupBaseInfo;
import com.tencent.imsdk.ext.group.TIMGroupManagerExt;

import java.util.HashMap;
import java.util.List;
import java.util.Observable;

/**
 * 群组列表
 */

public class GroupInfo extends Observable {

    public List<TIMGroupBaseInfo> groupInfoList;

    /**
     * Keyed by group ID. Entries are added or replaced on refresh and are never removed.
     */
    public HashMap<String, TIMGroupBaseInfo> groupInfoMap = new HashMap<>();

    private GroupInfo() {
    }



    public static GroupInfo getInstance() {
        return GroupInfo.GroupInfoHolder.groupInfo;
    }

    public void refresh() {
        TIMGroupManagerExt.getInstance().getGroupList(new TIMValueCallBack<List<TIMGroupBaseInfo>>() {
            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onSuccess(List<TIMGroupBaseInfo> timGroupBaseInfos) {
                groupInfoList = timGroupBaseInfos;
                for (TIMGroupBaseInfo groupBaseInfo : groupInfoList) {
                    groupInfoMap.put(groupBaseInfo.getGroupId(), groupBaseInfo);
                }
                // setChanged() must come first, or notifyObservers() does nothing.
                setChanged();
                notifyObservers();
            }
        });
    }


    public String getGroupName(String groupId) {
        TIMGroupBaseInfo timGroupBaseInfo = groupInfoMap.get(groupId);
        // An unknown ID still yields a label; for example, ID "abc" gives "群组(abc)".
        if (timGroupBaseInfo == null) {
            return "群组(" + groupId + ")";
        }
        return timGroupBaseInfo.getGroupName();
    }

    /**
     * Created on the first getInstance() call, when this holder class is loaded.
     */
    static class GroupInfoHolder {
        static GroupInfo groupInfo = new GroupInfo();
    }
}
