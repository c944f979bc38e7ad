/*
 * Implements LocationApi by calling the school service from ApiCreator with the logged-in
 * student's code and handing each result to the caller's observer. Each method reads the student
 * code from AccountHelper at call time and applies RxScheduler.compose() before subscribing.
 * Nothing is returned; results and errors reach the caller only through the observer.
 */
package com.syrorel.educationcloud.ui.location;

import cn.com.velveno.core.base.mvp.BaseModel;
import cn.com.velveno.core.http.observer.BaseObserver;
import cn.com.velveno.core.http.scheduler.RxScheduler;

import com.syrorel.educationcloud.api.ApiCreator;
import com.syrorel.educationcloud.bean.LocationBean;
import com.syrorel.educationcloud.bean.SchoolCardPhoneBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;
import com.syrorel.educationcloud.util.AccountHelper;

import java.util.WeakHashMap;

public class LocationModel extends BaseModel implements LocationApi {

    @Override
    public void getStudentLocation(BaseObserver<UnionAppResponse<LocationBean>> observer) {
        // The code is read on every call rather than cached, so a change in AccountHelper's
        // student data takes effect on the next request.
        String studentCode = AccountHelper.getInstance().getStudentData().getStudentCode();
        // Subscribing here is what starts the request, so calling the method triggers it at once;
        // the observer passed in is the only consumer.
        ApiCreator.getInstance().getSchoolService().getStudentLocation(studentCode)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }
    @Override
    public void getStudentLocationNew(BaseObserver<UnionAppResponse<LocationBean>> observer) {
        String studentCode = AccountHelper.getInstance().getStudentData().getStudentCode();
        ApiCreator.getInstance().getSchoolService().getStudentLocationNew(studentCode)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }

    @Override
    public void getAndSendStudentLocation(BaseObserver<UnionAppResponse<LocationBean>> observer) {
        String studentCode = AccountHelper.getInstance().getStudentData().getStudentCode();
        ApiCreator.getInstance().getSchoolService().getAndSendStudentLocation(studentCode)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }

    @Override
    public void getSchoolcardPhone(BaseObserver<UnionAppResponse<SchoolCardPhoneBean>> observer) {
        String studentCode = AccountHelper.getInstance().getStudentData().getStudentCode();
        ApiCreator.getInstance().getSchoolService().getSchoolcardPhone(studentCode)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }

    @Override
    public void AddSchoolcardPhone(String mobile, BaseObserver<UnionAppResponse<String>> observer) {
        String studentCode = AccountHelper.getInstance().getStudentData().getStudentCode();
        // Both keys are string literals, which stay strongly reachable, so the weak keys do not
        // let these entries disappear before the service reads the map.
        WeakHashMap<String, String> map = new WeakHashMap<>();
        map.put("studentCode", studentCode);
        // The mobile value is sent as given; this method does not check it for null or empty
        // input.
        map.put("mobile", mobile);
        ApiCreator.getInstance().getSchoolService().AddSchoolcardPhone(map)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }

}
