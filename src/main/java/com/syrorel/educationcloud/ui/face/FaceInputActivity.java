/*
 * Shows the user's face photo enrollment state and drives taking, uploading and deleting photos
 * through FaceInputPresenter. lazyLoad requests the state, and the presenter answers through
 * changeState, which lays out the first and second photo areas and records the id a delete would
 * use. The take, retake and re-enter buttons all pass through checkCameraPermissions, and once
 * permissions are held the presenter takes a photo and returns its file path via
 * setCircleImageView. That path is what the upload button sends, and uploadState then reloads the
 * state, shows the bind dialog or marks the preview as failed. The intent extras isBack and from
 * decide whether back navigation, a Skip action and a return to the main page are offered.
 */
package com.syrorel.educationcloud.ui.face;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import androidx.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.velveno.basebusiness.dialog.StandardDialog;
import cn.com.velveno.basebusiness.utils.ButCommonUtils;
import cn.com.velveno.core.base.mvp.BaseMvpActivity;
import cn.com.velveno.core.imageloader.GlideImageLoader;
import cn.com.velveno.core.views.TitleLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.FacePhotoBean;
import com.syrorel.educationcloud.util.TitleLayoutUtil;
import com.syrorel.educationcloud.view.LabelImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 人脸录入页面
 */
