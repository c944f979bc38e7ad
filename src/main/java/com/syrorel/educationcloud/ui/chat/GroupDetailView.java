/*
 * Callbacks the group-detail presenter uses to hand the screen its member list and to report a
 * finished consent-or-refuse request.
 */
package com.syrorel.educationcloud.ui.chat;

import cn.com.velveno.core.base.mvp.BaseView;

import com.syrorel.educationcloud.bean.GroupMemberBean;

import java.util.List;

public interface GroupDetailView extends BaseView {
    /**
     * size counts real members only, excluding any trailing invite placeholder.
     */
    void showGroupDetail(List<GroupMemberBean> data,int size);

    void consentOrRefuse();
}
