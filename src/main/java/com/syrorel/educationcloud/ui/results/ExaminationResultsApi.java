/*
 * Contract for fetching paged exam score lists from a current source and an older one. Each call
 * takes a page index and page size and delivers the paged ScoreBean response to the given observer
 * instead of returning it.
 */
package com.syrorel.educationcloud.ui.results;

import cn.com.velveno.core.base.response.BasePageDataBean;
import cn.com.velveno.core.http.observer.BaseObserver;

import com.syrorel.educationcloud.bean.ScoreBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;

public interface ExaminationResultsApi {
    /**
     * 获取考试成绩列表
     */
    void getScoreList(int pageIndex, int pageSize, BaseObserver<UnionAppResponse<BasePageDataBean<ScoreBean>>> observer);

    /**
     * 获取旧版考试成绩列表
     */
    void getOldScoreList(int pageIndex, int pageSize, BaseObserver<UnionAppResponse<BasePageDataBean<ScoreBean>>> observer);
}
