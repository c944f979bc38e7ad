/*
 * Fetches one page of notices for the current student from the school service and hands the result
 * to the caller's observer.
 */
package com.syrorel.educationcloud.ui.notice;

import cn.com.velveno.core.base.mvp.BaseModel;
import cn.com.velveno.core.base.response.BasePageDataBean;
import cn.com.velveno.core.http.observer.BaseObserver;
import cn.com.velveno.core.http.scheduler.RxScheduler;

import com.syrorel.educationcloud.api.ApiCreator;
import com.syrorel.educationcloud.bean.NoticeBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;
import com.syrorel.educationcloud.util.AccountHelper;

import java.util.WeakHashMap;

public class NoticeModel extends BaseModel implements NoticeApi {
    @Override
    public void getNoticeList(int pageIndex, int pageSize, BaseObserver<UnionAppResponse<BasePageDataBean<NoticeBean>>> observer) {
        // The student code is read from the account data at call time, so each page request uses
        // the current student.
        String studentCode = AccountHelper.getInstance().getStudentData().getStudentCode();
        WeakHashMap<String, String> params = new WeakHashMap<>();
        params.put("studentCode", studentCode);
        // The numbers are sent as strings; for example, page 2 with a size of 10 becomes pageNum
        // "2" and pageSize "10".
        params.put("pageNum", String.valueOf(pageIndex));
        params.put("pageSize", String.valueOf(pageSize));
        // The request goes through RxScheduler.compose() before subscribing, and the response or
        // error reaches the observer passed in.
        ApiCreator.getInstance().getSchoolService().getNoticeList(params)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }
}
