/*
 * Implements MyClassSpaceApi as network calls. Each method builds its parameters, calls the school
 * service from ApiCreator, applies RxScheduler.compose() and subscribes the caller's observer, so
 * results reach that observer rather than a return value. The list and detail reads, praise and
 * comment creation add the logged-in parent code and student code from AccountHelper, so that
 * account data must be loaded first. The three read calls pick one of two endpoints depending on
 * JmsqHelper.isJmsqUser(). Praise and comment creation send a JSON body built by
 * RequestBodyHelper, while the three deletions send only the id.
 */
package com.syrorel.educationcloud.ui.grow;

import cn.com.velveno.core.base.mvp.BaseModel;
import cn.com.velveno.core.base.response.BasePageDataBean;
import cn.com.velveno.core.base.response.BaseResponse;
import cn.com.velveno.core.http.observer.BaseObserver;
import cn.com.velveno.core.http.scheduler.RxScheduler;

import com.syrorel.educationcloud.api.ApiCreator;
import com.syrorel.educationcloud.bean.CommentsBean;
import com.syrorel.educationcloud.bean.MyClassSpaceBean;
import com.syrorel.educationcloud.bean.PraisesBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;
import com.syrorel.educationcloud.util.AccountHelper;
import com.syrorel.educationcloud.util.JmsqHelper;
import com.syrorel.educationcloud.util.RequestBodyHelper;

import java.util.WeakHashMap;

import okhttp3.RequestBody;

public class MyClassSpaceModel extends BaseModel implements MyClassSpaceApi {
    @Override
    public void getMyClassSpaceList(int pageNum, int pageSize, BaseObserver<UnionAppResponse<BasePageDataBean<MyClassSpaceBean>>> observer) {
        // The keys are string literals, which stay strongly reachable. The WeakHashMap therefore
        // keeps every entry while the request is built.
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        map.put("userCode", AccountHelper.getInstance().getUserData().getParentCode());
        map.put("childCode",AccountHelper.getInstance().getStudentData().getStudentCode());
        // Both branches take the same map and observer. Only the endpoint differs for users
        // flagged by JmsqHelper.
        if(JmsqHelper.getInstance().isJmsqUser()){
            ApiCreator.getInstance().getSchoolService().getJmsqMyClassSpaceList(map)
                    .compose(RxScheduler.compose())
                    .subscribe(observer);
        }else {
            ApiCreator.getInstance().getSchoolService().getMyClassSpaceList(map)
                    .compose(RxScheduler.compose())
                    .subscribe(observer);
        }
    }

    @Override
    public void getOtherClassSpaceList(String otherUserCode, String otherUserChildCode, int otherUserType, int pageNum, int pageSize, BaseObserver<UnionAppResponse<BasePageDataBean<MyClassSpaceBean>>> observer) {
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        map.put("otherUserCode", otherUserCode);
        map.put("userCode", AccountHelper.getInstance().getUserData().getParentCode());
        map.put("childCode",AccountHelper.getInstance().getStudentData().getStudentCode());
        map.put("otherUserType", otherUserType);
        // The other person's child code is sent only for userType 1. For any other type it is left
        // out, whatever value was passed.
        if(otherUserType == 1) {
            map.put("otherUserChildCode", otherUserChildCode);
        }
        if(JmsqHelper.getInstance().isJmsqUser()){
            ApiCreator.getInstance().getSchoolService().getJmsqOtherClassSpaceList(map)
                    .compose(RxScheduler.compose())
                    .subscribe(observer);
        }else {
            ApiCreator.getInstance().getSchoolService().getOtherClassSpaceList(map)
                    .compose(RxScheduler.compose())
                    .subscribe(observer);
        }
    }


    @Override
    public void getClassSpaceById(String id, BaseObserver<UnionAppResponse<MyClassSpaceBean>> observer) {
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("id",id);
        map.put("userCode", AccountHelper.getInstance().getUserData().getParentCode());
        map.put("childCode",AccountHelper.getInstance().getStudentData().getStudentCode());
        // The same endpoint switch as the list calls. The current user's codes go with the post
        // id.
        if(JmsqHelper.getInstance().isJmsqUser()){
            ApiCreator.getInstance().getSchoolService().getJmsqClassSpaceById(map)
                    .compose(RxScheduler.compose())
                    .subscribe(observer);
        }else {
            ApiCreator.getInstance().getSchoolService().getClassSpaceById(map)
                    .compose(RxScheduler.compose())
                    .subscribe(observer);
        }
    }


    @Override
    public void delClassSpace(String id, BaseObserver<BaseResponse<String>> observer) {
        // Only the post id is sent. No account codes are added here, unlike the read calls.
        ApiCreator.getInstance().getSchoolService().delClassSpace(id)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }

    @Override
    public void cancelPraise(String id, BaseObserver<BaseResponse<String>> observer) {
        ApiCreator.getInstance().getSchoolService().cancelPraise(id)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }

    @Override
    public void addPraise(String classSpaceId, BaseObserver<BaseResponse<PraisesBean>> observer) {
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("classSpaceId", classSpaceId);
        map.put("userCode", AccountHelper.getInstance().getUserData().getParentCode());
        map.put("childCode", AccountHelper.getInstance().getStudentData().getStudentCode());
        // The map is turned into a JSON request body, and the service sends it as a body rather
        // than as query parameters.
        RequestBody body = RequestBodyHelper.convertMap2RequestBodyJson(map);
        ApiCreator.getInstance().getSchoolService().addPraise(body)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }

    @Override
    public void addComment(String classSpaceId, String content, int visibleType, String recvUserCode,String recvChildCode,int status,String id, BaseObserver<BaseResponse<CommentsBean>> observer) {
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("classSpaceId", classSpaceId);
        map.put("content", content);
        map.put("visibleType", visibleType);
        // The logged-in parent is always the sender. The receiver codes come from the caller.
        map.put("sendUserCode", AccountHelper.getInstance().getUserData().getParentCode());
        map.put("recvUserCode", recvUserCode);
        map.put("childCode", AccountHelper.getInstance().getStudentData().getStudentCode());
        map.put("recvChildCode", recvChildCode);
        map.put("status", status);
        // An id equal to the empty string is left out of the request. A null id is not equal to
        // "", so it is put into the map.
        if (!("").equals(id)) {
            map.put("id", id);
        }
        RequestBody body = RequestBodyHelper.convertMap2RequestBodyJson(map);
        ApiCreator.getInstance().getSchoolService().addComment(body)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }

    @Override
    public void delComment(String id, BaseObserver<BaseResponse<String>> observer) {
        // Like delClassSpace, only the comment id is sent. The observer receives a string
        // response.
        ApiCreator.getInstance().getSchoolService().delComment(id)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }


}
