/*
 * Fetches subjects and difficulties from the resource service, applying RxScheduler.compose to
 * each request before subscribing the caller's observer, which then receives the result.
 */
package com.syrorel.educationcloud.ui.test;

import cn.com.velveno.core.base.mvp.BaseModel;
import cn.com.velveno.core.http.observer.BaseObserver;
import cn.com.velveno.core.http.scheduler.RxScheduler;

import com.syrorel.educationcloud.api.ApiCreator;
import com.syrorel.educationcloud.bean.PaperDifficultBean;
import com.syrorel.educationcloud.bean.SubjectBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;

import java.util.List;
import java.util.WeakHashMap;

public class CreateTopicModel extends BaseModel implements CreateTopicApi {

    /**
     * 获取学科
     *
     * @param parentId
     * @param observer
     */
    @Override
    public void getSubject(int parentId, BaseObserver<UnionAppResponse<List<SubjectBean>>> observer) {
        // The same call returns subjects or grades, depending on the parent id given.
        ApiCreator.getInstance().getResourceService()
                .getSubject(parentId)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }

    @Override
    public void getDifficult(BaseObserver<UnionAppResponse<List<PaperDifficultBean>>> observer) {
        // The map stays empty, so no search entries are passed with the difficulty request.
        WeakHashMap<String, Object> searchMap = new WeakHashMap<>();
        ApiCreator.getInstance().getResourceService()
                .getDifficult(searchMap)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }
}
