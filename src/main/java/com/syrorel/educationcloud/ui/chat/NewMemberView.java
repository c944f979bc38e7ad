/*
 * Callbacks the presenter uses to render, page and update the friend-request list.
 */
package com.syrorel.educationcloud.ui.chat;

import cn.com.velveno.core.base.mvp.BaseView;

import com.syrorel.educationcloud.bean.NewMemberBean;

import java.util.List;

public interface NewMemberView extends BaseView {

    void showNewMemberList(List<NewMemberBean> data);

    /**
     * posi is an adapter position, and status is that row's new status string.
     */
    void changeListStatus(int posi, String status);

    void setCanLoadMore(boolean canLoadMore);

    void appendNewMemberList(List<NewMemberBean> data);

}
