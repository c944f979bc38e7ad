/*
 * Fetches a count for the current parent and student and returns it as an Integer to the caller's
 * observer, after RxScheduler.compose() is applied.
 */
package com.syrorel.educationcloud.ui.grow;

import cn.com.velveno.core.base.mvp.BaseModel;
import cn.com.velveno.core.http.observer.BaseObserver;
import cn.com.velveno.core.http.scheduler.RxScheduler;

import com.syrorel.educationcloud.api.ApiCreator;
import com.syrorel.educationcloud.http.response.UnionAppResponse;
import com.syrorel.educationcloud.util.AccountHelper;

import java.util.WeakHashMap;

/**
 * 成长信息页面的实现类
 */
public class GrowModel extends BaseModel implements GrowApi {
    @Override
    public void getRedCount(BaseObserver<UnionAppResponse<Integer>> observer) {
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        // Only the parent code and student code are sent, with no paging parameters.
        params.put("userCode", AccountHelper.getInstance().getUserData().getParentCode());
        params.put("childCode", AccountHelper.getInstance().getStudentData().getStudentCode());
        ApiCreator.getInstance().getSchoolService().getRedCount(params)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }
}
