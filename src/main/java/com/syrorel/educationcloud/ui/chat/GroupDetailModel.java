/*
 * Sends the group detail requests through the school service from ApiCreator, subscribing the
 * caller's observer at once, so each call starts its request immediately. Load, disband and quit
 * send a string map; answering an invitation sends a JSON body instead. The quit and answer
 * requests also read the signed-in student's code from AccountHelper, so a student record must be
 * loaded before they are called.
 */
package com.syrorel.educationcloud.ui.chat;

import cn.com.velveno.core.base.mvp.BaseModel;
import cn.com.velveno.core.http.observer.BaseObserver;
import cn.com.velveno.core.http.scheduler.RxScheduler;

import com.alibaba.fastjson.JSON;
import com.syrorel.educationcloud.api.ApiCreator;
import com.syrorel.educationcloud.bean.GroupMemberBean;
import com.syrorel.educationcloud.bean.GroupMemberRequestBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;
import com.syrorel.educationcloud.util.AccountHelper;
import com.syrorel.educationcloud.util.RequestBodyHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import okhttp3.RequestBody;

public class GroupDetailModel extends BaseModel implements GroupDetailApi {

    @Override
    public void getGroupDetail(String groupId, BaseObserver<UnionAppResponse<List<GroupMemberBean>>> observer) {
        WeakHashMap<String, String> param = new WeakHashMap<>();
        param.put("groupId", groupId);
        ApiCreator.getInstance().getSchoolService().getGroupDetail(param)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }

    @Override
    public void disbandGroup(String groupId, BaseObserver<UnionAppResponse<String>> observer) {
        WeakHashMap<String, String> param = new WeakHashMap<>();
        param.put("groupId", groupId);
        ApiCreator.getInstance().getSchoolService().disbandGroup(param)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }

    @Override
    public void quitGroup(String groupId, BaseObserver<UnionAppResponse<String>> observer) {
        // Quitting is sent as removal of a one-item list holding the current student with type 1,
        // the same friendStr form used to remove members.
        String studentCode = AccountHelper.getInstance().getStudentData().getStudentCode();
        List<GroupMemberRequestBean> list = new ArrayList<>();
        list.add(new GroupMemberRequestBean(studentCode, 1));
        String friendStr = JSON.toJSONString(list);
        WeakHashMap<String, String> param = new WeakHashMap<>();
        // type "1" marks the request as a member leaving rather than an owner removing others.
        param.put("type", "1");
        param.put("groupId", groupId);
        param.put("friendStr", friendStr);
        ApiCreator.getInstance().getSchoolService().quitGroup(param)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }

    @Override
    public void consentOrRefuse(String id, String groupId, String isConsent, BaseObserver<UnionAppResponse<String>> observer) {
        String studentCode = AccountHelper.getInstance().getStudentData().getStudentCode();
        // Object values here so the map can be turned into a JSON request body.
        WeakHashMap<String, Object> param = new WeakHashMap<>();
        param.put("id", id);
        param.put("groupId", groupId);
        param.put("isConsent", isConsent);
        // The current student is sent as the one accepting or refusing.
        param.put("accepter", studentCode);
        RequestBody body = RequestBodyHelper.convertMap2RequestBodyJson(param);
        ApiCreator.getInstance().getSchoolService().consentOrRefuse(body)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }
}
