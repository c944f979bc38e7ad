/*
 * Implements ChatSetApi by calling the school service with the current student's code. Each method
 * subscribes the caller's observer after applying RxScheduler.compose(). Both requests read the
 * student code from AccountHelper at call time, so student data must be present before either is
 * called.
 */
package com.syrorel.educationcloud.ui.chat;

import cn.com.velveno.core.base.mvp.BaseModel;
import cn.com.velveno.core.http.observer.BaseObserver;
import cn.com.velveno.core.http.scheduler.RxScheduler;

import com.syrorel.educationcloud.api.ApiCreator;
import com.syrorel.educationcloud.bean.NewFriendOrGroupBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;
import com.syrorel.educationcloud.util.AccountHelper;

public class ChatSetModel extends BaseModel implements ChatSetApi {

    @Override
    public void getNewFriendOrGroup(BaseObserver<UnionAppResponse<NewFriendOrGroupBean>> observer) {
        // Read again on each call, so a change of the current student applies to the next request.
        String studentCode = AccountHelper.getInstance().getStudentData().getStudent().getStudentCode();
        ApiCreator.getInstance().getSchoolService().getNewFriendOrGroup(studentCode)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }

    @Override
    public void getCreateChatGroupNum(BaseObserver<UnionAppResponse<Integer>> observer) {
        String studentCode = AccountHelper.getInstance().getStudentData().getStudent().getStudentCode();
        ApiCreator.getInstance().getSchoolService().getCreateChatGroupNum(studentCode)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }
}
