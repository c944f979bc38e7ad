/*
 * Contract for the face photo requests: fetch the user's enrollment state as a list of photos,
 * upload an image file by path, and delete a photo by id. Each request reports its result through
 * a BaseObserver.
 */
package com.syrorel.educationcloud.ui.face;

import cn.com.velveno.core.base.response.BaseResponse;
import cn.com.velveno.core.http.observer.BaseObserver;

import com.syrorel.educationcloud.bean.FacePhotoBean;

import java.util.List;

public interface FaceInputApi {

    /**
     * 获取用户的人脸录入状态
     */
    void getFaceInputState(BaseObserver<BaseResponse<List<FacePhotoBean>>> observer);

    /**
     * 上传人脸照片
     */
    void uploadFacePhoto(String imagePath, BaseObserver<BaseResponse<String>> observer);

    /**
     * 根据Id删除人脸照片
     */
    void delFacePhoto(String facePhotoId, BaseObserver<BaseResponse<String>> observer);
}
