/*
 * Contract that ChatSetModel implements. Each method starts a request and delivers the wrapped
 * result to the given observer instead of returning it.
 */
package com.syrorel.educationcloud.ui.chat;

import cn.com.velveno.core.http.observer.BaseObserver;

import com.syrorel.educationcloud.bean.NewFriendOrGroupBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;

public interface ChatSetApi {

    void getNewFriendOrGroup(BaseObserver<UnionAppResponse<NewFriendOrGroupBean>> observer);

    void getCreateChatGroupNum(BaseObserver<UnionAppResponse<Integer>> observer);
}
