package com.syrorel.educationcloud.ui.notice.newfunction;

import cn.com.velveno.core.base.mvp.BaseModel;
import cn.com.velveno.core.base.response.BasePageDataBean;
import cn.com.velveno.core.http.observer.BaseObserver;
import cn.com.velveno.core.http.scheduler.RxScheduler;

import com.syrorel.educationcloud.api.ApiCreator;
import com.syrorel.educationcloud.bean.ActivityBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;
import com.syrorel.educationcloud.util.AccountHelper;

import java.util.WeakHashMap;

/**
 * Builds request parameters from the current student's account data and sends the list and detail
 * requests for both activity tabs.
 */
public class ActivityModel extends BaseModel implements ActivityApi {
    /**
     * 活动-学校活动分页
     *
     * @param pageNum
     * @param pageSize
     * @param observer
     */
    @Override
    public void getActivityALLList(int pageNum, int pageSize, final BaseObserver<UnionAppResponse<BasePageDataBean<ActivityBean>>> observer) {
        // Student and school codes come from the current account, so getStudentData must return
        // data when this runs.
        final String studentCode = AccountHelper.getInstance().getStudentData().getStudentCode();
        final String schoolCode = AccountHelper.getInstance().getStudentData().getSchoolCode();
        WeakHashMap<String, String> params = new WeakHashMap<>();
        params.put("studentCode", studentCode);
        params.put("schoolCode", schoolCode);
        // pageNum is 1-based as the presenter passes it, and both paging values are sent as
        // strings.
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", String.valueOf(pageSize));

        // Nothing is returned; the observer passed in receives either the page or the error.
        ApiCreator.getInstance().getSchoolService().getActivityALLList(params)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }

    /**
     * 活动-学校活动详情
     *
     * @param id
     * @param observer
     */
    @Override
    public void getActivityAllDetail(String id, final BaseObserver<UnionAppResponse<ActivityBean>> observer) {
        final String studentCode = AccountHelper.getInstance().getStudentData().getStudentCode();
        WeakHashMap<String, String> params = new WeakHashMap<>();
        // Detail requests send only studentCode as a parameter, and the id is passed separately.
        params.put("studentCode", studentCode);

        ApiCreator.getInstance().getSchoolService().getActivityAllDetail(id, params)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }

    /**
     * 活动-我参与的活动分页
     *
     * @param pageNum
     * @param pageSize
     * @param observer
     */
    @Override
    public void getActivityJoinList(int pageNum, int pageSize, final BaseObserver<UnionAppResponse<BasePageDataBean<ActivityBean>>> observer) {
        // Same parameters as the all-activities list, sent to the joined-activities request.
        final String studentCode = AccountHelper.getInstance().getStudentData().getStudentCode();
        final String schoolCode = AccountHelper.getInstance().getStudentData().getSchoolCode();
        WeakHashMap<String, String> params = new WeakHashMap<>();
        params.put("studentCode", studentCode);
        params.put("schoolCode", schoolCode);
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", String.valueOf(pageSize));

        ApiCreator.getInstance().getSchoolService().getActivityJoinList(params)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }

    /**
     * 活动-我参与的活动详情
     *
     * @param id
     * @param observer
     */
    @Override
    public void getActivityJoinDetail(String id, final BaseObserver<UnionAppResponse<ActivityBean>> observer) {
        final String studentCode = AccountHelper.getInstance().getStudentData().getStudentCode();
        WeakHashMap<String, String> params = new WeakHashMap<>();
        params.put("studentCode", studentCode);

        ApiCreator.getInstance().getSchoolService().getActivityJoinDetail(id, params)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }

}
