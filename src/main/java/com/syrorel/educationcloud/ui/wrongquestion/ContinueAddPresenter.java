/*
 * Connects the add-to-volume screen to ContinueAddModel: each public method starts a request and,
 * on success, calls back into the view if one is attached. getNotAddList unwraps the response's
 * page data to its list for showNotAddList. joinToVolume shows an added-successfully prompt and
 * then calls onSuccess, which closes the screen. Errors go to BaseObserver's own handling
 * unchanged.
 */
package com.syrorel.educationcloud.ui.wrongquestion;

import android.content.Context;

import cn.com.velveno.core.base.mvp.BasePresenter;
import cn.com.velveno.core.base.response.BasePageDataBean;
import cn.com.velveno.core.base.response.BaseResponse;
import cn.com.velveno.core.http.observer.BaseObserver;

import com.syrorel.libapppublic.bean.WrongQuestionListBean;

public class ContinueAddPresenter extends BasePresenter<ContinueAddModel, ContinueAddView> {
    ContinueAddPresenter(Context context) {
        super(context);
    }

    @Override
    public ContinueAddModel bindModel() {
        return new ContinueAddModel();
    }

    public void getNotAddList(String volumeId) {

        mModel.getNotAddList(volumeId, new BaseObserver<BaseResponse<BasePageDataBean<WrongQuestionListBean>>>(mContext,false) {
            @Override
            public void onSuccess(BaseResponse<BasePageDataBean<WrongQuestionListBean>> basePageDataBeanBaseResponse) {
                // Skips the callback when no view is attached by the time the response arrives.
                if(mView!=null){
                    mView.showNotAddList(basePageDataBeanBaseResponse.getData().getList());
                }
            }
            @Override
            protected void onError(int code, String errorMsg) {
                super.onError(code, errorMsg);
            }
        });
    }

    public void joinToVolume(String volumeId, String ids, String subjectId, String exceptIds) {
        mModel.joinToVolume(volumeId, ids, subjectId, exceptIds, new BaseObserver<BaseResponse>(mContext,false) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                if (mView != null) {

                    // The prompt is shown before onSuccess, because onSuccess finishes the
                    // activity.
                    mView.showPromptMessage("添加成功");
                    mView.onSuccess();

                }
            }

            @Override
            protected void onError(int code, String errorMsg) {
                super.onError(code, errorMsg);
            }
        });
    }

}
