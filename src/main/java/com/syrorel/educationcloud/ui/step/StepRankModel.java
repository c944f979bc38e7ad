/*
 * Builds the request parameters for the step ranking calls and starts them through the school
 * service. Each call reads the current student from the account helper and puts the values into a
 * query map. It then subscribes the caller's observer, which receives the response.
 */
package com.syrorel.educationcloud.ui.step;

import cn.com.velveno.core.base.mvp.BaseModel;
import cn.com.velveno.core.http.observer.BaseObserver;
import cn.com.velveno.core.http.scheduler.RxScheduler;

import com.syrorel.educationcloud.api.ApiCreator;
import com.syrorel.educationcloud.bean.JmsqStepRankBean;
import com.syrorel.educationcloud.bean.StepRankBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;
import com.syrorel.educationcloud.util.AccountHelper;

import java.util.List;
import java.util.WeakHashMap;

public class StepRankModel extends BaseModel implements StepRankApi {
    /**
     * 分页获取班级步数详情
     *
     * @param page
     * @param pageSize
     * @param observer
     */
    @Override
    public void getJmsqStepRankDetail(int page, int pageSize, BaseObserver<UnionAppResponse<JmsqStepRankBean>> observer) {
        // Assumes a student is selected; the chain of getters needs non-null student data.
        String studentCode = AccountHelper.getInstance().getStudentData().getStudent().getStudentCode();

        WeakHashMap<String, String> queryMap = new WeakHashMap<>();
        queryMap.put("studentCode", studentCode);
        // Page numbers and sizes go into the query map as decimal strings, so page 2 with size 100
        // is sent as "2" and "100".
        queryMap.put("page", String.valueOf(page));
        queryMap.put("pageSize", String.valueOf(pageSize));

        // The scheduler transform is applied before subscribe, and subscribing is what starts the
        // request.
        ApiCreator.getInstance().getSchoolService().getJmsqStepRankDetail(queryMap)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }

    /**
     * 获取班级步数详情
     *
     * @param observer
     */
    @Override
    public void getStepRankDetail(BaseObserver<UnionAppResponse<List<StepRankBean>>> observer) {
        // The class code is passed to the service separately, while the student code goes into the
        // query map.
        String classCode = AccountHelper.getInstance().getStudentData().getStudent().getClassCode();
        String studentCode = AccountHelper.getInstance().getStudentData().getStudent().getStudentCode();

        WeakHashMap<String, String> queryMap = new WeakHashMap<>();
        queryMap.put("studentCode", studentCode);

        ApiCreator.getInstance().getSchoolService().getStepRankDetail(classCode, queryMap)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }
}
