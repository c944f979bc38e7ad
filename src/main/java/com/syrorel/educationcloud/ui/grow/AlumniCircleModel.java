/*
 * Sends the class-space network requests: listing posts, deleting a post, adding and cancelling
 * praise, and adding and deleting comments. Each method gets the school service from ApiCreator,
 * applies RxScheduler.compose() to the returned stream and subscribes the caller's BaseObserver,
 * so results come back only through that observer. Methods that need the current parent and
 * student codes read them from AccountHelper at call time. They catch any exception raised while
 * building the request, print it and pass it to observer.onError. The list query passes its
 * parameter map straight to the service, while praise and comment maps are first converted with
 * RequestBodyHelper.convertMap2RequestBodyJson.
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

/**
 * Declares no fields of its own, so each call builds its request from its arguments and the
 * current AccountHelper data only.
 */
public class AlumniCircleModel extends BaseModel implements AlumniCircleApi {
    /**
     * 获取班级空间列表
     *
     */
    @Override
    public void getAllClassSpaceList(int pageNum, int pageSize,
                                     BaseObserver<UnionAppResponse<BasePageDataBean<MyClassSpaceBean>>> observer) {
        // If building the parameters throws, for example because user or student data is absent,
        // the exception is printed and passed to the observer's onError.
        try {
            // Both list endpoints below receive this same map of four keys; only the service
            // method called differs.
            WeakHashMap<String, Object> paramsMap = new WeakHashMap<>();
            paramsMap.put("pageNum", pageNum);
            paramsMap.put("pageSize", pageSize);
            paramsMap.put("userCode", AccountHelper.getInstance().getUserData().getParentCode());// 家长MGD code
            paramsMap.put("childCode", AccountHelper.getInstance().getStudentData().getStudentCode());// 家长当前学生code
            // When JmsqHelper reports a Jmsq user, the request goes to getJmsqAllClassSpaceList
            // instead of getAllClassSpaceList. The check runs on every call, so each page load
            // uses the account state current at that moment.
            if( JmsqHelper.getInstance().isJmsqUser()){
                ApiCreator.getInstance().getSchoolService().getJmsqAllClassSpaceList(paramsMap)
                        .compose(RxScheduler.compose())
                        .subscribe(observer);
            }else {
                ApiCreator.getInstance().getSchoolService().getAllClassSpaceList(paramsMap)
                        .compose(RxScheduler.compose())
                        .subscribe(observer);
            }


        } catch (Exception e) {
            e.printStackTrace();
            observer.onError(e);
        }
    }

    /**
     * 删除班级空间
     *
     */
    @Override
    public void delClassSpace(String id,
                              BaseObserver<BaseResponse<String>> observer) {
        // Sends only the post id, with no account codes and no try/catch, so an exception thrown
        // while building this call reaches the caller rather than the observer.
        ApiCreator.getInstance()
                .getSchoolService()
                .delClassSpace(id)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }

    /**
     * 取消点赞
     *
     * @param praiseId
     * @param observer
     */
    @Override
    public void cancelPraise(String praiseId, BaseObserver<BaseResponse<String>> observer) {
        // Identifies the praise to remove by its own id, not by the post id that addPraise uses.
        ApiCreator.getInstance()
                .getSchoolService()
                .cancelPraise(praiseId)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }

    /**
     * 添加点赞
     *
     * @param classSpaceId
     * @param observer
     */
    @Override
    public void addPraise(String classSpaceId, BaseObserver<BaseResponse<PraisesBean>> observer) {
        // The try covers reading the parent and student codes, so absent account data is reported
        // through observer.onError instead of being thrown to the presenter.
        try {
            WeakHashMap<String, Object> paramsMap = new WeakHashMap<>();
            paramsMap.put("classSpaceId", classSpaceId);// 发表id
            paramsMap.put("userCode", AccountHelper.getInstance().getUserData().getParentCode());// 家长MGD code
            paramsMap.put("childCode", AccountHelper.getInstance().getStudentData().getStudentCode());// 当前学生code
            // The map is serialised into a RequestBody here, unlike the list query, which hands
            // its map to the service unchanged.
            RequestBody body = RequestBodyHelper.convertMap2RequestBodyJson(paramsMap);
            ApiCreator.getInstance()
                    .getSchoolService()
                    .addPraise(body)
                    .compose(RxScheduler.compose())
                    .subscribe(observer);
        } catch (Exception e) {
            e.printStackTrace();
            observer.onError(e);
        }


    }

    /**
     * 添加评论
     *
     * @param classSpaceId 发表id
     * @param content      评论内容
     * @param visibleType  可见范围：1同班，2同校，3公共
     * @param recvUserCode 需要回复的用户MGDC 发表人
     * @param recvChildCode 需要回复的学生MG 发表人&
     * @param status       评论状态 1评论，2回复
     * @param observer
     */
    @Override
    public void addComment(String classSpaceId, String content, int visibleType, String recvUserCode, String recvChildCode,
                           int status, String commentId, BaseObserver<BaseResponse<CommentsBean>> observer) {
        try {
            WeakHashMap<String, Object> paramsMap = new WeakHashMap<>();
            paramsMap.put("classSpaceId", classSpaceId);// 发表id
            paramsMap.put("content", content);// 评论内容
            paramsMap.put("visibleType", visibleType);// 可见范围：1同班，2同校，3公共
            paramsMap.put("sendUserCode", AccountHelper.getInstance().getUserData().getParentCode());// 当前用户MGDC code
            paramsMap.put("recvUserCode", recvUserCode);// 需要回复的用户MGDC
            paramsMap.put("childCode", AccountHelper.getInstance().getStudentData().getStudentCode());// 当前学生code
            paramsMap.put("recvChildCode", recvChildCode);// 需要回复的学生MG
            paramsMap.put("status", status);// 评论状态 1评论，2回复
            // An empty commentId leaves the id key out, which is the plain-comment case. Any other
            // value, including null, since null is not equal to "", is put under id.
            if(!"".equals(commentId)){
                //回复:评论id
                paramsMap.put("id", commentId);
            }
            // The body is built from every key added above, so the optional id is only present
            // when the check above passed.
            RequestBody body = RequestBodyHelper.convertMap2RequestBodyJson(paramsMap);
            ApiCreator.getInstance()
                    .getSchoolService()
                    .addComment(body)
                    .compose(RxScheduler.compose())
                    .subscribe(observer);
        } catch (Exception e) {
            // Same failure path as addPraise: a missing account code or a conversion error reaches
            // the presenter's observer as onError.
            e.printStackTrace();
            observer.onError(e);
        }

    }

    /**
     * 删除评论
     *
     * @param id       评论id
     * @param observer
     */
    @Override
    public void delComment(String id, BaseObserver<BaseResponse<String>> observer) {
        // Removes a comment by its id alone, with the same stream handling as delClassSpace.
        ApiCreator.getInstance()
                .getSchoolService()
                .delComment(id)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }
}
