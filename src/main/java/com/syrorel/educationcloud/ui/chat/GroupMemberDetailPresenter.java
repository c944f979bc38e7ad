/*
 * Presenter for the group member detail view. It pairs a plain BaseModel, created in bindModel,
 * with GroupMemberDetailView.
 */
package com.syrorel.educationcloud.ui.chat;

import android.content.Context;

import cn.com.velveno.core.base.mvp.BaseModel;
import cn.com.velveno.core.base.mvp.BasePresenter;

public class GroupMemberDetailPresenter extends BasePresenter<BaseModel, GroupMemberDetailView> {
    GroupMemberDetailPresenter(Context context) {
        super(context);
    }

    @Override
    public BaseModel bindModel() {
        return new BaseModel();
    }

    public void getGroupMemberList(String groupId) {
    }
}
