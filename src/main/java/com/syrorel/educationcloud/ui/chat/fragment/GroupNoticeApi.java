/*
 * Declares the two asynchronous group-invitation calls: fetching one page of notices, and sending
 * an accept-or-refuse answer. Each reports through its BaseObserver rather than a return value.
 */
package com.syrorel.educationcloud.ui.chat.fragment;

import cn.com.velveno.core.base.response.BasePageDataBean;
import cn.com.velveno.core.http.observer.BaseObserver;

import com.syrorel.educationcloud.bean.NewGroupBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;

public interface GroupNoticeApi {

    void getGroupNoticeList(int pageIndex, int pageSize, BaseObserver<UnionAppResponse<BasePageDataBean<NewGroupBean>>> observer);

    void consentOrRefuse(String id,String groupId,String isConsent, BaseObserver<UnionAppResponse<String>> observer);
}
