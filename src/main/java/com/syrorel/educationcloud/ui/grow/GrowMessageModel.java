/*
 * Implements the message API. Each call builds a parameter map, adds the current parent and
 * student codes from AccountHelper, and sends the map through the school service.
 * RxScheduler.compose() is applied and the caller's observer is subscribed, so results arrive only
 * through that observer.
 */
package com.syrorel.educationcloud.ui.grow;

import cn.com.velveno.core.base.mvp.BaseModel;
import cn.com.velveno.core.base.response.BasePageDataBean;
import cn.com.velveno.core.base.response.BaseResponse;
import cn.com.velveno.core.http.observer.BaseObserver;
import cn.com.velveno.core.http.scheduler.RxScheduler;

import com.syrorel.educationcloud.api.ApiCreator;
import com.syrorel.educationcloud.bean.CommentsBean;
import com.syrorel.educationcloud.bean.GrowMessage;
import com.syrorel.educationcloud.http.response.UnionAppResponse;
import com.syrorel.educationcloud.util.AccountHelper;
import com.syrorel.educationcloud.util.RequestBodyHelper;

import java.util.WeakHashMap;

import okhttp3.RequestBody;

/**
 * 成长页面-消息页面的实现类
 */
public class GrowMessageModel extends BaseModel implements GrowMessageApi {
    @Override
    public void getMessageList(int pageIndex, int pageSize, BaseObserver<UnionAppResponse<BasePageDataBean<GrowMessage>>> observer) {
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        // The list is paged by pageNum and pageSize and limited to the current parent code and
        // student code.
        params.put("pageNum", pageIndex);
        params.put("pageSize", pageSize);
        params.put("userCode", AccountHelper.getInstance().getUserData().getParentCode());
        params.put("childCode", AccountHelper.getInstance().getStudentData().getStudentCode());
        ApiCreator.getInstance().getSchoolService().getMessageList(params)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }

    @Override
    public void addComment(String classSpaceId, String editext, int visibleType, String recvUserCode, String recvChildCode, int status, String commentId, BaseObserver<BaseResponse<CommentsBean>> observer) {
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("classSpaceId", classSpaceId);
        params.put("content", editext);
        params.put("visibleType", visibleType);
        // The sender is always the current parent and child, and the recipient codes come from the
        // message being replied to.
        params.put("sendUserCode", AccountHelper.getInstance().getUserData().getParentCode());
        params.put("recvUserCode", recvUserCode);
        params.put("childCode", AccountHelper.getInstance().getStudentData().getStudentCode());
        params.put("recvChildCode", recvChildCode);
        params.put("status", status);
        // An empty commentId leaves id out of the body, but a null one is not equal to "" and so
        // is put under id as null.
        if (!"".equals(commentId)) {
            params.put("id", commentId);
        }
        // Unlike the list call, the comment is sent as a JSON request body.
        RequestBody requestBody = RequestBodyHelper.convertMap2RequestBodyJson(params);
        ApiCreator.getInstance().getSchoolService().addComment(requestBody)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }
}
