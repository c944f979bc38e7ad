/*
 * Requests one exam's result details for the logged-in student. The student code and exam id go in
 * a parameter map, and the observer receives the response.
 */
package com.syrorel.educationcloud.ui.results;

import cn.com.velveno.core.base.mvp.BaseModel;
import cn.com.velveno.core.base.response.BaseResponse;
import cn.com.velveno.core.http.observer.BaseObserver;
import cn.com.velveno.core.http.scheduler.RxScheduler;

import com.syrorel.educationcloud.api.ApiCreator;
import com.syrorel.educationcloud.util.AccountHelper;

import java.util.WeakHashMap;

public class OnlineDetailsModel extends BaseModel implements OnlineDetailsApi {

  @Override
  public void getOnlineResultsDetail(String examId, BaseObserver<BaseResponse<Object>> observer) {
    // The student code always comes from the current account, not from the caller.
    String studentCode = AccountHelper.getInstance().getStudentData().getStudentCode();
    WeakHashMap<String, Object> map = new WeakHashMap<>();
    map.put("studentCode", studentCode);
    map.put("examId", examId);
    // RxScheduler.compose() is applied before subscribing, so the observer gets the response
    // through that scheduler setup.
    ApiCreator.getInstance().getSchoolService().getOnlineResultsDetail(map)
        .compose(RxScheduler.compose())
        .subscribe(observer);
  }
}
