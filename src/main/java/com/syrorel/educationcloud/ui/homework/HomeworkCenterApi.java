/*
 * Contract for the two homework-center data calls: a paged homework list filtered by date, and the
 * list of incomplete homework. Each call delivers its response to the caller's BaseObserver.
 */
package com.syrorel.educationcloud.ui.homework;

import cn.com.velveno.core.base.response.BasePageDataBean;
import cn.com.velveno.core.http.observer.BaseObserver;

import com.syrorel.educationcloud.http.response.UnionAppResponse;
import com.syrorel.eduction.homework.bean.JobListBean;

import java.util.List;

public interface HomeworkCenterApi {

    /**
     * The presenter starts pageNumber at 1 and always passes its PAGE_SIZE of 6.
     */
    void getHomeworkData(int pageNumber, int pageSize, String date, BaseObserver<UnionAppResponse<BasePageDataBean<JobListBean>>> observer);

    void getIncompleteList(BaseObserver<UnionAppResponse<List<JobListBean>>> observer);
}
