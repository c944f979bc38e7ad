/*
 * Sends the network requests for the user's own class-space posts through ApiCreator's school
 * service. Each request is scheduled with RxScheduler.compose() and delivered to the caller's
 * observer. The list and add-praise requests read the parent code and student code from
 * AccountHelper at call time, so that data must already be loaded. Deletion and praise
 * cancellation send only the given id.
 */
package com.syrorel.educationcloud.ui.grow;

import cn.com.velveno.core.base.mvp.BaseModel;
import cn.com.velveno.core.base.response.BasePageDataBean;
import cn.com.velveno.core.base.response.BaseResponse;
import cn.com.velveno.core.http.observer.BaseObserver;
import cn.com.velveno.core.http.scheduler.RxScheduler;

import com.syrorel.educationcloud.api.ApiCreator;
import com.syrorel.educationcloud.bean.MyClassSpaceBean;
import com.syrorel.educationcloud.bean.PraisesBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;
import com.syrorel.educationcloud.util.AccountHelper;
import com.syrorel.educationcloud.util.RequestBodyHelper;

import java.util.WeakHashMap;

import okhttp3.RequestBody;

public class MyReleaseModel extends BaseModel implements MyReleaseApi {
    @Override
    public void getMyClassSpaceList(int pageNum, int pageSize,BaseObserver<UnionAppResponse<BasePageDataBean<MyClassSpaceBean>>> observer) {
        // pageNum is 1-based, because the presenter requests 1 for the first page. The user and
        // child codes limit the list to this parent and child.
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        params.put("userCode", AccountHelper.getInstance().getUserData().getParentCode());
        params.put("childCode",AccountHelper.getInstance().getStudentData().getStudentCode());
        ApiCreator.getInstance().getSchoolService().getMyClassSpaceList(params)
                .compose(RxScheduler.compose()).subscribe(observer);
    }

    @Override
    public void delClassSpace(String classSpaceId, BaseObserver<BaseResponse<String>> observer) {
        // Only the post id is sent. The presenter treats the response data "true" as success.
        ApiCreator.getInstance().getSchoolService().delClassSpace(classSpaceId)
                .compose(RxScheduler.compose()).subscribe(observer);
    }

    @Override
    public void cancelPraise(String praiseId, BaseObserver<BaseResponse<String>> observer) {
        // Takes the praise's own id, not the post id, so the caller must know which praise record
        // to remove.
        ApiCreator.getInstance().getSchoolService().cancelPraise(praiseId)
                .compose(RxScheduler.compose()).subscribe(observer);
    }

    @Override
    public void addPraise(String classSpaceId, BaseObserver<BaseResponse<PraisesBean>> observer) {
        // Unlike the list query, these fields are sent as a JSON request body built by
        // RequestBodyHelper.
        WeakHashMap<String, String> params = new WeakHashMap<>();
        params.put("classSpaceId", classSpaceId);
        params.put("userCode",AccountHelper.getInstance().getUserData().getParentCode());
        params.put("childCode",AccountHelper.getInstance().getStudentData().getStudentCode());
        RequestBody requestBody = RequestBodyHelper.convertMap2RequestBodyJson(params);
        ApiCreator.getInstance().getSchoolService().addPraise(requestBody).compose(RxScheduler.compose())
                .subscribe(observer);
    }
}
