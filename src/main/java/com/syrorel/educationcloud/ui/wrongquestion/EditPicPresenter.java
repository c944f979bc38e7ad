/*
 * Passes the edited picture's upload to EditPicModel and relays either the response data or the
 * error message to EditPicView.
 */
package com.syrorel.educationcloud.ui.wrongquestion;

import android.content.Context;

import cn.com.velveno.core.base.mvp.BasePresenter;
import cn.com.velveno.core.base.response.BaseResponse;
import cn.com.velveno.core.http.observer.BaseObserver;

public class EditPicPresenter extends BasePresenter<EditPicModel, EditPicView> {
    EditPicPresenter(Context context) {
        super(context);
    }

    @Override
    public EditPicModel bindModel() {
        return new EditPicModel();
    }

    public void updateFile(String id, String picPath){
        mModel.updateFile(id, picPath, new BaseObserver<BaseResponse<String>>(mContext, false) {
            @Override
            public void onSuccess(BaseResponse<String> baseResponse) {
                // The data string becomes the "picpath" extra that EditPicActivity forwards.
                mView.success(baseResponse.getData());
            }

            @Override
            protected void onError(int code, String errMsg) {
                mView.fail(errMsg);
            }
        });
    }
}
