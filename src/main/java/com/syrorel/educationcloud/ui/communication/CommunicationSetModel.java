/*
 * Implements the list calls by building school-service requests, applying RxScheduler.compose()
 * and subscribing the caller's observer, so every result arrives through that observer. The list
 * request is keyed by the current student's code, and delete passes the id through unchanged.
 */
package com.syrorel.educationcloud.ui.communication;

import cn.com.velveno.core.base.mvp.BaseModel;
import cn.com.velveno.core.http.observer.BaseObserver;
import cn.com.velveno.core.http.scheduler.RxScheduler;

import com.syrorel.educationcloud.api.ApiCreator;
import com.syrorel.educationcloud.bean.CommunicationBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;
import com.syrorel.educationcloud.util.AccountHelper;

import java.util.List;

public class CommunicationSetModel extends BaseModel implements CommunicationSetApi {
    @Override
    public void getCommunicationList(BaseObserver<UnionAppResponse<List<CommunicationBean>>> observer) {
        // Requires AccountHelper to hold student data. The list is keyed by the student code,
        // whereas saving a contact uses the student id.
        String studentCode = AccountHelper.getInstance().getStudentData().getStudentCode();
        ApiCreator.getInstance().getSchoolService().getCommunicationList(studentCode).compose(RxScheduler.compose()).subscribe(observer);
    }

    @Override
    public void deleteCommunication(String id, BaseObserver<UnionAppResponse<String>> observer) {
        ApiCreator.getInstance().getSchoolService().deleteCommunication(id).compose(RxScheduler.compose()).subscribe(observer);
    }
}
