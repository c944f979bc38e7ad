/*
 * Builds and sends the upload request for an edited wrong-question image. The current student's
 * code goes in a parameter map and the file goes as a multipart form part. RxScheduler is applied
 * before the caller's observer subscribes.
 */
package com.syrorel.educationcloud.ui.wrongquestion;

import cn.com.velveno.core.base.mvp.BaseModel;
import cn.com.velveno.core.base.response.BaseResponse;
import cn.com.velveno.core.http.observer.BaseObserver;
import cn.com.velveno.core.http.scheduler.RxScheduler;

import com.syrorel.educationcloud.api.ApiCreator;
import com.syrorel.educationcloud.util.AccountHelper;

import java.io.File;
import java.util.WeakHashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class EditPicModel extends BaseModel implements EditPicApi {
    @Override
    public void updateFile(String id, String picPath, BaseObserver<BaseResponse<String>> callback) {
        WeakHashMap<String, String> params = new WeakHashMap<>();
        params.put("studentCode", AccountHelper.getInstance().getStudentData().getStudent().getStudentCode());
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // The form part is named "file" and carries only the local file name, so PATH plus "x.jpg"
        // is sent as "x.jpg".
        RequestBody imageBody = RequestBody.create(MediaType.parse("multipart/form-data"), new File(picPath));
        builder.addFormDataPart("file", new File(picPath).getName(), imageBody);
        MultipartBody requestbody = builder.build();
        // The wrong question's id is passed separately from the multipart body and the student
        // parameters.
        ApiCreator.getInstance().getSchoolService().updateWrongQuestion(id, params, requestbody)
                .compose(RxScheduler.compose())
                .subscribe(callback);
    }
}
