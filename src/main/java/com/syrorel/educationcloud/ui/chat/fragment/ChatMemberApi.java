/*
 * Contract for fetching the chat member list, implemented by ChatMemberModel; the result reaches
 * the caller only through the given observer.
 */
package com.syrorel.educationcloud.ui.chat.fragment;

import cn.com.velveno.core.http.observer.BaseObserver;

import com.syrorel.educationcloud.bean.ChatMemberBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;

import java.util.List;

public interface ChatMemberApi {

    /**
     * 获取群成员列表
     *
     * @param callback
     */
    void getChatMemberList(BaseObserver<UnionAppResponse<List<ChatMemberBean>>> callback);
}
