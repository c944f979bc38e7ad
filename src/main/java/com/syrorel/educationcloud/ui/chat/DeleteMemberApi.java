/*
 * Contract for removing members from a group, with results delivered to the given observer.
 */
package com.syrorel.educationcloud.ui.chat;

import cn.com.velveno.core.http.observer.BaseObserver;

import com.syrorel.educationcloud.http.response.UnionAppResponse;

public interface DeleteMemberApi {
    /**
     * friendStr carries the members to remove as one string, in whatever format the server
     * expects.
     */
    void deleteMember(String groupId, String friendStr, BaseObserver<UnionAppResponse<String>> observer);
}
