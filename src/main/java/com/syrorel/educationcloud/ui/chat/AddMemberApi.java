package com.syrorel.educationcloud.ui.chat;

import cn.com.velveno.core.http.observer.BaseObserver;

import com.syrorel.educationcloud.bean.ChatMemberBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;

import java.util.List;

/**
 * Data operations for the add-member screen. Each result is delivered through the observer, not
 * returned.
 */
public interface AddMemberApi {

    /**
     * 获取成员列表
     *
     * @param observer 回调
     */
    void getClassMemberList(BaseObserver<UnionAppResponse<List<ChatMemberBean>>> observer);

    /**
     * 按姓名搜索成员列表
     *
     * @param person   搜索的学生姓名
     * @param observer 回调
     */
    void searchClassMemberList(String person, BaseObserver<UnionAppResponse<List<ChatMemberBean>>> observer);


    /**
     * 添加好友请求
     *
     * @param memberList 添加的好友列表
     * @param observer   回调
     */
    void addMember(List<ChatMemberBean> memberList, BaseObserver<UnionAppResponse<String>> observer);
}
