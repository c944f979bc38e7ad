/*
 * Drives the group list screen. It loads groups through ChatGroupModel, splits them into created
 * and joined, and hands a sectioned list to the view. It caches the created-group count to enforce
 * a limit of 3 before opening the create screen. When the create or detail screen returns OK, it
 * records the change, reloads both the count and the list, and reports the change as the result
 * when back() closes the screen.
 */
package com.syrorel.educationcloud.ui.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cn.com.velveno.core.base.mvp.BasePresenter;
import cn.com.velveno.core.http.observer.BaseObserver;

import com.alibaba.android.arouter.facade.Postcard;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.ChatGroupBean;
import com.syrorel.educationcloud.bean.OptionItemBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;

import java.util.ArrayList;
import java.util.List;

public class ChatGroupPresenter extends BasePresenter<ChatGroupModel, ChatGroupView> {

    /**
     * Request codes for the create and detail screens, matched in onActivityResult.
     */
    private static final int CREATE = 1;
    private static final int DETAIL = 2;
    /**
     * Becomes true once any create or detail screen returns OK and is never reset, so back()
     * reports RESULT_OK from then on.
     */
    private boolean isChange;
    /*已创建的数量*/
    private int createGroupNum;

    public ChatGroupPresenter(Context context) {
        super(context);
    }

    @Override
    public ChatGroupModel bindModel() {
        return new ChatGroupModel();
    }

    public void getChatGroupList() {
        mModel.getChatGroupList(new BaseObserver<UnionAppResponse<List<ChatGroupBean>>>(mContext) {
            @Override
            public void onSuccess(UnionAppResponse<List<ChatGroupBean>> response) {
                dealData(response.getData());
            }
        });
    }

    /**
     * Builds the rows in this order: title, created groups or an empty hint, title, joined groups
     * or an empty hint. With 2 owned groups and none joined, the result is title, group, group,
     * title, empty hint.
     */
    private void dealData(List<ChatGroupBean> chatGroupBeans) {
        List<ChatGroupBean> createGroup = new ArrayList<>();
        List<ChatGroupBean> joinGroup = new ArrayList<>();
        for (ChatGroupBean chatGroupBean : chatGroupBeans) {
            // An isOwner value of 1 puts a group in the created section; any other value counts as
            // joined.
            if (chatGroupBean.getIsOwner() == 1) {
                createGroup.add(chatGroupBean);
            } else {
                joinGroup.add(chatGroupBean);
            }
        }
        // 5: 标题, 6: 群组, 7: 空提示
        List<OptionItemBean<ChatGroupBean>> optionItemBeans = new ArrayList<>();
        // Title and empty-hint rows carry a string resource id instead of a group bean.
        optionItemBeans.add(new OptionItemBean(R.string.txt_the_group_i_created, 5));
        if (createGroup.size() > 0) {
            for (ChatGroupBean chatGroupBean : createGroup) {
                optionItemBeans.add(new OptionItemBean<ChatGroupBean>(chatGroupBean, 6));
            }
        } else {
            optionItemBeans.add(new OptionItemBean(R.string.txt_no_group_create, 7));
        }
        optionItemBeans.add(new OptionItemBean(R.string.txt_the_group_i_joined, 5));
        if (joinGroup.size() > 0) {
            for (ChatGroupBean chatGroupBean : joinGroup) {
                optionItemBeans.add(new OptionItemBean<ChatGroupBean>(chatGroupBean, 6));
            }
        } else {
            optionItemBeans.add(new OptionItemBean(R.string.txt_no_group_join, 7));
        }
        mView.showChatGroupList(optionItemBeans);
    }

    public void toGroupDetail(OptionItemBean<ChatGroupBean> optionItemBean) {
        Postcard postcard = mView.getPostcard("/GroupDetail/GroupDetailActivity");
        // The whole group bean is passed as a serializable extra; the DETAIL request code lets
        // onActivityResult trigger a reload.
        postcard.withSerializable("item_data", optionItemBean.value);
        mView.toActivityWithCallback((Activity) mContext, postcard, DETAIL);
    }

    /**
     * 查询创建的群数量; an empty result keeps the previous count.
     */
    public void getCreateChatGroupNum() {
        mModel.getCreateChatGroupNum(new BaseObserver<UnionAppResponse<Integer>>(mContext, false) {
            @Override
            public void onSuccess(UnionAppResponse<Integer> response) {
                if (response.getData() != null) {
                    // Only non-null data replaces the cached count.
                    createGroupNum = response.getData();
                }
            }
        });
    }

    public void createGroup() {
        // The count is 0 until getCreateChatGroupNum succeeds, so creation is allowed before the
        // count arrives. A count of 2 opens the create screen; 3 or more shows the limit prompt.
        if (createGroupNum < 3) {
            mView.toActivityWithCallback((Activity) mContext, "/CreateGroup/CreateGroupActivity", CREATE);
        } else {
            mView.showPromptMessage("最多只能创建3个群组");
        }
    }

    /**
     * Closes the screen, telling the caller whether a group was created or changed meanwhile.
     */
    public void back() {
        mView.setResultFinish(isChange ? Activity.RESULT_OK : Activity.RESULT_CANCELED);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Either request code with RESULT_OK triggers a reload of both the count and the list.
        if (resultCode == Activity.RESULT_OK && (requestCode == CREATE || requestCode == DETAIL)) {
            isChange = true;
            getCreateChatGroupNum();
            getChatGroupList();
        }
    }
}
