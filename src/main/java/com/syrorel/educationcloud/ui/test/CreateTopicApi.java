/*
 * Contract for the two lookups the create-topic model serves: subjects or grades under a parent
 * id, and the paper difficulty list, each delivered through an observer.
 */
package com.syrorel.educationcloud.ui.test;

import cn.com.velveno.core.http.observer.BaseObserver;

import com.syrorel.educationcloud.bean.PaperDifficultBean;
import com.syrorel.educationcloud.bean.SubjectBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;

import java.util.List;

public interface CreateTopicApi {

    /**
     * 获取学科  或 获取年级
     *
     * @param parentId
     * @param observer
     */
    void getSubject(int parentId, BaseObserver<UnionAppResponse<List<SubjectBean>>> observer);

    /**
     * 试卷难度列表
     *
     * @param observer
     */
    void getDifficult(BaseObserver<UnionAppResponse<List<PaperDifficultBean>>> observer);

}
