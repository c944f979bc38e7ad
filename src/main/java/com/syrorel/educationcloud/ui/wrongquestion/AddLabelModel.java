/*
 * Builds the school-service requests for this screen. Both requests send the current account's
 * studentCode. Each result is composed with RxScheduler and delivered to the observer passed in,
 * so the presenter sees the outcome only through its callbacks.
 */
package com.syrorel.educationcloud.ui.wrongquestion;

import cn.com.velveno.core.base.mvp.BaseModel;
import cn.com.velveno.core.base.response.BaseResponse;
import cn.com.velveno.core.http.observer.BaseObserver;
import cn.com.velveno.core.http.scheduler.RxScheduler;

import com.syrorel.educationcloud.api.ApiCreator;
import com.syrorel.educationcloud.util.AccountHelper;

import io.reactivex.Observer;

import java.io.File;
import java.util.WeakHashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AddLabelModel extends BaseModel implements AddLabelApi {
    @Override
    public void getAllSubjectList(Observer<BaseResponse<Object>> observer){
        WeakHashMap<String, String> params = new WeakHashMap<>();
        params.put("studentCode", AccountHelper.getInstance().getStudentData().getStudent().getStudentCode());
        ApiCreator.getInstance().getSchoolService().getAllSubjectList(params).compose(RxScheduler.compose()).subscribe(observer);
    }
    @Override
    public void submitFile(String filePath, String subjectId, String wrongQuestionName, BaseObserver<BaseResponse<String>> baseObserver){
        // The name, subject id and student code go as a parameter map beside the multipart body.
        WeakHashMap<String, String> params = new WeakHashMap<>();
        params.put("wrongQuestionName", wrongQuestionName);
        params.put("subjectId", subjectId);
        params.put("studentCode", AccountHelper.getInstance().getStudentData().getStudent().getStudentCode());
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // The file is read from filePath and sent as the form part "file" under its own file name.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), new File(filePath));
        builder.addFormDataPart("file", new File(filePath).getName(), requestBody);
        MultipartBody multipartBody = builder.build();
        ApiCreator.getInstance().getSchoolService().uploadWrongQuestion(params, multipartBody).compose(RxScheduler.compose()).subscribe(baseObserver);
    }
}
