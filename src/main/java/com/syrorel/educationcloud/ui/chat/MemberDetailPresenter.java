/*
 * Presenter for a member detail screen. It asks MemberDetailModel for a student's details, deletes
 * a member or sends an add request, and acts only on success. Delete and add both post a sticky
 * RefreshPageEvent tagged "REFRESH_MEMBER" before routing the view to the chat settings page, so a
 * screen that subscribes later still gets the refresh.
 */
package com.syrorel.educationcloud.ui.chat;

import android.content.Context;

import cn.com.velveno.core.base.mvp.BasePresenter;
import cn.com.velveno.core.http.observer.BaseObserver;

import com.syrorel.educationcloud.bean.StudentBean;
import com.syrorel.educationcloud.bean.event.RefreshPageEvent;
import com.syrorel.educationcloud.http.response.UnionAppResponse;

import org.greenrobot.eventbus.EventBus;

public class MemberDetailPresenter extends BasePresenter<MemberDetailModel, MemberDetailView> {

    MemberDetailPresenter(Context context) {
        super(context);
    }

    @Override
    public MemberDetailModel bindModel() {
        return new MemberDetailModel();
    }

    /**
     * 获取成员信息
     */
    public void getMemberDetail(String code, int type) {
        // The code and type go to the model unchanged, and only a successful response reaches
        // showDetail, with the response data passed as is.
        mModel.getMemberDetail(code, type, new BaseObserver<UnionAppResponse<StudentBean>>(mContext) {
            @Override
            public void onSuccess(UnionAppResponse<StudentBean> response) {
                mView.showDetail(response.getData());
            }
        });
    }

    /**
     * 删除好友 or 同班同学
     *
     * @param studentCode 学生Code
     */
    public void deleteMember(String studentCode) {
        mModel.deleteMember(studentCode, new BaseObserver<UnionAppResponse<String>>(mContext) {
            @Override
            public void onSuccess(UnionAppResponse<String> response) {
                EventBus.getDefault().postSticky(new RefreshPageEvent("REFRESH_MEMBER"));
                mView.toActivity("/ChatSet/ChatSetActivity");
            }
        });
    }

    /**
     * 添加好友 or 同班同学
     *
     * @param studentCode 好友的StudentCode
     */
    public void addMember(String studentCode, int type) {
        // Unlike the other two requests, this observer is built with a second argument of false.
        // On success the view is routed to chat settings before the sent-request prompt is shown.
        mModel.addMember(studentCode, type, new BaseObserver<UnionAppResponse<String>>(mContext, false) {
            @Override
            public void onSuccess(UnionAppResponse<String> response) {
                EventBus.getDefault().postSticky(new RefreshPageEvent("REFRESH_MEMBER"));
                mView.toActivity("/ChatSet/ChatSetActivity");
                mView.showPromptMessage("已发送好友申请");
            }
        });
    }

}
