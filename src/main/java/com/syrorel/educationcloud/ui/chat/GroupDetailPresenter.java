/*
 * Loads a group's member list and runs the group-detail screen's actions: inviting members,
 * removing members, disbanding or leaving the group, and answering a request. getGroupDetail
 * stores groupId and isOwner, and the later actions read both, so it must run before toAddMember,
 * toDeleteMember, disbandGroup or quitGroup. When isOwner is 1, a placeholder member with friend
 * code "-1" is appended after the server's list. The adapter draws that entry as the invite cell,
 * and toDeleteMember strips it again. A RESULT_OK from a launched screen sets isChange and reloads
 * the list, and back reports that flag to the caller as the activity result.
 */
package com.syrorel.educationcloud.ui.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cn.com.velveno.core.base.mvp.BasePresenter;
import cn.com.velveno.core.http.observer.BaseObserver;

import com.alibaba.android.arouter.facade.Postcard;
import com.syrorel.educationcloud.bean.GroupMemberBean;
import com.syrorel.educationcloud.bean.event.RefreshPageEvent;
import com.syrorel.educationcloud.http.response.UnionAppResponse;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GroupDetailPresenter extends BasePresenter<GroupDetailModel, GroupDetailView> {
    /**
     * Request code passed when opening the delete-member screen.
     */
    private static final int DELETE = 1;
    private String groupId;
    /**
     * A value of 1 means the current user owns the group. It both appends the invite placeholder
     * and decides whether toDeleteMember strips the last entry.
     */
    private int isOwner;
    /**
     * Set once any launched screen returns RESULT_OK. back then finishes with RESULT_OK instead of
     * RESULT_CANCELED.
     */
    private boolean isChange;
    /**
     * Latest list from the server, plus the invite placeholder when isOwner is 1. toDeleteMember
     * copies it, so it is null until the first successful load.
     */
    private List<GroupMemberBean> data;

    GroupDetailPresenter(Context context) {
        super(context);
    }

    @Override
    public GroupDetailModel bindModel() {
        return new GroupDetailModel();
    }

    public void getGroupDetail(String groupId, int isOwner) {
        this.groupId = groupId;
        this.isOwner = isOwner;
        mModel.getGroupDetail(groupId, new BaseObserver<UnionAppResponse<List<GroupMemberBean>>>(mContext) {
            @Override
            public void onSuccess(UnionAppResponse<List<GroupMemberBean>> response) {
                data = response.getData();
                // size is read before the placeholder is added, so it counts only real members.
                // For example, 5 members from the server with isOwner 1 give a list of 6 entries
                // and a size of 5.
                int size = data.size();
                if (GroupDetailPresenter.this.isOwner == 1) {
                    // placeholder item shown as the invite button
                    GroupMemberBean bean = new GroupMemberBean();
                    bean.setFriendCode("-1");
                    data.add(bean);
                }
                mView.showGroupDetail(data,size);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            isChange = true;
            getGroupDetail(groupId, isOwner);
        }
    }

    public void toAddMember(List<GroupMemberBean> data) {
        // Copied into an ArrayList so the list can travel in the route as a Serializable extra.
        ArrayList<GroupMemberBean> list = new ArrayList<>();
        list.addAll(data);
        Postcard postcard = mView.getPostcard("/AddGroupMember/AddGroupMemberActivity");
        postcard.withString("item_data", groupId);
        postcard.withInt("action_type", 3);
        postcard.withSerializable("item_list", list);
        // Launched with request code 1, so an OK result comes back through onActivityResult and
        // reloads the list.
        mView.toActivityWithCallback((Activity) mContext, postcard, 1);
    }


    public void disbandGroup() {
        mModel.disbandGroup(groupId, new BaseObserver<UnionAppResponse<String>>(mContext) {
            @Override
            public void onSuccess(UnionAppResponse<String> response) {
                mView.showPromptMessage("已解散群组");
                // After the delay, a sticky RefreshPageEvent tagged "REFRESH_GROUP" is posted, so
                // a subscriber that registers later still receives it; the screen then finishes
                // with RESULT_OK.
                mView.delayTime(new Runnable() {
                    @Override
                    public void run() {
                        EventBus.getDefault().postSticky(new RefreshPageEvent("REFRESH_GROUP"));
                        mView.setResultFinish(Activity.RESULT_OK);
                    }
                }, 618L);

            }
        });
    }

    public void quitGroup() {
        // Success flow matches disbandGroup; only the request and the prompt text differ.
        mModel.quitGroup(groupId, new BaseObserver<UnionAppResponse<String>>(mContext) {
            @Override
            public void onSuccess(UnionAppResponse<String> response) {
                mView.showPromptMessage("已退出群组");
                mView.delayTime(new Runnable() {
                    @Override
                    public void run() {
                        EventBus.getDefault().postSticky(new RefreshPageEvent("REFRESH_GROUP"));
                        mView.setResultFinish(Activity.RESULT_OK);
                    }
                }, 618L);
            }
        });

    }

    public void toDeleteMember() {
        // Works on a copy so that removing the placeholder leaves the presenter's own data
        // untouched for later reloads and invites.
        ArrayList<GroupMemberBean> list = new ArrayList<>(data);
        if (isOwner == 1) {
            // drop the trailing invite placeholder
            list.remove(list.size() - 1);
        }
        Postcard postcard = mView.getPostcard("/DeleteMember/DeleteMemberActivity");
        postcard.withString("item_code", groupId);
        postcard.withSerializable("item_data", list);
        mView.toActivityWithCallback((Activity) mContext, postcard, DELETE);
    }

    public void back() {
        if (isChange) {
            mView.setResultFinish(Activity.RESULT_OK);
        } else {
            mView.setResultFinish(Activity.RESULT_CANCELED);
        }
    }

    /**
     * The arguments reach the model reordered as content, memberCode, type. The view is
     * null-checked before the success callback is forwarded.
     */
    public void consentOrRefuse(String type, String content, String memberCode) {
        mModel.consentOrRefuse(content, memberCode, type, new BaseObserver<UnionAppResponse<String>>(mContext) {
            @Override
            public void onSuccess(UnionAppResponse<String> response) {
                if (mView != null) {
                    mView.consentOrRefuse();
                }
            }
        });

    }
}
