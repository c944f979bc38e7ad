/*
 * Fetches two kinds of chat contact lists for the signed-in student. Each method reads the student
 * code from the account helper, asks the platform service for the matching list, applies the
 * shared Rx scheduler transformer, and hands results to the caller's observer.
 */
package com.syrorel.educationcloud.ui.chat;

import cn.com.velveno.core.base.mvp.BaseModel;
import cn.com.velveno.core.http.observer.BaseObserver;
import cn.com.velveno.core.http.scheduler.RxScheduler;

import com.syrorel.educationcloud.api.ApiCreator;
import com.syrorel.educationcloud.bean.ChatContactBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;
import com.syrorel.educationcloud.util.AccountHelper;

import java.util.List;

public class ContactModel extends BaseModel implements ContactApi {

    @Override
    public void getJmsqContactList(BaseObserver<UnionAppResponse<List<ChatContactBean>>> observer) {
        // The account helper must already hold student data, since the chain dereferences it
        // without checks.
        String studentCode=AccountHelper.getInstance().getStudentData().getStudent().getStudentCode();
        ApiCreator.getInstance().getPlatformService()
                .getJmsqContactList(studentCode)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }

    @Override
    public void getContactList(BaseObserver<UnionAppResponse<List<ChatContactBean>>> observer) {
        String studentCode = AccountHelper.getInstance().getStudentData().getStudent().getStudentCode();
        // Same flow as the method above; only the service endpoint differs.
        ApiCreator.getInstance().getPlatformService().getContactList(studentCode).compose(RxScheduler.compose()).subscribe(observer);
    }
}
