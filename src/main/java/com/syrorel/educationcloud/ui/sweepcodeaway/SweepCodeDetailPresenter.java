/*
 * Sits between SweepCodeDetailView and SweepCodeDetailModel. Each public action gives the model a
 * BaseObserver whose success handler updates the view. mEdited remembers whether any rename has
 * succeeded during this presenter's life. goBack ends the screen with RESULT_OK, and it runs after
 * a successful delete or when the view leaves after a rename.
 */
package com.syrorel.educationcloud.ui.sweepcodeaway;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cn.com.velveno.core.base.mvp.BasePresenter;
import cn.com.velveno.core.http.observer.BaseObserver;

import com.syrorel.educationcloud.bean.BlackboardListBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;

public  class SweepCodeDetailPresenter extends BasePresenter<SweepCodeDetailModel, SweepCodeDetailView> {
    /**
     * Becomes true after the first successful rename and is never reset.
     */
    private boolean mEdited;
    SweepCodeDetailPresenter(Context context) {
        super(context);
    }

    @Override
    public SweepCodeDetailModel bindModel() {
        return new SweepCodeDetailModel();
    }

    public void delBlackboard(String blackboardId){
        // A successful delete shows a prompt and closes the screen with RESULT_OK.
        mModel.delBlackboardList( blackboardId,new BaseObserver<UnionAppResponse<String>>(mContext) {
            @Override
            public void onSuccess(UnionAppResponse<String> unionAppResponse) {
                mView.showPromptMessage("删除成功");
                goBack();

            }
        });
    }
    public void editBlackboardLabel(String blackboardId,String labelName){
        mModel.editBlackboardLabel( blackboardId,labelName,new BaseObserver<UnionAppResponse<BlackboardListBean>>(mContext) {
            @Override
            public void onSuccess(UnionAppResponse<BlackboardListBean> unionAppResponse) {
                mView.showPromptMessage("修改成功");
                mEdited = true;
                mView.setIsEdit(true);

            }

            @Override
            protected void onError(int code, String message) {
                // Base error handling runs first. The flag then stays set if an earlier
                // rename succeeded.
                super.onError(code, message);
                mView.setIsEdit(mEdited);
            }
        });
    }
    public void getBlackboardLabel(String blackboardId){
        mModel.getBlackboardLabel( blackboardId,new BaseObserver<UnionAppResponse<BlackboardListBean>>(mContext,false) {
            @Override
            public void onSuccess(UnionAppResponse<BlackboardListBean> unionAppResponse) {
                // Passes the label name from the response data to the view, which opens the rename
                // dialog.
                mView.setLabelName(unionAppResponse.getData().getLableName());

            }


        });
    }
    public void goBack(){
        // The intent carries no extras; only the result code tells the caller something changed.
        Intent intent = new Intent();
        mView.setResultFinish(intent, Activity.RESULT_OK);
    }
}
