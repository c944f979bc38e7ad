/*
 * Fetches the member list for the signed-in student. It reads the student code from AccountHelper
 * and calls the school service with it. It then applies the shared RxScheduler transform and
 * subscribes the caller's observer.
 */
package com.syrorel.educationcloud.ui.chat.fragment;

import cn.com.velveno.core.base.mvp.BaseModel;
import cn.com.velveno.core.http.observer.BaseObserver;
import cn.com.velveno.core.http.scheduler.RxScheduler;

import com.syrorel.educationcloud.api.ApiCreator;
import com.syrorel.educationcloud.bean.ChatMemberBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;
import com.syrorel.educationcloud.util.AccountHelper;

import java.util.List;

public class ChatMemberModel extends BaseModel implements ChatMemberApi {

    @Override
    public void getChatMemberList(BaseObserver<UnionAppResponse<List<ChatMemberBean>>> callback) {
        // These chained calls have no null checks, so the account must already hold student data
        // or this throws before any request is sent.
        String studentCode = AccountHelper.getInstance().getStudentData().getStudent().getStudentCode();
        ApiCreator.getInstance().getSchoolService().getChatMemberList(studentCode)
                .compose(RxScheduler.<UnionAppResponse<List<ChatMemberBean>>>compose())
                .subscribe(callback);
    }
}
