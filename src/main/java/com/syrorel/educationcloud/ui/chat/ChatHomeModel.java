/*
 * Requests a map of display names from the school service and delivers it to the caller's observer
 * on the schedulers set by RxScheduler.compose.
 */
package com.syrorel.educationcloud.ui.chat;

import cn.com.velveno.core.base.mvp.BaseModel;
import cn.com.velveno.core.http.observer.BaseObserver;
import cn.com.velveno.core.http.scheduler.RxScheduler;

import com.syrorel.educationcloud.api.ApiCreator;
import com.syrorel.educationcloud.http.response.UnionAppResponse;
import com.syrorel.educationcloud.util.AccountHelper;
import com.syrorel.educationcloud.util.JmsqHelper;

import java.util.Map;

/**
 * 聊天model
 */

public class ChatHomeModel extends BaseModel {
    public void getNameList(String studentCode, String parentCodes, BaseObserver<UnionAppResponse<Map<String, String>>> observer) {
        // For users marked by JmsqHelper, the jmsq endpoint gets the current student's code
        // instead, so parentCodes is not sent in that branch.
        if (JmsqHelper.getInstance().isJmsqUser()) {
            ApiCreator.getInstance().getSchoolService().getJmsqNameList(studentCode, AccountHelper.getInstance().getStudentData().getStudentCode()).compose(RxScheduler.compose()).subscribe(observer);
        } else {
            ApiCreator.getInstance().getSchoolService().getNameList(studentCode, parentCodes).compose(RxScheduler.compose()).subscribe(observer);
        }
    }
}
