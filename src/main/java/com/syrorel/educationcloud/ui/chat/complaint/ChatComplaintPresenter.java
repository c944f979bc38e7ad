/*
 * Fetches the complaint category list through ChatComplaintModel and passes the response data to
 * the view while one is attached.
 */
package com.syrorel.educationcloud.ui.chat.complaint;

import android.content.Context;

import cn.com.velveno.core.base.mvp.BasePresenter;
import cn.com.velveno.core.http.observer.BaseObserver;

import com.syrorel.educationcloud.bean.ComplaintBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;

import java.util.List;

/**
 * @Description: 投诉
 */
public class ChatComplaintPresenter extends BasePresenter<ChatComplaintModel, ChatComplaintView> {

    ChatComplaintPresenter(Context context) {
        super(context);
    }

    @Override
    public ChatComplaintModel bindModel() {
        return new ChatComplaintModel();
    }

    public void getChatComplaintList(){
        mModel.getChatComplaintList(new BaseObserver<UnionAppResponse<List<ComplaintBean>>>(mContext) {

            @Override
            public void onSuccess(UnionAppResponse<List<ComplaintBean>> unionAppResponse) {
                if(mView != null){
                    // The payload is forwarded without checks, so showChatComplaintList may
                    // receive null.
                    mView.showChatComplaintList(unionAppResponse.getData());
                }
            }

            // 异常不处理
        });
    }
}
