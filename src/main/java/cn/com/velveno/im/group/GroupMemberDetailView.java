/*
 * Receives the member list for the group currently being displayed.
 */
package cn.com.velveno.im.group;

import cn.com.velveno.core.base.mvp.BaseView;

import com.tencent.imsdk.TIMGroupMemberInfo;

import java.util.List;

public interface GroupMemberDetailView extends BaseView {
    void showGroupMemberList(List<TIMGroupMemberInfo> groupInfoList);
}
