/*
 * Builds the search request from the keyword and the signed-in account, then subscribes the
 * caller's observer to the school service's response. The parent code and student code come from
 * AccountHelper on every call, so user and student data must both be loaded before searching.
 */
package com.syrorel.educationcloud.ui.grow;

import cn.com.velveno.core.base.mvp.BaseModel;
import cn.com.velveno.core.http.observer.BaseObserver;
import cn.com.velveno.core.http.scheduler.RxScheduler;

import com.syrorel.educationcloud.api.ApiCreator;
import com.syrorel.educationcloud.bean.SearchClassSpaceBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;
import com.syrorel.educationcloud.util.AccountHelper;
import com.syrorel.educationcloud.util.JmsqHelper;

import java.util.WeakHashMap;

public class GrowSearchModel extends BaseModel implements GrowSearchApi {

    @Override
    public void getSearchResult(String keyword, BaseObserver<UnionAppResponse<SearchClassSpaceBean>> observer) {
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("keyword", keyword);
        map.put("userCode", AccountHelper.getInstance().getUserData().getParentCode());
        map.put("childCode", AccountHelper.getInstance().getStudentData().getStudentCode());
        // JmsqHelper picks between two service endpoints that take the same parameter map, and
        // both paths apply the same RxScheduler.compose threading.
        if (JmsqHelper.getInstance().isJmsqUser()) {
            ApiCreator.getInstance().getSchoolService().getJmsqSearchResult(map).compose(RxScheduler.compose()).subscribe(observer);
        } else {
            ApiCreator.getInstance().getSchoolService().getSearchResult(map).compose(RxScheduler.compose()).subscribe(observer);
        }
    }
}
