/*
 * Implements ExaminationResultsDetailApi by building a parameter map for each request and handing
 * it to the school service from ApiCreator. Both requests add the current student's code from
 * AccountHelper, so student data must be present before either is called. Each reactive stream
 * passes through RxScheduler.compose and is subscribed to the caller's observer, which receives
 * the result or the error.
 */
package com.syrorel.educationcloud.ui.results;

import cn.com.velveno.core.base.mvp.BaseModel;
import cn.com.velveno.core.base.response.BasePageDataBean;
import cn.com.velveno.core.base.response.BaseResponse;
import cn.com.velveno.core.http.observer.BaseObserver;
import cn.com.velveno.core.http.scheduler.RxScheduler;

import com.syrorel.educationcloud.api.ApiCreator;
import com.syrorel.educationcloud.bean.ExaminationResultDetailBean;
import com.syrorel.educationcloud.bean.ExaminationResultsBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;
import com.syrorel.educationcloud.util.AccountHelper;

import java.util.WeakHashMap;

/**
 * 考试结果 model
 */

public class ExaminationResultsDetailModel extends BaseModel implements ExaminationResultsDetailApi {
    @Override
    public void getExaminationResultsStatistic(String examId, int selectArea, String subjectId, int pageNum, int pageSize, BaseObserver<UnionAppResponse<BasePageDataBean<ExaminationResultsBean>>> observer) {
        String studentId = AccountHelper.getInstance().getStudentData().getStudentCode();
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("studentCode", studentId);
        params.put("examId", examId);
        // selectArea is passed through as given; the presenter sends 0 for its first trend request
        // and 1 for its second.
        params.put("selectArea", selectArea);
        params.put("subjectId", subjectId);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);

        // Nothing is returned: the request starts when subscribe runs, and only the observer sees
        // the response.
        ApiCreator.getInstance().getSchoolService().getExaminationResultsStatistic(params)
                .compose(RxScheduler.<UnionAppResponse<BasePageDataBean<ExaminationResultsBean>>>compose())
                .subscribe(observer);
    }

    /**
     * examSendId 考试id
     */
    @Override
    public void getExamsendInfos(String subjectId, String examSendId, BaseObserver<BaseResponse<ExaminationResultDetailBean>> observer) {
        String studentId = AccountHelper.getInstance().getStudentData().getStudentCode();
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("studentCode", studentId);
        params.put("subjectId", subjectId);
        // The id received as examSendId goes out under the key examId, the same key the trend
        // request uses.
        params.put("examId", examSendId);

        ApiCreator.getInstance().getSchoolService().getExamsendInfos(params)
                .compose(RxScheduler.<BaseResponse<ExaminationResultDetailBean>>compose())
                .subscribe(observer);
    }
}
