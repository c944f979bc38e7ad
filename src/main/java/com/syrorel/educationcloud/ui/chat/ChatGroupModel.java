/*
 * Implements ChatGroupApi by reading the current student's code from AccountHelper and calling the
 * matching school service endpoint. Each request is composed with RxScheduler.compose() and
 * subscribed with the caller's observer, so results arrive in that observer's callbacks.
 */
package com.syrorel.educationcloud.ui.chat;

import cn.com.velveno.core.base.mvp.BaseModel;
import cn.com.velveno.core.http.observer.BaseObserver;
import cn.com.velveno.core.http.scheduler.RxScheduler;

import com.syrorel.educationcloud.api.ApiCreator;
import com.syrorel.educationcloud.bean.ChatGroupBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;
import com.syrorel.educationcloud.util.AccountHelper;

import java.util.List;

public class ChatGroupModel extends BaseModel implements ChatGroupApi {

    @Override
    public void getCreateChatGroupNum(BaseObserver<UnionAppResponse<Integer>> mainObserver) {
        // Requires student data and its student to be loaded; a null anywhere in this chain throws
        // before any request is made.
        String studentCode = AccountHelper.getInstance().getStudentData().getStudent().getStudentCode();
        ApiCreator.getInstance().getSchoolService().getCreateChatGroupNum(studentCode)
                .compose(RxScheduler.compose())
                .subscribe(mainObserver);
    }

    @Override
    public void getChatGroupList(BaseObserver<UnionAppResponse<List<ChatGroupBean>>> mainObserver) {
        String studentCode = AccountHelper.getInstance().getStudentData().getStudent().getStudentCode();
        // Same pattern as the count query; only the endpoint and the response type differ.
        ApiCreator.getInstance().getSchoolService().getChatGroupList(studentCode)
                .compose(RxScheduler.compose())
                .subscribe(mainObserver);
    }

}
