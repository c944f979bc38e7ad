/*
 * Sends the face photo calls to the school service, subscribing the given observer to each Rx
 * stream after RxScheduler.compose. Upload and state lookup are keyed by the current student's
 * code from AccountHelper, while delete is keyed only by the photo id.
 */
package com.syrorel.educationcloud.ui.mine.face;

import cn.com.velveno.core.base.mvp.BaseModel;
import cn.com.velveno.core.base.response.BaseResponse;
import cn.com.velveno.core.http.observer.BaseObserver;
import cn.com.velveno.core.http.scheduler.RxScheduler;

import com.syrorel.educationcloud.api.ApiCreator;
import com.syrorel.educationcloud.bean.FacePhotoBean;
import com.syrorel.educationcloud.util.AccountHelper;

import java.io.File;
import java.util.List;
import java.util.WeakHashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class FaceInputModel extends BaseModel implements FaceInputApi {
    @Override
    public void uploadFacePhoto(String filePath, BaseObserver<BaseResponse<String>> observer) {
        // Extra form fields sent alongside the multipart body; the only key is studentCode.
        WeakHashMap<String, String> stringWeakHashMap = new WeakHashMap<>();
        // With no student data loaded the student code is sent empty.
        String studentCode = "";
        if (AccountHelper.getInstance().getStudentData()!=null)
            studentCode = AccountHelper.getInstance().getStudentData().getStudent().getStudentCode();
        stringWeakHashMap.put("studentCode", studentCode);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // The file is streamed from disk as the request body; an empty or missing path only shows
        // up as a failure inside the request.
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), new File(filePath));
        // The part is named "file" and carries the file's own name as its filename.
        builder.addFormDataPart("file", new File(filePath).getName(), body);
        MultipartBody requestBody = builder.build();
        ApiCreator.getInstance().getSchoolService()
                .uploadFacePhoto(stringWeakHashMap, requestBody)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }

    @Override
    public void getFaceInputState(BaseObserver<BaseResponse<List<FacePhotoBean>>> observer) {
        // Uses the same empty-code fallback as the upload when no student data is loaded.
        String studentCode = "";
        if (AccountHelper.getInstance().getStudentData()!=null)
            studentCode = AccountHelper.getInstance().getStudentData().getStudent().getStudentCode();
        ApiCreator.getInstance().getSchoolService()
                .getFaceInputState(studentCode)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }


    @Override
    public void delFacePhoto(String facePhotoId, BaseObserver<BaseResponse<String>> observer) {
        // The id is sent to the service exactly as received from the activity.
        ApiCreator.getInstance().getSchoolService()
                .delFacePhoto(facePhotoId)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }
}
