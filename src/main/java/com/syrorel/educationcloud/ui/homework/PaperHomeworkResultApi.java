/*
 * Contract for fetching one homework job's result by job id; the server response goes to the given
 * observer rather than being returned.
 */
package com.syrorel.educationcloud.ui.homework;

import cn.com.velveno.core.http.observer.BaseObserver;

import com.syrorel.educationcloud.bean.PaperHomeworkResultBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;

public interface PaperHomeworkResultApi {
    void getHomeworkDetail(String jobId, BaseObserver<UnionAppResponse<PaperHomeworkResultBean>> observer);
}
