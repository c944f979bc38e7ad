/*
 * Callback through which the presenter hands a member list to the screen.
 */
package com.syrorel.educationcloud.ui.chat;

import cn.com.velveno.core.base.mvp.BaseView;

import com.syrorel.educationcloud.bean.GroupMemberBean;

import java.util.List;

public interface DeleteMemberView extends BaseView {

    void initData(List<GroupMemberBean> list);
}
