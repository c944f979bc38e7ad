/*
 * The add-member screen must be able to display a contact list, either full or filtered.
 */
package com.syrorel.educationcloud.ui.chat;

import cn.com.velveno.core.base.mvp.BaseView;

import com.syrorel.educationcloud.bean.ChatMemberBean;

import java.util.List;

public interface AddGroupMemberView extends BaseView {
    void showChatMemberList(List<ChatMemberBean> list);
}
