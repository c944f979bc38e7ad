/*
 * Contract the group-member model fulfils: fetch the current student's contacts, create a group,
 * or invite into an existing group, each reporting through an observer.
 */
package com.syrorel.educationcloud.ui.chat;

import cn.com.velveno.core.http.observer.BaseObserver;

import com.syrorel.educationcloud.bean.ChatMemberBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;

import java.util.List;

public interface AddGroupMemberApi {
    void getChatMemberList(BaseObserver<UnionAppResponse<List<ChatMemberBean>>> observer);
    void createGroup(String groupName, String friendStr, BaseObserver<UnionAppResponse<String>> observer);
    void inviteStudent(String groupId, String friendStr, BaseObserver<UnionAppResponse<String>> observer);
}
