/*
 * Asks the school service whether complaints exist against an IM account, sending the account as
 * the passiveAccount parameter and delivering the result on RxScheduler's schedulers.
 */
package com.syrorel.educationcloud.ui.chat;

import cn.com.velveno.core.base.mvp.BaseModel;
import cn.com.velveno.core.http.observer.BaseObserver;
import cn.com.velveno.core.http.scheduler.RxScheduler;

import com.syrorel.educationcloud.api.ApiCreator;
import com.syrorel.educationcloud.bean.ComplaintStatusBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;

import java.util.WeakHashMap;

/**
 * 用户
 */

public class ChatModel extends BaseModel {

    /**
     * 查询用户被投诉状态
     * @param passiveAccount 被投诉人IM账号
     */
    public void getUserComplaintStatus(String passiveAccount, BaseObserver<UnionAppResponse<ComplaintStatusBean>> observer) {
        // A fresh map holding the single parameter is built on every call.
        WeakHashMap<String, String> params = new WeakHashMap<>();
        params.put("passiveAccount", passiveAccount);
        ApiCreator.getInstance().getSchoolService().getUserComplaintStatus(params).compose(RxScheduler.compose()).subscribe(observer);
    }

}
