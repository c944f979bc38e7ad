/*
 * Data-source contract for the sync test screen: one call fetches the subject list, and the other
 * fetches one page of papers filtered by directory id and paper type, each result delivered to the
 * given observer.
 */
package com.syrorel.educationcloud.ui.test;

import cn.com.velveno.core.base.response.BasePageDataBean;
import cn.com.velveno.core.http.observer.BaseObserver;

import com.syrorel.educationcloud.bean.SubjectBean;
import com.syrorel.educationcloud.bean.SyncTestBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;

import java.util.List;

/**
 * <p>描述：同步测试api</p>
 */
public interface SyncTestApi {
    void getSubject(BaseObserver<UnionAppResponse<List<SubjectBean>>> observer);

    /**
     * pageNum counts from 1, as the presenter uses it.
     */
    void getPaperList(int pageNum, int pageSize, String dirId, int paperType, BaseObserver<UnionAppResponse<BasePageDataBean<SyncTestBean>>> observer);
}
