/*
 * Holds the contact list for the add-member screen and turns the user's ticks into a create-group
 * or invite request. getChatMemberList fills memberBeanList and removes contacts already in the
 * group. search filters that same list by name. confirmInput collects the ticked entries,
 * serialises them with fastjson and calls the model, and does nothing until the list has loaded.
 */
package com.syrorel.educationcloud.ui.chat;

import android.content.Context;

import cn.com.velveno.core.base.mvp.BasePresenter;
import cn.com.velveno.core.http.observer.BaseObserver;

import com.alibaba.fastjson.JSON;
import com.syrorel.educationcloud.bean.ChatMemberBean;
import com.syrorel.educationcloud.bean.GroupMemberBean;
import com.syrorel.educationcloud.bean.GroupMemberRequestBean;
import com.syrorel.educationcloud.bean.event.RefreshPageEvent;
import com.syrorel.educationcloud.http.response.UnionAppResponse;
import com.syrorel.educationcloud.util.AccountHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddGroupMemberPresenter extends BasePresenter<AddGroupMemberModel, AddGroupMemberView> {
    /**
     * Null until the first successful fetch; search results and the adapter hold references to
     * these same bean objects.
     */
    private List<ChatMemberBean> memberBeanList;

    AddGroupMemberPresenter(Context context) {
        super(context);
    }

    @Override
    public AddGroupMemberModel bindModel() {
        return new AddGroupMemberModel();
    }

    public void getChatMemberList(ArrayList<GroupMemberBean> groupMemberList) {
        mModel.getChatMemberList(new BaseObserver<UnionAppResponse<List<ChatMemberBean>>>(mContext) {
            @Override
            public void onSuccess(UnionAppResponse<List<ChatMemberBean>> response) {
                memberBeanList = response.getData();

                if (groupMemberList != null) {
                    // Example: contacts A, B and C, with group members whose friend codes are B
                    // and C, leave only A to display.
                    memberBeanList.removeAll(diffList(groupMemberList, memberBeanList));
                }

                mView.showChatMemberList(memberBeanList);
            }
        });
    }

    public void confirmInput(String groupData, int actionType, int itemCode) {
        if (memberBeanList == null) {
            return;
        }
        // An empty contact list blocks inviting, but creating (mode 1) may go on because the
        // student is added below.
        if (memberBeanList.size() < 1 && actionType != 1) {
            mView.showPromptMessage("无新增的群成员");
            return;
        }

        List<GroupMemberRequestBean> chatMemberList = new ArrayList<>();
        for (ChatMemberBean bean : memberBeanList) {
            if (bean.isCheck()) {
                chatMemberList.add(new GroupMemberRequestBean(bean.getCode(), bean.getType()));
            }
        }

        if (actionType == 1) {
            String studentCode = AccountHelper.getInstance().getStudentData().getStudentCode();
            // Creating a group always includes the current student with type 1, so with nothing
            // ticked the request still carries one member.
            chatMemberList.add(new GroupMemberRequestBean(studentCode, 1));

            createGroup(groupData, JSON.toJSONString(chatMemberList), itemCode);
        } else {
            //邀请好友
            if (chatMemberList.size() > 0) {
                inviteStudent(groupData, JSON.toJSONString(chatMemberList));
            } else {
                mView.showPromptMessage("请选择要添加的群成员");
            }
        }
    }

    private void createGroup(String groupName, String friendStr, int itemCode) {
        mModel.createGroup(groupName, friendStr, new BaseObserver<UnionAppResponse<String>>(mContext) {
            @Override
            public void onSuccess(UnionAppResponse<String> response) {
                // itemCode 1 closes the screen with result -1; any other value opens the chat
                // settings route instead.
                if (itemCode == 1) {
                    mView.setResultFinish(-1);
                } else {
                    //跳转会话信息页
                    mView.toActivity("/ChatSet/ChatSetActivity");
                }

                //通知页面刷新
                EventBus.getDefault().postSticky(new RefreshPageEvent("REFRESH_GROUP"));
            }
        });
    }

    private void inviteStudent(String groupId, String friendStr) {
        mModel.inviteStudent(groupId, friendStr, new BaseObserver<UnionAppResponse<String>>(mContext) {
            @Override
            public void onSuccess(UnionAppResponse<String> response) {
                mView.setResultFinish(-1);
            }
        });
    }

    // members of list2 that are already in the group (list1)
    private List<ChatMemberBean> diffList(List<GroupMemberBean> list1, List<ChatMemberBean> list2) {
        // Compares every contact code with every member's friend code; for example, 100 contacts
        // and 20 members make 2000 comparisons. A contact matching two members is added twice, and
        // removeAll still removes it.
        List<ChatMemberBean> diffList = new ArrayList<>();

        for (int i = 0; i < list2.size(); i++) {
            for (int j = 0; j < list1.size(); j++) {
                if (list2.get(i).getCode().equals(list1.get(j).getFriendCode())) {
                    diffList.add(list2.get(i));
                }
            }
        }

        return diffList;
    }

    public void search(String keyword) {
        // An empty keyword hands back the full list with its ticks intact.
        if (keyword.length() == 0) {
            mView.showChatMemberList(memberBeanList);
            return;
        }
        if (memberBeanList == null) {
            return;
        }

        List<ChatMemberBean> results = new ArrayList<>();

        for (ChatMemberBean bean : memberBeanList) {
            // Case-sensitive substring match on the name; for example, "an" finds "Zhang" but not
            // "AN".
            if (bean.getName().contains(keyword)) {
                results.add(bean);
            }
        }

        mView.showChatMemberList(results);
    }
}
