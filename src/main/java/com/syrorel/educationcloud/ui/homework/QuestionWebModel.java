/*
 * Implements QuestionWebApi by sending the submission through the shared school service.
 */
package com.syrorel.educationcloud.ui.homework;

import cn.com.velveno.core.base.mvp.BaseModel;
import cn.com.velveno.core.http.observer.BaseObserver;
import cn.com.velveno.core.http.scheduler.RxScheduler;

import com.syrorel.educationcloud.api.ApiCreator;
import com.syrorel.educationcloud.http.response.UnionAppResponse;
import com.syrorel.eduction.homework.bean.QuestionSubmitBean;

public class QuestionWebModel extends BaseModel implements QuestionWebApi {

    @Override
    public void submitHomework(QuestionSubmitBean bean, BaseObserver<UnionAppResponse<String>> observer) {
        // Nothing here handles the result: RxScheduler.compose() is applied and the caller's
        // observer receives success or error.
        ApiCreator.getInstance().getSchoolService().submitHomework(bean)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }
}
