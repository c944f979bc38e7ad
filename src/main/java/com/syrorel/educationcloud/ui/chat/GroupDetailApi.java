/*
 * Contract for the group detail requests: loading members, disbanding, quitting, and answering an
 * invitation. Each result reaches the caller's observer wrapped in UnionAppResponse.
 */
package com.syrorel.educationcloud.ui.chat;

import cn.com.velveno.core.http.observer.BaseObserver;

import com.syrorel.educationcloud.bean.GroupMemberBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;

import java.util.List;

public interface GroupDetailApi {

    void getGroupDetail(String groupId, BaseObserver<UnionAppResponse<List<GroupMemberBean>>> observer);

    void disbandGroup(String groupId, BaseObserver<UnionAppResponse<String>> observer);

    void quitGroup(String groupId, BaseObserver<UnionAppResponse<String>> observer);

    /**
     * Argument order is record id, group id, then the consent value.
     */
    void consentOrRefuse(String id, String groupId, String isConsent, BaseObserver<com.syrorel.educationcloud.http.response.UnionAppResponse<String>> observer);
}
