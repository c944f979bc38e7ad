/*
 * Sits between ChatSetActivity and ChatSetModel. Two fetches push pending friend and group data to
 * the view and cache the group-creation count. Four navigation methods each pick an ARouter path.
 * The cached count starts at 0 and is overwritten only by a successful fetch, so addGroup allows
 * creation until the count is loaded. Every method that uses mView checks it for null first.
 */
package com.syrorel.educationcloud.ui.chat;

import android.content.Context;

import cn.com.velveno.core.base.mvp.BasePresenter;
import cn.com.velveno.core.http.observer.BaseObserver;

import com.alibaba.android.arouter.facade.Postcard;
import com.syrorel.educationcloud.bean.NewFriendOrGroupBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;
import com.syrorel.educationcloud.util.AccountHelper;
import com.syrorel.educationcloud.util.CheckUtil;
import com.syrorel.educationcloud.util.JmsqHelper;

public class ChatSetPresenter extends BasePresenter<ChatSetModel, ChatSetView> {

    /**
     * Number of groups the student has created, as last reported by the server; addGroup compares
     * it with the limit of three.
     */
    private int createGroupNum = 0;

    ChatSetPresenter(Context context) {
        super(context);
    }

    @Override
    public ChatSetModel bindModel() {
        return new ChatSetModel();
    }

    public void getNewFriendOrGroup() {
        mModel.getNewFriendOrGroup(new BaseObserver<UnionAppResponse<NewFriendOrGroupBean>>
                (mContext, false) {
            @Override
            public void onSuccess(UnionAppResponse<NewFriendOrGroupBean> response) {
                if (mView != null) {
                    mView.setNewFriendOrGroup(response.getData());
                }
            }
        });
    }

    public void getCreateChatGroupNum() {
        mModel.getCreateChatGroupNum(new BaseObserver<UnionAppResponse<Integer>>(mContext, false) {
            @Override
            public void onSuccess(UnionAppResponse<Integer> integerUnionAppResponse) {
                // Keeps the previous value when the response data fails CheckUtil.isNotEmpty.
                if (CheckUtil.isNotEmpty(integerUnionAppResponse.getData())) {
                    createGroupNum = integerUnionAppResponse.getData();
                }
            }
        });
    }

    public void addGroup() {
        if (null != mView) {
            // The limit is three: counts 0, 1 and 2 open the create screen, and 3 or more show the
            // limit prompt.
            if (createGroupNum < 3) {
                mView.toActivity("/CreateGroup/CreateGroupActivity");
            } else {
                mView.showPromptMessage("最多只能创建3个群组");
            }
        }
    }

    public void toGroupNotice() {
        if (null != mView) {
            mView.toActivity("/GroupNotice/GroupNoticeActivity");
        }
    }

    public void toNewMember() {
        if (null != mView) {
            mView.toActivity("/NewMember/NewMemberActivity");
        }
    }

    /**
     * Users for whom isJmsqUser() is true and whose school card version is "1" go to
     * AddJmsqMemberActivity. Everyone else goes to AddMemberActivity, with the version passed as
     * item_data.
     */
    public void toAddMember() {
        if (null != mView) {
            Postcard postcard = mView.getPostcard("/AddMember/AddMemberActivity");
            String version = AccountHelper.getInstance().getStudentData().getSchoolCardVersion();
            if (JmsqHelper.getInstance().isJmsqUser()) {
                if ("1".equals(version)) {
                    mView.toActivity("/AddMember/AddJmsqMemberActivity");
                } else {
                    postcard.withString("item_data", version);
                    mView.toActivity(postcard, false);
                }
            } else {
                postcard.withString("item_data", version);
                mView.toActivity(postcard, false);
            }
        }
    }
}
