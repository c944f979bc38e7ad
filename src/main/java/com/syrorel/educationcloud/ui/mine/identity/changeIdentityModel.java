/*
 * Reads the parent code and student code from the shared account state and sends them to the
 * school service, either to read the current identity or to set a new one. Both calls pass the
 * request through RxScheduler.compose() and hand the result to the caller's observer, so the model
 * keeps no state of its own.
 */
package com.syrorel.educationcloud.ui.mine.identity;

import cn.com.velveno.core.base.mvp.BaseModel;
import cn.com.velveno.core.http.observer.BaseObserver;
import cn.com.velveno.core.http.scheduler.RxScheduler;

import com.syrorel.educationcloud.api.ApiCreator;
import com.syrorel.educationcloud.bean.CurrentIdentityBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;
import com.syrorel.educationcloud.util.AccountHelper;

import java.util.WeakHashMap;

public class changeIdentityModel extends BaseModel implements changeIdentityApi {


    @Override
    public void getCurrentIdentity(BaseObserver<UnionAppResponse<CurrentIdentityBean>> baseObserver) {
        // Both codes are read again on each call, so account data must already be loaded before
        // either call is made.
        String schoolId = AccountHelper.getInstance().getStudentData().getStudentCode();
        String parentCode = AccountHelper.getInstance().getUserData().getParentCode();
        ApiCreator.getInstance().getSchoolService()
                .getCurrentIdentity(parentCode, schoolId)
                .compose(RxScheduler.compose())
                .subscribe(baseObserver);

    }

    @Override
    public void changeIdentity(String current, BaseObserver<UnionAppResponse<String>> baseObserver) {
        String schoolId = AccountHelper.getInstance().getStudentData().getStudentCode();
        String parentCode = AccountHelper.getInstance().getUserData().getParentCode();
        // The request body uses the keys parentCode, studentCode and title, where title carries
        // the identity chosen by the caller.
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("parentCode", parentCode);
        map.put("studentCode", schoolId);
        map.put("title", current);
        ApiCreator.getInstance().getSchoolService()
                .changeIdentity(map)
                .compose(RxScheduler.compose())
                .subscribe(baseObserver);
    }


}
