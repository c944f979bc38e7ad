/*
 * Network operations behind the new-member screen, each delivering its result to the given
 * observer.
 */
package com.syrorel.educationcloud.ui.chat;

import cn.com.velveno.core.base.response.BasePageDataBean;
import cn.com.velveno.core.http.observer.BaseObserver;

import com.syrorel.educationcloud.bean.NewMemberBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;

public interface NewMemberApi {

    void getNewMemberList(int pageNum, int pageSize, BaseObserver<UnionAppResponse<BasePageDataBean<NewMemberBean>>> observer);

    /**
     * inviter identifies the requester and status is the new state sent to the server. The
     * presenter passes "2" here and "1" to agreeInvite.
     */
    void disagreeInvite(String inviter, String status, BaseObserver<UnionAppResponse<String>> observer);

    void agreeInvite(String inviter, String status, BaseObserver<UnionAppResponse<String>> observer);

}
