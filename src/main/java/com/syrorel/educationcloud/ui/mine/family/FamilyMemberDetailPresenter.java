/*
 * Runs the family member detail actions and the avatar change flow for the detail screen. Title
 * change, unbind and admin transfer each go to the model, and on success the attached view is
 * told. A new avatar starts from the camera (toTakePhoto) or the album (toAlbum), goes through
 * toCrop, and is uploaded when the crop result arrives. Results come back through onActivityResult
 * and are told apart by the three request codes. The fields carry state between calls: cameraUri
 * is set before the camera opens and read on its result, and cropFile is set in toCrop and read on
 * the crop result.
 */
package com.syrorel.educationcloud.ui.mine.family;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import cn.com.velveno.core.base.mvp.BasePresenter;
import cn.com.velveno.core.http.observer.BaseObserver;
import cn.com.velveno.core.provider.FileProviderUtil;
import cn.com.velveno.core.utils.FileUtil;
import cn.com.velveno.core.utils.ScreenUtil;

import com.syrorel.educationcloud.http.response.UnionAppResponse;

import java.io.File;

public class FamilyMemberDetailPresenter extends BasePresenter<FamilyMemberDetailModel, FamilyMemberDetailView> {
    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult, so the three
     * values must stay distinct.
     */
    private final static int IMAGE_CAMERA = 1;
    private final static int IMAGE_CROP = 2;
    private final static int IMAGE_PICK = 3;

    /**
     * 拍照得到的uri
     */
    private Uri cameraUri;
    /**
     * 裁剪结果
     */
    private File cropFile;

    FamilyMemberDetailPresenter(Context context) {
        super(context);
    }

    @Override
    public FamilyMemberDetailModel bindModel() {
        return new FamilyMemberDetailModel();
    }


