/*
 * Validates the name and phone typed on the add/edit screen, then asks the model to create a
 * contact or update an existing one, and also issues deletes. Which of the two save requests is
 * sent depends only on whether a contact bean was passed in. Each request's observer closes the
 * screen with RESULT_OK on success. On error it shows the server message, and it also closes the
 * screen with RESULT_OK when the code equals HTTP_CODE_WAITING_SYNC. mModel, mView and mContext
 * come from BasePresenter.
 */
package com.syrorel.educationcloud.ui.communication;

import android.app.Activity;
import android.content.Context;

import cn.com.velveno.core.base.mvp.BasePresenter;
import cn.com.velveno.core.http.observer.BaseObserver;
import cn.com.velveno.core.utils.RegexUtils;

import com.syrorel.educationcloud.bean.CommunicationBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;
import com.syrorel.educationcloud.util.ConstantUtils;

public class CommunicationAddPresenter extends BasePresenter<CommunicationAddModel, CommunicationAddView> {

    CommunicationAddPresenter(Context context) {
        super(context);
    }

    @Override
    public CommunicationAddModel bindModel() {
        return new CommunicationAddModel();
    }

    /**
     * A null bean means a new contact; otherwise the bean's telId names the record to edit. When
     * checkInput fails, no request is sent and its prompt is already on screen.
     */
    public void saveCommunication(CommunicationBean bean, String telName,String tel,String emergencyContactFlag) {
        if (checkInput(telName,tel)){
            if (bean == null) {
                mModel.saveCommunication( telName, tel,emergencyContactFlag, new BaseObserver<UnionAppResponse<String>>(mContext) {
                    @Override
                    public void onSuccess(UnionAppResponse<String> objectUnionAppResponse) {
                        mView.setResultFinish(Activity.RESULT_OK);
                    }

                    @Override
                    protected void onError(int code, String msg) {
                        mView.showPromptMessage(msg);
                        // The waiting-sync code is handled like a success for closing the screen,
                        // after the message has been shown.
                        if (code == ConstantUtils.HTTP_CODE_WAITING_SYNC){
                            mView.setResultFinish(Activity.RESULT_OK);
                        }
                    }
                });
            } else {
                mModel.editCommunication(bean.getTelId(), telName, tel, emergencyContactFlag,new BaseObserver<UnionAppResponse<String>>(mContext) {
                    @Override
                    public void onSuccess(UnionAppResponse<String> objectUnionAppResponse) {
                        mView.setResultFinish(Activity.RESULT_OK);
                    }

                    @Override
                    protected void onError(int code, String msg) {
                        mView.showPromptMessage(msg);
                        if (code == ConstantUtils.HTTP_CODE_WAITING_SYNC){
                            mView.setResultFinish(Activity.RESULT_OK);
                        }
                    }
                });
            }
        }
    }

    /**
     * Checks run in order and stop at the first failure, so at most one prompt appears. For
     * example, a name of "  " trims to "" and gives the first prompt. telName must not be null
     * because it is trimmed unchecked. The phone is null-checked and trimmed for the empty test,
     * but the format check gets it as typed.
     */
    private boolean checkInput(String telName, String tel) {
        if ("".equals(telName.trim())){
            mView.showPromptMessage("请输入要添加的联系人名字");
            return false;
        }
        if (RegexUtils.isEmoji(telName.trim())) {
            mView.showPromptMessage("您输入的姓名包含非法字符");
            return false;
        }
        if (tel == null || "".equals(tel.trim())){
            mView.showPromptMessage("请输入要添加的联系人电话");
            return false;
        }
        if (!RegexUtils.isMobileNO2(tel)){
            mView.showPromptMessage("电话号码格式不正确");
            return false;
        }
        return true;
    }

    public void deleteCommunication(String id) {
        mModel.deleteCommunication(id, new BaseObserver<UnionAppResponse<String>>(mContext) {
            @Override
            public void onSuccess(UnionAppResponse<String> objectUnionAppResponse) {
                mView.setResultFinish(Activity.RESULT_OK);
            }

            @Override
            protected void onError(int code, String msg) {
                // Unlike the save callbacks, this one sets the result before showing the message.
                // Both happen for the waiting-sync code.
                if (code == ConstantUtils.HTTP_CODE_WAITING_SYNC){
                    mView.setResultFinish(Activity.RESULT_OK);
                }
                mView.showPromptMessage(msg);
            }
        });
    }
}
