/*
 * Sends the three group-member requests through the school service. It fills in the logged-in
 * student and parent codes from AccountHelper, so callers pass only the group-specific values.
 * Each call applies the shared Rx scheduler transform and subscribes the caller's observer, so
 * results and errors surface there.
 */
package com.syrorel.educationcloud.ui.chat;

import cn.com.velveno.core.base.mvp.BaseModel;
import cn.com.velveno.core.http.observer.BaseObserver;
import cn.com.velveno.core.http.scheduler.RxScheduler;

import com.syrorel.educationcloud.api.ApiCreator;
import com.syrorel.educationcloud.bean.ChatMemberBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;
import com.syrorel.educationcloud.util.AccountHelper;

import java.util.List;
import java.util.WeakHashMap;

public class AddGroupMemberModel extends BaseModel implements AddGroupMemberApi {
    @Override
    public void getChatMemberList(BaseObserver<UnionAppResponse<List<ChatMemberBean>>> observer) {
        String studentCode = AccountHelper.getInstance().getStudentData().getStudent().getStudentCode();

        ApiCreator.getInstance().getSchoolService().getChatMemberList(studentCode)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }

    @Override
    public void createGroup(String groupName, String friendStr, BaseObserver<UnionAppResponse<String>> observer) {
        // The current student becomes the group owner, and the request is made on behalf of the
        // logged-in parent.
        String studentCode = AccountHelper.getInstance().getStudentData().getStudent().getStudentCode();
        String parentCode = AccountHelper.getInstance().getUserData().getParentCode();

        WeakHashMap<String, String> map = new WeakHashMap<>();
        map.put("parentCode", parentCode);
        map.put("groupName", groupName);
        map.put("owner", studentCode);
        // friendStr is the JSON array the presenter builds from the ticked members plus the
        // student.
        map.put("friendStr", friendStr);

        ApiCreator.getInstance().getSchoolService().createGroup(map)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }

    @Override
    public void inviteStudent(String groupId, String friendStr, BaseObserver<UnionAppResponse<String>> observer) {
        // Inviting sends no owner, only the parent code, the group id and the new members' JSON.
        String parentCode = AccountHelper.getInstance().getUserData().getParentCode();

        WeakHashMap<String, String> map = new WeakHashMap<>();
        map.put("parentCode", parentCode);
        map.put("groupId", groupId);
        map.put("friendStr", friendStr);

        ApiCreator.getInstance().getSchoolService().inviteStudent(map)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }
}
