/*
 * Drives face capture and upload. toTakePhoto launches the camera into a new media-store entry,
 * the camera result goes to the system crop screen, and the crop result hands the cropped file's
 * path to the view. uploadFacePhoto sends a given path and deletes cropFile once the server
 * accepts it. cameraUri, cropPath and cropFile carry state between these steps, so results must
 * come back to this same presenter in order. A delete triggers a fresh state fetch.
 */
package com.syrorel.educationcloud.ui.mine.face;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import cn.com.velveno.core.base.mvp.BasePresenter;
import cn.com.velveno.core.base.response.BaseResponse;
import cn.com.velveno.core.http.observer.BaseObserver;
import cn.com.velveno.core.provider.FileProviderUtil;
import cn.com.velveno.core.utils.DateUtil;
import cn.com.velveno.core.utils.FileUtil;

import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.FacePhotoBean;

import java.io.File;
import java.util.List;

public class FaceInputPresenter extends BasePresenter<FaceInputModel, FaceInputView> {

    FaceInputPresenter(Context content) {
        super(content);
    }

    /**
     * Request codes for the camera and crop screens, matched against requestCode in
     * onActivityResult.
     */
    private static final int IMAGE_CAMERA = 1;
    private static final int IMAGE_CROP = 2;
    private Uri cameraUri;
    private String cropPath;
    private File cropFile;

    @Override
    public FaceInputModel bindModel() {
        return new FaceInputModel();
    }

    public void toTakePhoto() {
        //跳转相机
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 创建Uri用于保存拍摄的照片
        ContentValues values = new ContentValues();
        // An empty row is inserted so the camera has a content URI to write the photo into; that
        // URI is kept for the camera result.
        cameraUri = mContext.getContentResolver().insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        mView.startActivityForResult(cameraIntent, IMAGE_CAMERA);
    }

    private void toCrop(Uri imgUri) {
        //跳转裁剪
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.putExtra("crop", "true");
        // Asks for a 3:4 crop scaled to 300 by 400 pixels, written as JPEG to the output URI
        // instead of being returned as a bitmap in the result.
        intent.putExtra("aspectX", 3);
        intent.putExtra("aspectY", 4);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 400);
        intent.putExtra("outputFormat", "JPEG");
        intent.putExtra("noFaceDetection", true);
        intent.putExtra("return-data", false);// not with bitmap
        // From API 24 on, this flag gives the crop app read access to imgUri.
        if (Build.VERSION.SDK_INT >= 24) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        intent.setDataAndType(imgUri, "image/*");
        // 指定裁剪后照片的输出路径
        cropPath = Environment.getExternalStorageDirectory().getAbsolutePath()
                + File.separator + DateUtil.getCurrTime("yyyyMMdd_HHmmss") + "crop.jpg";
        cropFile = new File(cropPath);
        Uri cropUri = Uri.fromFile(cropFile);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cropUri);
        mView.startActivityForResult(intent, IMAGE_CROP);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case IMAGE_CAMERA: //相机返回
                if (resultCode != Activity.RESULT_OK){ //RESULT_OK = -1
                    return;
                }
                // The camera's content URI is resolved to a file path and exposed again through
                // the file provider before cropping.
                String selectedPath = FileUtil.getRealFilePath(mContext, cameraUri);
                toCrop(FileUtil.getUriByPath(FileProviderUtil.FILE_PROVIDER, selectedPath));
                break;

            case IMAGE_CROP: //裁剪返回
                // A crop result is ignored when the view is gone, the user cancelled, or no result
                // intent came back; otherwise the view receives the cropPath set in toCrop.
                if (mView == null) {
                    return;
                }
                if (resultCode != Activity.RESULT_OK) {
                    return;
                }
                if (data == null) {
                    return;
                }
                mView.setCircleImageView(cropPath);
                break;
        }
    }

    public void getFaceInputState() {
        mModel.getFaceInputState(new BaseObserver<BaseResponse<List<FacePhotoBean>>>(mContext, false) {
            @Override
            public void onSuccess(BaseResponse<List<FacePhotoBean>> responseInfo) {
                if (mView != null) {
                    mView.changeState(responseInfo.getData());
                }
            }
        });
    }

    public void uploadFacePhoto(String filePath) {
        mModel.uploadFacePhoto(filePath, new BaseObserver<BaseResponse<String>>(mContext) {
            @Override
            public void onSuccess(BaseResponse<String> responseInfo) {
                if (mView != null) {
                    mView.uploadState(true);
                    // The cropped file is removed only after a successful upload; on error it
                    // stays, and the view is told the upload failed.
                    FileUtil.deleteFile(cropFile);
                }
            }

            @Override
            protected void onError(int errorId, String errorMessage) {
                super.onError(errorId, errorMessage);
                if (mView != null) {
                    mView.uploadState(false);
                }
            }
        });
    }

    public void delFacePhoto(String id) {
        mModel.delFacePhoto(id, new BaseObserver<BaseResponse<String>>(mContext) {
            @Override
            public void onSuccess(BaseResponse<String> responseInfo) {
                // Nothing is changed locally after a delete; the state is fetched again and passed
                // to changeState.
                getFaceInputState();
            }
        });
    }

    public void showBindDialog() {
        // A single-button dialog: pressing the button dismisses it and then calls toMain.
        mView.buildDialog(null, "上传成功,请前往\"个人中心-人脸录入\"查看照片审核进度。", "好的",
                R.color.colorPrimary, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mView.dialogDismiss();
                        mView.toMain();
                    }
                }, null, -1, null);
    }
}
