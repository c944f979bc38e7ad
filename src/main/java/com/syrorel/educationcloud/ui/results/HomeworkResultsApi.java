/*
 * Declares the homework-results requests: a paged analysis list for one student, a subject list,
 * and the detail of one homework for a student. Each one answers asynchronously through the
 * observer passed in rather than through a return value.
 */
package com.syrorel.educationcloud.ui.results;

import cn.com.velveno.core.base.response.BasePageDataBean;
import cn.com.velveno.core.base.response.BaseResponse;
import cn.com.velveno.core.http.observer.BaseObserver;

import com.syrorel.educationcloud.bean.HomeworkResultsBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;

import io.reactivex.Observer;

/**
 * <p>
 * desc   : 作业结果
 * </p>
 */

public interface HomeworkResultsApi {

    void getHomeworkAnalysis(String studentCode ,int pageNumber, int pageSize,
                             BaseObserver<UnionAppResponse<BasePageDataBean<HomeworkResultsBean>>> observer);
    void getHomeworkResultsSubject(Observer<BaseResponse<Object>> observer);

    void getHomeworkResultsDetail(String studentCode, String homeworkCode, BaseObserver<BaseResponse<Object>> observer);

}
