/*
 * Presenter for the picture viewer that creates a GrowPicModel and forwards one picture id to the
 * server delete. On success it shows a prompt and closes the view with RESULT_OK.
 */
package com.syrorel.educationcloud.ui.grow;

import android.app.Activity;
import android.content.Context;

import cn.com.velveno.core.base.mvp.BasePresenter;
import cn.com.velveno.core.http.observer.BaseObserver;

import com.syrorel.educationcloud.http.response.UnionAppResponse;

public class GrowPicPresenter extends BasePresenter<GrowPicModel, GrowPicView> {

    GrowPicPresenter(Context context) {
        super(context);
    }

    @Override
    public GrowPicModel bindModel() {
        return new GrowPicModel();
    }

    /**
     * 删除成长圈照片
     */
    public void delGrowPic(String fileId) {
        mModel.delGrowPic(fileId, new BaseObserver<UnionAppResponse<String>>(mContext) {
            @Override
            public void onSuccess(UnionAppResponse<String> unionAppResponse) {
                // Nothing is shown or closed when the view has detached before the response
                // arrives.
                if (mView != null) {
                    mView.showPromptMessage("删除成功");
                    goBack();
                }
            }
        });
    }

    public void goBack(){
        mView.setResultFinish(Activity.RESULT_OK);
    }

}