@Route(path = FaceInputActivity.path)
public class FaceInputActivity extends BaseMvpActivity<FaceInputPresenter> implements FaceInputView,
        EasyPermissions.PermissionCallbacks {
    public static final String path = "/FaceInput/FaceInputActivity";
    private StandardDialog dialog;

    /**
     * When 1, the back arrow is hidden (unless from is 0) and a Skip action is added to the title
     * bar.
     */
    @Autowired(name = "item_data")
    int isBack;
    /**
     * 0 makes back navigation go to the main page and always shows the back arrow. 1 makes a
     * successful first upload show the bind dialog instead of reloading.
     */
    @Autowired(name = "item_from")
    int from;

    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.ll_left)
    LinearLayout mLeft;
    @BindView(R.id.tv_face_content)//第一张照片的文字提示
    TextView mContentFirst;
    @BindView(R.id.img_first_face)//第一张照片
    LabelImageView mFirstFace;
    @BindView(R.id.btn_face)//录入人脸照片按钮
    TextView mBtnFace;
    @BindView(R.id.ll_upload)//上传按钮布局
    LinearLayout mLlUpload;
    @BindView(R.id.tv_face_content_second)//第二张照片的文字提示内容
    TextView mContentSecond;
    @BindView(R.id.rl_second)//第二张照片布局
    RelativeLayout mRlSecond;
    @BindView(R.id.img_second_face)//第二张照片
    LabelImageView mSecondFace;
    @BindView(R.id.ll_again)//第二张照片中重新录入按钮和删除按钮的布局
    LinearLayout mLlAgain;
    @BindView(R.id.btn_upload)//上传按钮
    TextView mBtUpload;

    private static final int ACTION_SKIP = 1;
    /**
     * Empty until a photo has been taken; the upload button does nothing while it is empty.
     */
    private String uploadPath = "";
    /**
     * Set by changeState to the id of a deletable photo: a failed single photo, or the second
     * photo. The delete button does nothing while it is empty.
     */
    private String facePhotoId = "";

    @Override
    public int getLayout() {
        return R.layout.activity_face_input;
    }

    @Override
    public void onBindView() {
        // The two checks combine so that from == 0 wins. For example, isBack = 1 and from = 0
        // first hides the arrow, then shows it again.
        if (isBack == 1) {
            mLeft.setVisibility(View.GONE);
        } else {
            mLeft.setVisibility(View.VISIBLE);
        }
        if (from == 0) {
            mLeft.setVisibility(View.VISIBLE);
        }
        TitleLayout mTvTitle = TitleLayoutUtil.loadDefaultTitleLayout(this, mRlTitle, getString(R.string.txt_mine_face_input));
        // The listener is installed only when isBack is 1. Action 0 is handled as a back click, as
        // the inline comment below states.
        if (isBack == 1) {
            mTvTitle.addRightText(getString(R.string.txt_bind_skip), ACTION_SKIP).setActionListener(new TitleLayout.onActionListener() {
                @Override
                public void action(int action) {
                    if (action == ACTION_SKIP) {
                        // The Skip action calls toMain only when ButCommonUtils does not report a
                        // fast double click.
                        if (!ButCommonUtils.isFastDoubleClick()) {
                            toMain();
                        }
                    } else if (action == 0) {
                        if (from == 0) {//from为0时，点击返回跳转到首页
                            toMain();
                        } else {
                            finish();
                        }
                    }
                }
            });
        }
        // Starting layout before any state arrives: no label on the first photo and no second
        // photo area.
        mFirstFace.setLabelVisable(false);
        mRlSecond.setVisibility(View.GONE);
    }

    @Override
    protected FaceInputPresenter createPresenter() {
        return new FaceInputPresenter(this);
    }

    @Override
    public void lazyLoad() {
        mPresenter.getFaceInputState();
    }

    @OnClick({R.id.btn_face, R.id.btn_remake, R.id.btn_upload, R.id.btn_cancel, R.id.btn_inputagain})
    public void onClick(View view) {
        if (view.getId() == R.id.btn_face) {//录入
            // The prompt appears only while the button still shows the empty-state text that
            // changeState sets. It is not shown once that text has become the "update" wording.
            if ("录入人脸照片".equals(mBtnFace.getText())) {
                showPromptMessage("请录入学生的人脸照片。");
            }
            checkCameraPermissions();
        } else if (view.getId() == R.id.btn_remake) {//重拍
            checkCameraPermissions();
        } else if (view.getId() == R.id.btn_upload) {//上传
            // The upload button has an effect only after setCircleImageView has stored a path.
            if (!"".equals(uploadPath)) {
                mPresenter.uploadFacePhoto(uploadPath);
            }
        } else if (view.getId() == R.id.btn_cancel) {//删除
            if (!"".equals(facePhotoId)) {
                mPresenter.delFacePhoto(facePhotoId);
            }
        } else if (view.getId() == R.id.btn_inputagain) {//重新录入
            checkCameraPermissions();
        }
    }

    /**
     * 申请相机和文件读写权限，已有权限时去拍照
     */
    @AfterPermissionGranted(1)
    private void checkCameraPermissions() {
        // @AfterPermissionGranted(1) makes EasyPermissions call this method again once every
        // permission of request 1 is granted, so the photo is taken after the user accepts. With
        // all three permissions already held, it resets the upload button text (setLabel(4) may
        // have changed it to the retry text) and starts the camera.
        String[] perms = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        List<String> permissionList = new ArrayList<String>(Arrays.asList(perms));
        if (EasyPermissions.hasPermissions(this, perms)) {
            mBtUpload.setText("上传");
            mPresenter.toTakePhoto();
        } else {
            StringBuffer sb = new StringBuffer("需要");
            Iterator it = permissionList.iterator();
            String permission;
            // Removes the permissions that are already granted, so only the missing ones are
            // requested and named in the rationale. For example, with camera granted the text
            // grows to "需要文件读,文件写,".
            while (it.hasNext()) {
                permission = (String) it.next();
                if (EasyPermissions.hasPermissions(this, new String[]{permission})) {
                    it.remove();
                } else {
                    switch (permission) {
                        case Manifest.permission.CAMERA:
                            sb.append("相机,");
                            break;
                        case Manifest.permission.READ_EXTERNAL_STORAGE:
                            sb.append("文件读,");
                            break;
                        case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                            sb.append("文件写,");
                            break;
                    }
                }
            }
            // This branch runs only when at least one permission is missing, so at least one comma
            // was appended. Dropping the last character removes the trailing comma, giving
            // "需要文件读,文件写权限" for the example above.
            sb.setLength(sb.length() - 1);
            sb.append("权限");
            String[] strings = new String[permissionList.size()];
            permissionList.toArray(strings);
            // Request code 1 ties the result back to the @AfterPermissionGranted(1) method.
            EasyPermissions.requestPermissions(this, sb.toString(), 1, strings);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which dispatches it to onPermissionsGranted,
        // onPermissionsDenied and the annotated method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        String desc = null;
        // Only the first denied permission picks the rationale text. For any permission other than
        // camera or read storage, desc stays null.
        switch (perms.get(0) != null ? perms.get(0) : null) {
            case Manifest.permission.CAMERA:
                desc = "没有相机权限，此应用程序可能无法正常工作。打开应用设置屏幕以修改应用权限";
                break;
            case Manifest.permission.READ_EXTERNAL_STORAGE:
                desc = "没有读取文件权限，此应用程序可能无法正常工作。打开应用设置屏幕以修改应用权限";
                break;
        }
        // Offers to open the app's settings screen, where the user can grant the denied
        // permission.
        new AppSettingsDialog.Builder(this)
                .setRationale(desc)
                .setTitle("必需权限")
                .build().show();
    }

    /**
     * 拍照后显示待上传的人脸照片
     */
    @Override
    public void setCircleImageView(String uploadPath) {
        // Stores the path of the new photo for the upload button and shows it in the first photo
        // slot, without a label, as the pending photo.
        this.uploadPath = uploadPath;

        Bitmap bitmap = BitmapFactory.decodeFile(uploadPath);
        mLlUpload.setVisibility(View.VISIBLE);
        // If a second photo is on screen, its area and its retake/delete row are hidden so only
        // the new preview remains. Otherwise the enter button is hidden, because the upload row
        // takes its place.
        if (mRlSecond.getVisibility() == View.VISIBLE) {//此处是提交录入时隐藏第二张时使用
            mRlSecond.setVisibility(View.GONE);
            mLlAgain.setVisibility(View.GONE);
        } else {
            mBtnFace.setVisibility(View.GONE);
        }
        mContentFirst.setText("待更新的人脸照片:");
        mFirstFace.setImageBitmap(bitmap);
        mFirstFace.setLabelVisable(false);
    }

    /**
     * 改变页面状态
     */
    @Override
    public void changeState(List<FacePhotoBean> data) {
        // The layout is chosen by the number of photos. With none, a sample image is shown and the
        // button gets the empty-state text that onClick checks for.
        if (data == null || data.size() == 0) {
            mBtnFace.setVisibility(View.VISIBLE);
            mLlUpload.setVisibility(View.GONE);
            mRlSecond.setVisibility(View.GONE);
            mContentFirst.setText("照片示例:");
            mFirstFace.setLabelVisable(false);
            GlideImageLoader.load(this, R.drawable.ic_face_default, mFirstFace);
            mBtnFace.setText("录入人脸照片");
        } else if (data.size() == 1) {
            if (data.get(0).getAuditStatus() == 1) {
                mBtnFace.setVisibility(View.VISIBLE);
                mRlSecond.setVisibility(View.GONE);
            } else if (data.get(0).getAuditStatus() == 2) {
                facePhotoId = data.get(0).getId();
                mBtnFace.setVisibility(View.GONE);
                mRlSecond.setVisibility(View.VISIBLE);
                mLlAgain.setVisibility(View.VISIBLE);
                mSecondFace.setVisibility(View.GONE);
                mContentSecond.setVisibility(View.GONE);
            } else {
                mBtnFace.setVisibility(View.GONE);
                mRlSecond.setVisibility(View.GONE);
            }
            mLlUpload.setVisibility(View.GONE);
            GlideImageLoader.load(this, data.get(0).getFilePath(), mFirstFace);
            mContentFirst.setText("我的人脸照片:");
            mBtnFace.setText("更新人脸照片");
            setLabel(data.get(0).getAuditStatus(), mFirstFace);
        } else {
            mBtnFace.setVisibility(View.GONE);
            mLlUpload.setVisibility(View.GONE);
            mRlSecond.setVisibility(View.VISIBLE);
            mSecondFace.setVisibility(View.VISIBLE);
            mContentSecond.setVisibility(View.VISIBLE);
            mContentFirst.setText("我的人脸照片:");
            facePhotoId = data.get(1).getId();
            GlideImageLoader.load(this, data.get(1).getFilePath(), mSecondFace);
            setLabel(data.get(1).getAuditStatus(), mSecondFace);
            if (data.get(1).getAuditStatus() == 3) {
                mLlAgain.setVisibility(View.GONE);
            } else {
                mLlAgain.setVisibility(View.VISIBLE);
            }
            GlideImageLoader.load(this, data.get(0).getFilePath(), mFirstFace);
            setLabel(data.get(0).getAuditStatus(), mFirstFace);
        }
    }

    /**
     * 加载图片标签的内容、背景色、是否可见
     */
    private void setLabel(int status, LabelImageView imageView) {
        imageView.setLabelVisable(true);
        switch (status) {
            case 1:
                imageView.setTextContent("审核通过");
                imageView.setLabelBackGroundColor(Color.parseColor("#4098f7"));
                break;
            case 2:
                imageView.setTextContent("审核失败");
                imageView.setLabelBackGroundColor(Color.parseColor("#ed706b"));
                break;
            case 3:
                imageView.setTextContent("待审核");
                imageView.setLabelBackGroundColor(Color.parseColor("#8bd2c1"));
                break;
            case 4:
                imageView.setTextContent("上传失败");
                imageView.setLabelBackGroundColor(Color.parseColor("#ed706b"));
                mBtUpload.setText("重传");
                break;
            default:
                break;
        }
    }


    /**
     * 人脸照片上传结果
     */
    @Override
    public void uploadState(boolean isSuccess) {
        // While a second photo area is visible, every result simply reloads the state. Otherwise a
        // success shows the bind dialog when from is 1 and reloads in all other cases. A failure
        // keeps the preview and the upload row and marks the photo with status 4.
        if (mRlSecond.getVisibility() == View.VISIBLE) {
            mPresenter.getFaceInputState();
        } else {
            if (isSuccess) {
                if(from == 1) {
                    mPresenter.showBindDialog();
                } else {
                    mPresenter.getFaceInputState();
                }
            } else {
                mBtnFace.setVisibility(View.GONE);
                mLlUpload.setVisibility(View.VISIBLE);
                setLabel(4, mFirstFace);
            }
        }
    }

    /**
     * 关闭弹窗
     */
    @Override
    public void dialogDismiss() {
        // Nothing to dismiss before buildDialog has created the dialog.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * 建立弹窗
     */
    @Override
    public void buildDialog(String title, String content, String button2, int color, View.OnClickListener button2ClickListener,
                      String button3, int color2, View.OnClickListener button3ClickListener) {
        // The dialog is created once and reused. Each call replaces the title and content, and a
        // null button text skips setting that button.
        if (dialog == null) {
            dialog = new StandardDialog(this);
            dialog.setHeightFloat(0.32f);
        }
        dialog.setTitle(title, R.color.black).setContent(content);
        if (button2 != null) {
            dialog.setConfirmButton(button2, color, button2ClickListener);
        }
        if (button3 != null) {
            dialog.setCancelButton(button3, color2, button3ClickListener);
        }
        dialog.builder().show();
    }

    /**
     * 跳转到首页
     */
    @Override
    public void toMain() {
        // NEW_TASK together with CLEAR_TASK clears the back stack, so the main page becomes its
        // only entry.
        toActivity(getPostcard("/Main/MainActivity").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK), true);
    }

    @Override
    public void onBackPressed() {
        // When the back arrow is hidden, the back key does nothing, because super.onBackPressed is
        // never called. The user then has to leave through Skip or the upload flow.
        if (mLeft.getVisibility() == View.VISIBLE) {
            if (from == 0) {//from为0时，点击返回跳转到首页
                toMain();
            } else {
                finish();
            }
        }
    }
}
