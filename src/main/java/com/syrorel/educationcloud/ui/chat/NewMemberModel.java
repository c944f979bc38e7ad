/*
 * Implements NewMemberApi by calling the school service from ApiCreator with the logged-in
 * student's code from AccountHelper. Each call applies RxScheduler.compose() and subscribes the
 * caller's observer, so results reach the presenter's callbacks.
 */
package com.syrorel.educationcloud.ui.chat;

import cn.com.velveno.core.base.mvp.BaseModel;
import cn.com.velveno.core.base.response.BasePageDataBean;
import cn.com.velveno.core.http.observer.BaseObserver;
import cn.com.velveno.core.http.scheduler.RxScheduler;

import com.syrorel.educationcloud.api.ApiCreator;
import com.syrorel.educationcloud.bean.NewMemberBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;
import com.syrorel.educationcloud.util.AccountHelper;

public class NewMemberModel extends BaseModel implements NewMemberApi {

    @Override
    public void getNewMemberList(int pageNum, int pageSize, BaseObserver<UnionAppResponse<BasePageDataBean<NewMemberBean>>> observer) {
        // The student code is read when the call is made, so each request uses whoever is logged
        // in at that moment.
        String studentCode = AccountHelper.getInstance().getStudentData().getStudentCode();
        // pageNum and pageSize are sent as given. The presenter starts at page 1 with 10 rows per
        // page.
        ApiCreator.getInstance().getSchoolService().getNewFriendRequest(studentCode, pageNum, pageSize)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }

    @Override
    public void disagreeInvite(String inviter, String status, BaseObserver<UnionAppResponse<String>> observer) {
        String studentCode = AccountHelper.getInstance().getStudentData().getStudentCode();
        // Agree and disagree hit the same endpoint and differ only in the status value the caller
        // passes.
        ApiCreator.getInstance().getSchoolService().getChangeInviteStatus(studentCode, inviter, status)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }

    @Override
    public void agreeInvite(String inviter, String status, BaseObserver<UnionAppResponse<String>> observer) {
        String studentCode = AccountHelper.getInstance().getStudentData().getStudentCode();
        ApiCreator.getInstance().getSchoolService().getChangeInviteStatus(studentCode, inviter, status)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }
}
