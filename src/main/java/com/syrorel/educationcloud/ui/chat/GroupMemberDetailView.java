/*
 * View contract for receiving a group's members as instant-messaging SDK member info objects.
 */
package com.syrorel.educationcloud.ui.chat;

import cn.com.velveno.core.base.mvp.BaseView;

import com.tencent.imsdk.TIMGroupMemberInfo;

import java.util.List;

public interface GroupMemberDetailView extends BaseView {


    void showGroupMemberList(List<TIMGroupMemberInfo> TIMGroupMemberInfos);
}
