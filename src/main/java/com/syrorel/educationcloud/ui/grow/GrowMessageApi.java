/*
 * Declares the two calls behind the message screen: fetching one page of messages and posting a
 * comment, each reporting its result to the given observer.
 */
package com.syrorel.educationcloud.ui.grow;

import cn.com.velveno.core.base.response.BasePageDataBean;
import cn.com.velveno.core.base.response.BaseResponse;
import cn.com.velveno.core.http.observer.BaseObserver;

import com.syrorel.educationcloud.bean.CommentsBean;
import com.syrorel.educationcloud.bean.GrowMessage;
import com.syrorel.educationcloud.http.response.UnionAppResponse;

/**
 * 成长页面-消息页面api接口
 */
public interface GrowMessageApi {
    /**
     * pageIndex counts from 1, as the presenter sends it.
     */
    void getMessageList(int pageIndex, int pageSize, BaseObserver<UnionAppResponse<BasePageDataBean<GrowMessage>>> observer);

    void addComment(String classSpaceId, String editext, int visibleType, String recvUserCode, String recvChildCode, int status, String commentId, BaseObserver<BaseResponse<CommentsBean>> observer);
}
