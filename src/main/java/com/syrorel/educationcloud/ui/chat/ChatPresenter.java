/*
 * Asks ChatModel for an account's complaint status and passes any returned status to the view's
 * toDetail.
 */
package com.syrorel.educationcloud.ui.chat;

import android.content.Context;

import cn.com.velveno.core.base.mvp.BasePresenter;
import cn.com.velveno.core.http.observer.BaseObserver;

import com.syrorel.educationcloud.bean.ComplaintStatusBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;

/**
 * 聊天Presenter
 */
public class ChatPresenter extends BasePresenter<ChatModel, ChatView> {

    ChatPresenter(Context context) {
        super(context);
    }

    @Override
    public ChatModel bindModel() {
        return new ChatModel();
    }

    /**
     * 查询用户被投诉状态
     *
     * @param passiveAccount 被投诉人IM完整账号
     */
    public void getUserComplaintStatus(String passiveAccount) {
        mModel.getUserComplaintStatus(passiveAccount, new BaseObserver<UnionAppResponse<ComplaintStatusBean>>(mContext) {

            @Override
            public void onSuccess(UnionAppResponse<ComplaintStatusBean> result) {
                // A null data object or a detached view sends nothing to the view. Errors are left
                // to BaseObserver's default handling.
                if (null != result.getData() && null != mView) {
                    mView.toDetail(result.getData());
                }
            }
        });
    }

}
