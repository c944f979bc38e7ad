/*
 * Implements the group-notice API by reading the current student's code from AccountHelper,
 * packing it with the call's arguments into a map and sending it through the school service. Both
 * requests are composed with RxScheduler.compose() and subscribed with the caller's observer, so
 * results reach the presenter only through that observer.
 */
package com.syrorel.educationcloud.ui.chat.fragment;

import cn.com.velveno.core.base.mvp.BaseModel;
import cn.com.velveno.core.base.response.BasePageDataBean;
import cn.com.velveno.core.http.observer.BaseObserver;
import cn.com.velveno.core.http.scheduler.RxScheduler;

import com.syrorel.educationcloud.api.ApiCreator;
import com.syrorel.educationcloud.bean.NewGroupBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;
import com.syrorel.educationcloud.util.AccountHelper;
import com.syrorel.educationcloud.util.RequestBodyHelper;

import java.util.WeakHashMap;

import okhttp3.RequestBody;

public class GroupNoticeModel extends BaseModel implements GroupNoticeApi {

    public GroupNoticeModel() {
    }


    @Override
    public void getGroupNoticeList(int pageIndex, int pageSize, BaseObserver<UnionAppResponse<BasePageDataBean<NewGroupBean>>> observer) {
        // The code is read on every call rather than stored, so each request carries the student
        // record that AccountHelper holds at that moment.
        String studentCode = AccountHelper.getInstance().getStudentData().getStudentCode();
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        // The page number is passed as given, and the presenter starts it at 1.
        map.put("pageNum", pageIndex);
        map.put("pageSize", pageSize);
        map.put("studentCode", studentCode);
        ApiCreator.getInstance().getSchoolService()
                .getNewGroupRequest(map)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }

    @Override
    public void consentOrRefuse(String id, String groupId, String isConsent, BaseObserver<UnionAppResponse<String>> observer) {
        String studentCode = AccountHelper.getInstance().getStudentData().getStudentCode();
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("id", id);
        map.put("groupId", groupId);
        map.put("isConsent", isConsent);
        // The current student is sent as the accepter, alongside the notice id, group id and
        // consent flag taken from the caller.
        map.put("accepter", studentCode);
        // Unlike the list request, which passes the map straight to the service, the answer goes
        // as a JSON request body built from the map.
        RequestBody requestBody = RequestBodyHelper.convertMap2RequestBodyJson(map);
        ApiCreator.getInstance().getSchoolService().consentOrRefuse(requestBody)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }

}
