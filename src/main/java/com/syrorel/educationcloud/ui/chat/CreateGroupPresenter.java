/*
 * Validates a new group name, opens the member picker for it, and finishes the screen when the
 * picker reports success.
 */
package com.syrorel.educationcloud.ui.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cn.com.velveno.core.base.mvp.BasePresenter;

import com.alibaba.android.arouter.facade.Postcard;

public class CreateGroupPresenter extends BasePresenter<CreateGroupModel, CreateGroupView> {

    /**
     * Serves as both the action_type extra and the request code for the picker.
     */
    private static final int ADD = 1;

    CreateGroupPresenter(Context context) {
        super(context);
    }

    @Override
    public CreateGroupModel bindModel() {
        return new CreateGroupModel();
    }

    public void createGroup(String groupName, int itemCode) {
        // An empty name stops here after showing a prompt; no navigation happens.
        if (checkGroupName(groupName)){
            Postcard postcard = mView.getPostcard("/AddGroupMember/AddGroupMemberActivity");
            postcard.withString("item_data",groupName);
            postcard.withInt("action_type", ADD);
            postcard.withInt("item_code",itemCode);
            // The result returns through onActivityResult with ADD as its request code.
            mView.toActivityWithCallback((Activity) mContext,postcard, ADD);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code is not checked, so any RESULT_OK closes this screen with RESULT_OK.
        if (resultCode == Activity.RESULT_OK) {
            mView.setResultFinish(Activity.RESULT_OK);
        }
    }
    private boolean checkGroupName(String groupName) {
        if("".equals(groupName.trim())){
            mView.showPromptMessage("请输入群组名称");
            return false;
        }
        return true;
    }
}
