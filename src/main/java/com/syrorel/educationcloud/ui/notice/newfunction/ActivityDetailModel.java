/*
 * Sends the sign-up request for the logged-in student. joinActivity puts the student's code and
 * the activity id in a map, turns the map into a JSON request body and posts it through the school
 * service. The caller's observer is then subscribed on the schedulers that RxScheduler.compose
 * applies.
 */
package com.syrorel.educationcloud.ui.notice.newfunction;

import cn.com.velveno.core.base.mvp.BaseModel;
import cn.com.velveno.core.http.observer.BaseObserver;
import cn.com.velveno.core.http.scheduler.RxScheduler;

import com.syrorel.educationcloud.api.ApiCreator;
import com.syrorel.educationcloud.http.response.UnionAppResponse;
import com.syrorel.educationcloud.util.AccountHelper;
import com.syrorel.educationcloud.util.RequestBodyHelper;

import java.util.WeakHashMap;

import okhttp3.RequestBody;

public class ActivityDetailModel extends BaseModel implements ActivityDetailApi {
    @Override
    public void joinActivity(String Id, BaseObserver<UnionAppResponse<Boolean>> observer) {
        // Student data must already be loaded in AccountHelper before this runs.
        String studentCode = AccountHelper.getInstance().getStudentData().getStudentCode();
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("studentCode", studentCode);
        map.put("activityId", Id);
        // The map is converted into the request body straight away, so it is not used after this
        // line.
        RequestBody body = RequestBodyHelper.convertMap2RequestBodyJson(map);
        ApiCreator.getInstance().getSchoolService().joinActivity(body)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }
}