    /**
     * 变更身份
     *
     * @param title           新的关系 例如奶奶
     * @param parentCode      家长身份id
     * @param adminParentCode 管理员家长id
     */
    public void changeIdentity(String title, String parentCode, String adminParentCode) {
        // Only success is handled here; the null check skips the callback when no view is
        // attached.
        mModel.changeIdentity(title, parentCode, adminParentCode, new BaseObserver<UnionAppResponse<String>>(mContext) {
            @Override
            public void onSuccess(UnionAppResponse<String> response) {
                if (mView != null) {
                    mView.changeIdentitySuccess();
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case IMAGE_CAMERA: {
                // A cancelled capture has nothing to crop, so the method returns before touching
                // cameraUri.
                if (resultCode != Activity.RESULT_OK) {
                    return;
                }
                try {
                    // The MediaStore uri is turned into a file path and then into a FileProvider
                    // uri before cropping. On any exception no crop starts and the user is told.
                    String path = FileUtil.getRealFilePath(mContext, cameraUri);
                    toCrop(FileUtil.getUriByPath(FileProviderUtil.FILE_PROVIDER, path));
                } catch (Exception e) {
                    e.printStackTrace();
                    mView.showPromptMessage("拍照失败，请重试");
                }
                break;
            }
            case IMAGE_CROP: {
                if (resultCode == Activity.RESULT_OK) {
                    // Upload needs both a returned intent and the file that toCrop chose, because
                    // the cropped image is read from cropFile and not from the intent.
                    if (data != null && cropFile != null) {
                        // The parent code is read from the hosting activity's familyMemberBean, so
                        // this presenter's context must be a FamilyMemberDetailActivity, or the
                        // cast throws ClassCastException.
                        String parentCode = ((FamilyMemberDetailActivity) mContext).familyMemberBean.getParentCode();
                        //上传家长头像
                        mModel.uploadParentAvatar(parentCode, cropFile, new BaseObserver<UnionAppResponse<String>>(mContext) {
                            @Override
                            public void onSuccess(UnionAppResponse<String> response) {
                                if (mView != null) {
                                    mView.showParentAvatar(response.getData());
                                }
                                // The local cropped file is deleted only after a successful
                                // upload, after the view has been given the returned avatar value.
                                FileUtil.deleteFile(cropFile);
                            }
                        });
                    }
                }
                break;
            }
            case IMAGE_PICK:
                // For an album result, nothing happens when no view is attached or the pick was
                // cancelled. Otherwise the picked content uri goes straight to cropping, with no
                // path conversion as in the camera case.
                if (mView == null) {
                    return;
                }
                if (resultCode != Activity.RESULT_OK) {
                    return;
                }
                if (data != null) {
                    toCrop(data.getData());
                }
                break;
            default:
                break;
        }
    }

    /**
     * 截图
     *
     * @param uri
     */
    private void toCrop(Uri uri) {
        // Asks for a square crop, with aspect 4:4, and an output side of a quarter of the screen
        // width using integer division; for example, 1080 px gives 270x270.
        Intent intentCrop = new Intent("com.android.camera.action.CROP");
        intentCrop.putExtra("crop", "true");
        // aspectX,aspectY 是裁剪框宽高的比例
        intentCrop.putExtra("aspectX", 4);
        intentCrop.putExtra("aspectY", 4);
        // outputX,outputY 是裁剪后生成图片的宽高
        intentCrop.putExtra("outputX", ScreenUtil.getScreenWidth() / 4);
        intentCrop.putExtra("outputY", ScreenUtil.getScreenWidth() / 4);
        intentCrop.putExtra("outputFormat", "JPEG");
        intentCrop.putExtra("noFaceDetection", true);
        // 不返回图片数据
        intentCrop.putExtra("return-data", false);
        // From API 24 the crop activity is granted read access to the incoming content or
        // FileProvider uri.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intentCrop.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        //内容提供者路径
        intentCrop.setDataAndType(uri, "image/*");

        //Android11兼容： 如果是API30+，完整路径
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // The crop target is named from the current milliseconds plus "crop.jpg". It goes in
            // the public Pictures directory on API 30+ and in the external storage root below
            // that. Each call replaces cropFile, so only the latest target is remembered.
            String filePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath();
            cropFile = new File(filePath + File.separator + System.currentTimeMillis() + "crop.jpg");
        } else {
            //Android11以下使用的完整路径
            cropFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + System.currentTimeMillis() + "crop.jpg");
        }
        // The crop activity writes to the file uri of cropFile, which the IMAGE_CROP branch later
        // uploads.
        intentCrop.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cropFile));
        mView.startActivityForResult(intentCrop, IMAGE_CROP);
    }

    /**
     * 拍照
     */
    public void toTakePhoto() {
        // An empty MediaStore image row is inserted first so the camera writes into it; its uri is
        // kept in cameraUri for the IMAGE_CAMERA branch.
        Intent intentCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        //Android11适配
        cameraUri = mContext.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        mView.startActivityForResult(intentCamera, IMAGE_CAMERA);
    }

    /**
     * 相册选择图片
     */
    public void toAlbum() {
        // Opens the picker over external images; the result is handled in the IMAGE_PICK branch.
        Intent intentPick = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        mView.startActivityForResult(intentPick, IMAGE_PICK);
    }

    /**
     * 解绑
     *
     * @param parentCode 家长身份id
     */
    public void unbind(String parentCode) {
        // On success the view shows the unbind result, if a view is attached.
        mModel.unbind(parentCode, new BaseObserver<UnionAppResponse<String>>(mContext) {
            @Override
            public void onSuccess(UnionAppResponse<String> response) {
                if (mView != null) {
                    mView.showUnbindSuccess();
                }
            }
        });
    }

    /**
     * 管理员转让
     *
     * @param nowAdminCode 当前管理员id
     * @param newAdminCode 新的管理员id
     */
    public void changeAdmin(String nowAdminCode, String newAdminCode) {
        // Same pattern as changeIdentity; on success the view's transferAdminSuccess runs.
        mModel.changeAdmin(nowAdminCode, newAdminCode, new BaseObserver<UnionAppResponse<String>>(mContext) {
            @Override
            public void onSuccess(UnionAppResponse<String> response) {
                if (mView != null) {
                    mView.transferAdminSuccess();
                }
            }
        });
    }

}
