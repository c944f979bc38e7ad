/*
 * Turns paged search requests into school-service calls. Each method puts the page number, page
 * size and keyword into a parameter map, adds the signed-in parent code and student code, and
 * subscribes the caller's observer to the response. Parent lists always use one endpoint, while
 * class-space lists switch endpoints on JmsqHelper.isJmsqUser.
 */
package com.syrorel.educationcloud.ui.grow;

import cn.com.velveno.core.base.mvp.BaseModel;
import cn.com.velveno.core.base.response.BasePageDataBean;
import cn.com.velveno.core.http.observer.BaseObserver;
import cn.com.velveno.core.http.scheduler.RxScheduler;

import com.syrorel.educationcloud.api.ApiCreator;
import com.syrorel.educationcloud.bean.SearchClassSpacesBean;
import com.syrorel.educationcloud.bean.SearchParentsBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;
import com.syrorel.educationcloud.util.AccountHelper;
import com.syrorel.educationcloud.util.JmsqHelper;

import java.util.WeakHashMap;

public class GrowSearchMoreModel extends BaseModel implements GrowSearchMoreApi {

    @Override
    public void getParentList(int page, int count, String keyword, BaseObserver<UnionAppResponse<BasePageDataBean<SearchParentsBean>>> observer) {
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        // pageNum and pageSize carry the page and count arguments unchanged, so page numbering
        // follows whatever the caller passes.
        map.put("pageNum", page);
        map.put("pageSize", count);
        map.put("keyword", keyword);
        // Account codes are read from AccountHelper on each call, so they reflect the account
        // signed in at request time.
        map.put("userCode", AccountHelper.getInstance().getUserData().getParentCode());
        map.put("childCode", AccountHelper.getInstance().getStudentData().getStudentCode());
        ApiCreator.getInstance().getSchoolService().getParentList(map)
                .compose(RxScheduler.compose()).subscribe(observer);
    }

    @Override
    public void getClassSpaceList(int page, int count, String keyword, BaseObserver<UnionAppResponse<BasePageDataBean<SearchClassSpacesBean>>> observer) {
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("pageNum", page);
        map.put("pageSize", count);
        map.put("keyword", keyword);
        map.put("userCode", AccountHelper.getInstance().getUserData().getParentCode());
        map.put("childCode", AccountHelper.getInstance().getStudentData().getStudentCode());
        // Only the class-space search branches on JmsqHelper; both branches send the same map and
        // apply the same RxScheduler.compose threading.
        if (JmsqHelper.getInstance().isJmsqUser()) {
            ApiCreator.getInstance().getSchoolService().getJmsqClassSpaceList(map).compose(RxScheduler.compose()).subscribe(observer);
        } else {
            ApiCreator.getInstance().getSchoolService().getClassSpaceList(map).compose(RxScheduler.compose()).subscribe(observer);
        }
    }

}
