// Stand-in for the Tencent IM SDK's TIMGroupManagerExt (in-memory IM service, no server).
package com.tencent.imsdk.ext.group;

import com.tencent.imsdk.IMServer;
import com.tencent.imsdk.TIMGroupMemberInfo;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMValueCallBack;

import java.util.List;

/**
 * Groups of the logged-in user, from the in-memory service. Answers on the calling thread; error
 * 6014 when nobody is logged in.
 */
public class TIMGroupManagerExt {
    private static final TIMGroupManagerExt instance = new TIMGroupManagerExt();

    private TIMGroupManagerExt() {
    }

    public static TIMGroupManagerExt getInstance() {
        return instance;
    }

    /**
     * The groups the logged-in user is a member of.
     */
    public void getGroupList(TIMValueCallBack<List<TIMGroupBaseInfo>> callBack) {
        String user = TIMManager.getInstance().getLoginUser();
        if (user == null) {
            callBack.onError(6014, "not logged in");
            return;
        }
        callBack.onSuccess(IMServer.getGroups(user));
    }

    /**
     * Members of a group the logged-in user belongs to; error 10007 otherwise.
     */
    public void getGroupMembers(String groupId, TIMValueCallBack<List<TIMGroupMemberInfo>> callBack) {
        String user = TIMManager.getInstance().getLoginUser();
        if (user == null) {
            callBack.onError(6014, "not logged in");
            return;
        }
        List<TIMGroupMemberInfo> members = IMServer.getMembers(groupId);
        boolean member = false;
        if (members != null) {
            for (TIMGroupMemberInfo info : members) {
                member |= user.equals(info.getUser());
            }
        }
        if (!member) {
            callBack.onError(10007, "not a member of the group");
            return;
        }
        callBack.onSuccess(members);
    }
}
