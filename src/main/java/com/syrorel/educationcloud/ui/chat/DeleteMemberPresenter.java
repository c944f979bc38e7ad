/*
 * Drives a screen for removing members from a chat group: the view hands in the member list
 * through initData, the user ticks members, deleteMember sends the ticked ones through
 * DeleteMemberModel, and on success the ticked entries are dropped and the rest are redrawn. A
 * flag records whether any removal succeeded, and back() turns it into the activity result and a
 * refresh event. initData must run before a removal succeeds, because the success path walks the
 * stored list.
 */
package com.syrorel.educationcloud.ui.chat;

import android.app.Activity;
import android.content.Context;

import cn.com.velveno.core.base.mvp.BasePresenter;
import cn.com.velveno.core.http.observer.BaseObserver;

import com.alibaba.fastjson.JSON;
import com.syrorel.educationcloud.bean.GroupMemberBean;
import com.syrorel.educationcloud.bean.GroupMemberRequestBean;
import com.syrorel.educationcloud.bean.event.RefreshPageEvent;
import com.syrorel.educationcloud.http.response.UnionAppResponse;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DeleteMemberPresenter extends BasePresenter<DeleteMemberModel, DeleteMemberView> {

    /**
     * Kept by reference, so a successful delete shrinks the very list object the caller passed to
     * initData.
     */
    private List<GroupMemberBean> groupMemberBeans;

    DeleteMemberPresenter(Context context) {
        super(context);
    }

    /**
     * Set by any successful delete and never cleared, so one success is enough for back() to
     * report RESULT_OK.
     */
    private boolean isChange;

    @Override
    public DeleteMemberModel bindModel() {
        return new DeleteMemberModel();
    }

    public void deleteMember(String groupId, List<GroupMemberBean> members) {
        List<GroupMemberRequestBean> requestBeans = new ArrayList<>();
        for (GroupMemberBean member : members) {
            if (member.isCheck()) {
                requestBeans.add(new GroupMemberRequestBean(member.getFriendCode(), member.getType()));
            }
        }
        // With nothing ticked, the user gets a prompt and no request is sent.
        if (requestBeans.size() < 1) {
            mView.showPromptMessage("请选择要删除的成员");
            return;
        }
        String friendStr = JSON.toJSONString(requestBeans);
        mModel.deleteMember(groupId, friendStr, new BaseObserver<UnionAppResponse<String>>(mContext) {
            @Override
            public void onSuccess(UnionAppResponse<String> response) {
                isChange = true;
                List<GroupMemberBean> list = new ArrayList<>();
                // Removing through the iterator keeps the loop valid while the list shrinks; e.g.
                // 5 stored members with 2 ticked leave 3 in both the stored list and the new list
                // sent to the view.
                for (Iterator<GroupMemberBean> iterator = groupMemberBeans.iterator(); iterator.hasNext(); ) {
                    GroupMemberBean member = iterator.next();
                    if (!member.isCheck()) {
                        list.add(member);
                    } else {
                        iterator.remove();
                    }
                }
                mView.initData(list);
            }
        });
    }

    public void back() {
        if (isChange) {
            mView.setResultFinish(Activity.RESULT_OK);
            // Posted sticky so a subscriber that registers later still receives the refresh.
            EventBus.getDefault().postSticky(new RefreshPageEvent("REFRESH_GROUP"));
        } else {
            mView.setResultFinish(Activity.RESULT_CANCELED);
        }
    }

    public void initData(List<GroupMemberBean> groupMemberBeans) {
        this.groupMemberBeans = groupMemberBeans;
        mView.initData(groupMemberBeans);
    }
}
