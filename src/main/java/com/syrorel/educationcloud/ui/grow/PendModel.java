/*
 * Fetches one page of to-do items for the logged-in student from the school service. On each call
 * the student code is read from AccountHelper and sent with the page number and size, and the
 * response reaches the caller's observer after RxScheduler.compose is applied.
 */
package com.syrorel.educationcloud.ui.grow;

import cn.com.velveno.core.base.mvp.BaseModel;
import cn.com.velveno.core.base.response.BasePageDataBean;
import cn.com.velveno.core.http.observer.BaseObserver;
import cn.com.velveno.core.http.scheduler.RxScheduler;

import com.syrorel.educationcloud.api.ApiCreator;
import com.syrorel.educationcloud.bean.PendBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;
import com.syrorel.educationcloud.util.AccountHelper;

import java.util.WeakHashMap;

public class PendModel extends BaseModel implements PendApi {

    @Override
    public void getPendList(int pageNum, int pageSize, BaseObserver<UnionAppResponse<BasePageDataBean<PendBean>>> observer) {
        // Any exception, including missing account data, is printed and passed to the observer's
        // onError, so the caller still gets a callback.
        try {
            String studentCode = AccountHelper.getInstance().getStudentData().getStudent().getStudentCode();
            // The keys pageNum, pageSize and studentCode are the request's parameter names.
            WeakHashMap<String, Object> params = new WeakHashMap<>();
            params.put("pageNum", pageNum);
            params.put("pageSize", pageSize);
            params.put("studentCode", studentCode);
            ApiCreator.getInstance().getSchoolService().getpendList(params).compose(RxScheduler.compose()).subscribe(observer);
        } catch (Exception e) {
            e.printStackTrace();
            observer.onError(e);
        }
    }
}
