/*
 * Two ways to load chat contacts, both delivering a list of ChatContactBean; ContactFragment
 * chooses between the presenter's matching loads with JmsqHelper.isJmsqUser().
 */
package com.syrorel.educationcloud.ui.chat;

import cn.com.velveno.core.http.observer.BaseObserver;

import com.syrorel.educationcloud.bean.ChatContactBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;

import java.util.List;

public interface ContactApi {

    void getContactList(BaseObserver<UnionAppResponse<List<ChatContactBean>>> observer);

    void getJmsqContactList(BaseObserver<UnionAppResponse<List<ChatContactBean>>> observer);
}
