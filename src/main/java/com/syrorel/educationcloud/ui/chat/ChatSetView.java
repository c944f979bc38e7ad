/*
 * Callback the presenter uses to hand pending friend and group data to the screen.
 */
package com.syrorel.educationcloud.ui.chat;

import cn.com.velveno.core.base.mvp.BaseView;

import com.syrorel.educationcloud.bean.NewFriendOrGroupBean;

public interface ChatSetView extends BaseView {

    void setNewFriendOrGroup(NewFriendOrGroupBean data);
}
