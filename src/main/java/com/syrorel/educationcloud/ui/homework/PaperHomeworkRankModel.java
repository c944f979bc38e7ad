/*
 * Fetches the class ranking for one job from the school service. getRankList adds the signed-in
 * student's organisation code to the job id and type, applies RxScheduler.compose() and subscribes
 * the caller's observer, so the response or error goes to that observer.
 */
package com.syrorel.educationcloud.ui.homework;

import cn.com.velveno.core.base.mvp.BaseModel;
import cn.com.velveno.core.http.observer.BaseObserver;
import cn.com.velveno.core.http.scheduler.RxScheduler;

import com.syrorel.educationcloud.api.ApiCreator;
import com.syrorel.educationcloud.bean.PaperHomeworkRankBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;
import com.syrorel.educationcloud.util.AccountHelper;

import java.util.List;

/**
 * Description: 作业排名 Model
 */

public class PaperHomeworkRankModel extends BaseModel implements PaperHomeworkRankApi {

    @Override
    public void getRankList(String jobId, int jobType, BaseObserver<UnionAppResponse<List<PaperHomeworkRankBean>>> observer) {
        String orgCode=AccountHelper.getInstance().getStudentData().getStudent().getOrgCode();
        ApiCreator.getInstance().getSchoolService().getRankList(orgCode,jobId,jobType)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }

}
