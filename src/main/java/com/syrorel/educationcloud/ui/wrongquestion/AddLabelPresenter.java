/*
 * Keeps the selected subject id shared by the subject list, grid taps and upload.
 * getAllSubjectList parses the response data with fastjson into BranchBean objects and preselects
 * the first one. Null data passes null to the view and keeps the current selection. uploadFile
 * sends the file, name and current selection; success reports that selection, and failure passes
 * the server message to fail.
 */
package com.syrorel.educationcloud.ui.wrongquestion;

import android.content.Context;

import cn.com.velveno.core.base.mvp.BasePresenter;
import cn.com.velveno.core.base.response.BaseResponse;
import cn.com.velveno.core.http.observer.BaseObserver;

import com.alibaba.fastjson.JSON;
import com.syrorel.libapppublic.bean.BranchBean;

import java.util.List;

public class AddLabelPresenter extends BasePresenter<AddLabelModel, AddLabelView> {
    private String chooseSuject;

    AddLabelPresenter(Context context) {
        super(context);
    }

    @Override
    public AddLabelModel bindModel() {
        return new AddLabelModel();
    }

    public void getAllSubjectList(){
        mModel.getAllSubjectList(new BaseObserver<BaseResponse<Object>>(mContext,false) {

            @Override
            public void onSuccess(BaseResponse<Object> response) {
                if(null != mView){
                    if(response.getData() == null){
                        mView.AllSubjectList(null);
                    }else {
                        // The data's text form is parsed as a JSON array. For example, three
                        // subjects give three beans, and the first becomes the selection, matching
                        // the adapter's initial choosePosition of 0.
                        List<BranchBean> branchBeans = JSON.parseArray(response.getData().toString(), BranchBean.class);
                        // 默认选中第一个科目
                        if (branchBeans != null && !branchBeans.isEmpty()) {
                            chooseSuject = branchBeans.get(0).getDirId();
                        }
                        mView.AllSubjectList(branchBeans);
                    }
                }
            }

            @Override
            protected void onError(int status, String msg) {
                super.onError(status, msg);

            }
        });
    }

    public void uploadFile(String filepath,String wrongQuestionName){
        mModel.submitFile(filepath, chooseSuject, wrongQuestionName,new BaseObserver<BaseResponse<String>>(mContext,false){

            @Override
            public void onSuccess(BaseResponse<String> response) {
                // Reports the selection as it is when the response arrives.
                mView.success(chooseSuject);
            }

            @Override
            protected void onError(int status, String msg) {
                super.onError(status, msg);
                mView.fail(msg);
            }
        });
    }

    public void chooseSubject(String dirId){
        chooseSuject = dirId;
    }

    public String getChooseSubject(){
        return chooseSuject;
    }
}
