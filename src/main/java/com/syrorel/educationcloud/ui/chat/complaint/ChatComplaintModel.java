/*
 * Loads the complaint category list: it asks the school service from ApiCreator for the list,
 * applies the shared RxScheduler transformer and subscribes the caller's observer, which receives
 * the response or the error.
 */
package com.syrorel.educationcloud.ui.chat.complaint;

import cn.com.velveno.core.base.mvp.BaseModel;
import cn.com.velveno.core.http.observer.BaseObserver;
import cn.com.velveno.core.http.scheduler.RxScheduler;

import com.syrorel.educationcloud.api.ApiCreator;
import com.syrorel.educationcloud.bean.ComplaintBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;

import java.util.List;

/**
 * @Description: 投诉
 */
public class ChatComplaintModel extends BaseModel implements ChatComplaintApi {

    @Override
    public void getChatComplaintList(BaseObserver<UnionAppResponse<List<ComplaintBean>>> observer) {
        ApiCreator.getInstance().getSchoolService().getChatComplaintList()
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }
}
