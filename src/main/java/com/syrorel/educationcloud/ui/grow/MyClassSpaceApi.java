/*
 * Declares the class-space operations: paged post lists for the user or for another person, a
 * single post, deleting a post, praise, and adding or deleting comments. Every method is
 * asynchronous and returns nothing. The server response arrives at the BaseObserver passed as the
 * last argument. MyClassSpaceModel is the implementation.
 */
package com.syrorel.educationcloud.ui.grow;

import cn.com.velveno.core.base.response.BasePageDataBean;
import cn.com.velveno.core.base.response.BaseResponse;
import cn.com.velveno.core.http.observer.BaseObserver;

import com.syrorel.educationcloud.bean.CommentsBean;
import com.syrorel.educationcloud.bean.MyClassSpaceBean;
import com.syrorel.educationcloud.bean.PraisesBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;

public interface MyClassSpaceApi {
    void getMyClassSpaceList(int  pageNum, int pageSize,BaseObserver<UnionAppResponse<BasePageDataBean<MyClassSpaceBean>>> observer);
    /**
     * In MyClassSpaceModel, otherUserChildCode is sent only when otherUserType is 1. For any other
     * type it is ignored.
     */
    void getOtherClassSpaceList(String otherUserCode,String otherUserChildCode,int otherUserType,int  pageNum, int pageSize,BaseObserver<UnionAppResponse<BasePageDataBean<MyClassSpaceBean>>> observer);
    void getClassSpaceById(String id,BaseObserver<UnionAppResponse<MyClassSpaceBean>> observer);
    void delClassSpace(String id, BaseObserver<BaseResponse<String>> observer);
    void cancelPraise(String id, BaseObserver<BaseResponse<String>> observer);
    void addPraise(String classSpaceId, BaseObserver<BaseResponse<PraisesBean>> observer);
    /**
     * status and visibleType are forwarded unchanged. In MyClassSpaceModel, an id equal to the
     * empty string is left out of the request, and any other id is sent.
     */
    void addComment(String classSpaceId, String content, int visibleType, String recvUserCode,String recvChildCode,int status,String id, BaseObserver<BaseResponse<CommentsBean>> observer);
    void delComment(String id, BaseObserver<BaseResponse<String>> observer);
}
