/*
 * Sends face-photo requests for the signed-in student through the school service and hands each
 * response, after the shared scheduler transform, to the caller's observer. Upload and state
 * lookup both read the student code from the account helper and send it empty when no student data
 * is held; delete needs only the photo id.
 */
package com.syrorel.educationcloud.ui.face;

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
        // The student code travels as a separate map of request fields alongside the multipart
        // body, not as a part inside it.
        WeakHashMap<String, String> map = new WeakHashMap<>();
        String studentCode = "";
        if (AccountHelper.getInstance().getStudentData() != null) {
            studentCode = AccountHelper.getInstance().getStudentData().getStudent().getStudentCode();
        }
        map.put("studentCode", studentCode);

        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        // The file at filePath is streamed as the part body, and its last path segment becomes the
        // upload file name: a path ending in "/pics/crop.jpg" is sent as "crop.jpg" under the form
        // field "file".
        RequestBody body = RequestBody.create(
                MediaType.parse("multipart/form-data"), new File(filePath));
        builder.addFormDataPart("file", new File(filePath).getName(), body);

        MultipartBody multipartBody = builder.build();

        ApiCreator.getInstance().getSchoolService().uploadFacePhoto(map, multipartBody)
                .compose(RxScheduler.<BaseResponse<String>>compose())
                .subscribe(observer);
    }

    @Override
    public void getFaceInputState(BaseObserver<BaseResponse<List<FacePhotoBean>>> observer) {
        String studentCode = "";
        if (AccountHelper.getInstance().getStudentData() != null) {
            studentCode = AccountHelper.getInstance().getStudentData().getStudent().getStudentCode();
        }
        // Like the upload, the query is keyed only by student code, so an empty code is sent as it
        // is.
        ApiCreator.getInstance().getSchoolService().getFaceInputState(studentCode)
                .compose(RxScheduler.<BaseResponse<List<FacePhotoBean>>>compose())
                .subscribe(observer);
    }

    @Override
    public void delFacePhoto(String id, BaseObserver<BaseResponse<String>> observer) {
        ApiCreator.getInstance().getSchoolService().delFacePhoto(id)
                .compose(RxScheduler.<BaseResponse<String>>compose())
                .subscribe(observer);
    }
}
