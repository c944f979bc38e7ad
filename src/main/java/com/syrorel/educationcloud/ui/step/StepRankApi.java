/*
 * Declares the two ways the step ranking screen gets its data. One call fetches the whole class
 * list at once. The other fetches it by page and size, and its result also carries the current
 * student's own rank.
 */
package com.syrorel.educationcloud.ui.step;

import cn.com.velveno.core.http.observer.BaseObserver;

import com.syrorel.educationcloud.bean.JmsqStepRankBean;
import com.syrorel.educationcloud.bean.StepRankBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;

import java.util.List;

public interface StepRankApi {
    /**
     * 获取班级步数详情
     *
     * @param observer
     */
    void getStepRankDetail(BaseObserver<UnionAppResponse<List<StepRankBean>>> observer);

    /**
     * 分页获取班级步数详情
     *
     * @param page
     * @param pageSize
     * @param observer
     */
    void getJmsqStepRankDetail(int page, int pageSize, BaseObserver<UnionAppResponse<JmsqStepRankBean>> observer);
}
