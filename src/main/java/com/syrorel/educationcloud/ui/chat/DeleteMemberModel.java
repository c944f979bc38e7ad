/*
 * Removes members from a group by posting the group id, member string and a fixed type value to
 * the school service's quitGroup call, then subscribing the caller's observer through the shared
 * scheduler transformer.
 */
package com.syrorel.educationcloud.ui.chat;

import cn.com.velveno.core.base.mvp.BaseModel;
import cn.com.velveno.core.http.observer.BaseObserver;
import cn.com.velveno.core.http.scheduler.RxScheduler;

import com.syrorel.educationcloud.api.ApiCreator;
import com.syrorel.educationcloud.http.response.UnionAppResponse;

import java.util.WeakHashMap;

public class DeleteMemberModel extends BaseModel implements DeleteMemberApi {
    @Override
    public void deleteMember(String groupId, String friendStr, BaseObserver<UnionAppResponse<String>> observer) {
        WeakHashMap<String, String> params = new WeakHashMap<>();
        // Sent on every request; this model never varies it.
        params.put("type", "0");
        params.put("groupId", groupId);
        params.put("friendStr", friendStr);

        ApiCreator.getInstance().getSchoolService()
                .quitGroup(params)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }

}
