package com.syrorel.educationcloud.ui.mine.face;

import cn.com.velveno.core.base.response.BaseResponse;
import cn.com.velveno.core.http.observer.BaseObserver;

import com.syrorel.educationcloud.bean.FacePhotoBean;

import java.util.List;

/**
 * @Description: 人脸录入接口
 */
public interface FaceInputApi {

    /**
     * 人脸上传
     */
    void uploadFacePhoto(String filePath, BaseObserver<BaseResponse<String>> observer);

    /**
     * 人脸录入状态
     */
    void getFaceInputState(BaseObserver<BaseResponse<List<FacePhotoBean>>> observer);

    /**
     * 删除图片
     */
    void delFacePhoto(String facePhotoId, BaseObserver<BaseResponse<String>> observer);
}
