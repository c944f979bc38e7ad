/*
 * Sends the admin transfer request. The JSON body holds nowAdminCode, newAdminCode and the student
 * code of the student currently held by AccountHelper. The request is posted through the school
 * service, run on the RxScheduler schedulers, and delivered to the caller's observer.
 */
package com.syrorel.educationcloud.ui.mine.family;

import cn.com.velveno.core.base.mvp.BaseModel;
import cn.com.velveno.core.http.observer.BaseObserver;
import cn.com.velveno.core.http.scheduler.RxScheduler;

import com.syrorel.educationcloud.api.ApiCreator;
import com.syrorel.educationcloud.http.response.UnionAppResponse;
import com.syrorel.educationcloud.util.AccountHelper;
import com.syrorel.educationcloud.util.RequestBodyHelper;

import java.util.WeakHashMap;

import okhttp3.RequestBody;

public class FamilyMemberListModel extends BaseModel implements FamilyMemberListApi {
    @Override
    public void changeAdmin(String nowAdminCode, String newAdminCode, BaseObserver<UnionAppResponse<String>> observer) {
        // The student code is read at call time, so it follows the student most recently set in
        // AccountHelper.
        String studentCode = AccountHelper.getInstance().getStudentData().getStudentCode();
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("nowAdminCode", nowAdminCode);
        map.put("studentCode", studentCode);
        map.put("newAdminCode", newAdminCode);
        RequestBody body = RequestBodyHelper.convertMap2RequestBodyJson(map);
        ApiCreator.getInstance().getSchoolService().changeAdmin(body)
                .compose(RxScheduler.<UnionAppResponse<String>>compose())
                .subscribe(observer);
    }
}
