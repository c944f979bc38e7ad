/*
 * Forwards rename and delete requests for a wrong question from the detail screen to DetailModel,
 * and reports each result to DetailView. Each request gets its own BaseObserver bound to the
 * presenter's context. On success the view receives the response's own isSucceed() flag. On error
 * the base observer's handling runs first, then the view receives false.
 */
package com.syrorel.educationcloud.ui.wrongquestion;

import android.content.Context;

import cn.com.velveno.core.base.mvp.BasePresenter;
import cn.com.velveno.core.base.response.BaseResponse;
import cn.com.velveno.core.http.observer.BaseObserver;

public class DetailPresenter extends BasePresenter<DetailModel, DetailView> {

    DetailPresenter(Context context) {
        super(context);
    }

    @Override
    public DetailModel bindModel() {
        return new DetailModel();
    }

    /**
     * On success the message passed to the view is always the empty string, even when isSucceed()
     * is false.
     */
    public void editWrongQuestionName(String id, String name){
        mModel.editWrongQuestionName(id, name, new BaseObserver<BaseResponse>(mContext) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                // The view may be detached by the time the response arrives, so every callback
                // checks it first.
                if(mView != null){
                    mView.showEditWrongQuestionNameState(baseResponse.isSucceed(), "");
                }
            }

            @Override
            protected void onError(int code, String errMsg) {
                super.onError(code, errMsg);
                if(mView != null){
                    mView.showEditWrongQuestionNameState(false, errMsg);
                }
            }
        });
    }

    public void delWrongQuestion(String wrongQuestionId, String studentCode) {
        mModel.delWrongQuestion(wrongQuestionId, studentCode, new BaseObserver<BaseResponse>(mContext) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                if(mView != null){
                    mView.showDelWrongQuestionState(baseResponse.isSucceed());
                }
            }

            @Override
            protected void onError(int code, String errMsg) {
                super.onError(code, errMsg);
                if(mView != null){
                    // Unlike rename, no error text reaches the view here; errMsg is used only by
                    // the base onError.
                    mView.showDelWrongQuestionState(false);
                }
            }
        });
    }
}
