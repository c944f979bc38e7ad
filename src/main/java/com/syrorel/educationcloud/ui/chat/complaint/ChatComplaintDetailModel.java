/*
 * Submits a complaint by putting the arguments and the current student's code into a map, turning
 * that map into a JSON request body, and posting it through the school service. The response goes
 * to the caller's observer on the schedulers RxScheduler applies.
 */
package com.syrorel.educationcloud.ui.chat.complaint;

import cn.com.velveno.core.base.mvp.BaseModel;
import cn.com.velveno.core.http.observer.BaseObserver;
import cn.com.velveno.core.http.scheduler.RxScheduler;

import com.syrorel.educationcloud.api.ApiCreator;
import com.syrorel.educationcloud.http.response.UnionAppResponse;
import com.syrorel.educationcloud.util.AccountHelper;
import com.syrorel.educationcloud.util.RequestBodyHelper;

import java.util.WeakHashMap;

import okhttp3.RequestBody;

/**
 * (投诉填写)
 *
 */
public class ChatComplaintDetailModel extends BaseModel implements ChatComplaintDetailApi {

    @Override
    public void complaintAdd(String typeId, String subTypeId, String passiveAccount, String reason, String iamgePath, BaseObserver<UnionAppResponse<String>> baseObserver) {
        // Requires student data to be loaded in AccountHelper, because the student code is read at
        // call time rather than passed in by the caller.
        String studentCode = AccountHelper.getInstance().getStudentData().getStudentCode();
        WeakHashMap<String, Object> param = new WeakHashMap<>();
        param.put("typeId", typeId);
        param.put("subTypeId", subTypeId);
        param.put("passiveAccount", passiveAccount);
        param.put("reason", reason);
        param.put("imgPath", iamgePath);
        param.put("studentCode", studentCode);
        // Null arguments, such as a missing subTypeId, are still put in the map; how they are
        // encoded is left to RequestBodyHelper.
        RequestBody bodyJson = RequestBodyHelper.convertMap2RequestBodyJson(param);
        ApiCreator.getInstance().getSchoolService().complaintAdd(bodyJson)
                .compose(RxScheduler.compose())
                .subscribe(baseObserver);
    }
}
