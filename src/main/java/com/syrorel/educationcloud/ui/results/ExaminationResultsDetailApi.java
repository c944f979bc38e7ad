/*
 * Declares the two asynchronous requests the exam-result detail screen needs: a paged trend of one
 * subject's results across exams, and the detail of a single exam. Both return nothing and deliver
 * the response through the given observer.
 */
package com.syrorel.educationcloud.ui.results;

import cn.com.velveno.core.base.response.BasePageDataBean;
import cn.com.velveno.core.base.response.BaseResponse;
import cn.com.velveno.core.http.observer.BaseObserver;

import com.syrorel.educationcloud.bean.ExaminationResultDetailBean;
import com.syrorel.educationcloud.bean.ExaminationResultsBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;

public interface ExaminationResultsDetailApi {
    /**
     * 统计考试结果
     *
     * @param examId        考试Id
     * @param subjectId     科目Id
     * @param pageNum       当前页
     * @param observer      ExaminationResultsBean 考试结果列表
     */
    void getExaminationResultsStatistic(String examId, int selectArea, String subjectId, int pageNum, int pageSize, BaseObserver<UnionAppResponse<BasePageDataBean<ExaminationResultsBean>>> observer);


    /**
     * The model sends the second argument to the server under the key examId.
     */
    void getExamsendInfos(String subjectId, String examId, BaseObserver<BaseResponse<ExaminationResultDetailBean>> observer);

}
