/*
 * Contract for the two group queries for the current student: how many groups they have created
 * and the list of their groups. Each result goes to the caller's observer.
 */
package com.syrorel.educationcloud.ui.chat;

import cn.com.velveno.core.http.observer.BaseObserver;

import com.syrorel.educationcloud.bean.ChatGroupBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;

import java.util.List;

public interface ChatGroupApi {

    /**
     * 查询创建的群数量
     *
     */
    void getCreateChatGroupNum(BaseObserver<UnionAppResponse<Integer>> mainObserver);

    /**
     * 获取学生群聊列表
     *
     */
    void getChatGroupList(BaseObserver<UnionAppResponse<List<ChatGroupBean>>> mainObserver);
}
