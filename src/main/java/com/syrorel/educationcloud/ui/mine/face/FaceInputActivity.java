/*
 * Shows a student's face photo and its audit state, and lets the user take, upload, retake or
 * delete a photo through FaceInputPresenter. Loading starts in lazyLoad, and the record list
 * arrives in changeState, which picks a layout from the number of records and their audit
 * statuses. Taking a photo first passes the camera and storage permission check. The local file
 * path then comes back in setCircleImageView, the upload button sends it, and uploadState handles
 * the result. The caller's from value decides the title actions and where back and a successful
 * upload lead.
 */
package com.syrorel.educationcloud.ui.mine.face;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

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
import com.syrorel.educationcloud.bean.event.BindStudentEvent;
import com.syrorel.educationcloud.util.PermissionsDialogHelper;
import com.syrorel.educationcloud.util.TitleLayoutUtil;
import com.syrorel.educationcloud.view.LabelImageView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Description: 人脸录入
 */
@Route(path = FaceInputActivity.path)
public class FaceInputActivity extends BaseMvpActivity<FaceInputPresenter> implements FaceInputView {
    public static final String path = "/FaceInput/FaceInputActivity";
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.ll_left)
    LinearLayout mLeft;
    @BindView(R.id.tv_face_content)
    TextView mContentFirst;
    @BindView(R.id.img_first_face)
    LabelImageView mFirstFace;
    @BindView(R.id.btn_face)
    TextView mBtnFace;
    @BindView(R.id.ll_upload)
    LinearLayout mLlUpload;
    @BindView(R.id.tv_face_content_second)
    TextView mContentSecond;
    @BindView(R.id.rl_second)
    RelativeLayout mRlSecond;
    @BindView(R.id.img_second_face)
    LabelImageView mSecondFace;
    @BindView(R.id.ll_again)
    LinearLayout mLlAgain;
    @BindView(R.id.btn_upload)
    TextView mBtUpload;


    /**
     * Action id given to the right-hand skip text and matched in the title listener.
     */
    private static final int ACTION_SKIP = 1;

    /**
     * 上传文件的本地路径
     */
    private String uploadPath = "";

    /**
     * Id of the photo that the cancel button deletes. It stays empty until changeState sees a
     * single failed record or a second record, and while it is empty cancel does nothing.
     */
    private String facePhotoId = "";

    /**
     * Built on first use in buildDialog and reused for every later dialog.
     */
    private StandardDialog dialog;
    /**
     * Caller mode filled by the autowired injector. On back, 0 finishes, 1 returns to the main
     * screen and 2 finishes and posts a refresh event; any other value makes back do nothing. A
     * successful upload with 1 shows the bind dialog.
     */
    @Autowired(name = "item_from")
    int from;


    @Override
    public void onBindView() {
        TitleLayout layout = TitleLayoutUtil.loadDefaultTitleLayout(this, mRlTitle, getString(R.string.txt_mine_face_input))
                .setActionListener(action -> {
                    // Action 0 goes through onBackPressed so the title's back action follows the
                    // same from rules as the system back key.
                    if (action == 0)
                        onBackPressed();
                });
        // Any non-zero from hides the left area and replaces the listener with one that also
        // handles skip. Skip is dropped on a fast double click by isFastDoubleClick and otherwise
        // ends in onBackPressed, just like back.
        if (from != 0) {
            mLeft.setVisibility(View.GONE);
            layout.addRightText(getString(R.string.txt_bind_skip), ACTION_SKIP)
                    .setActionListener(action -> {
                        if (action == ACTION_SKIP) {
                            if (!ButCommonUtils.isFastDoubleClick())
                            onBackPressed();
                        } else if (action == 0)
                            onBackPressed();
                    });
        }
        // Starting state until records arrive: the first image has no label and the second row is
        // hidden.
        mFirstFace.setLabelVisable(false);
        mRlSecond.setVisibility(View.GONE);
    }

    @Override
    protected FaceInputPresenter createPresenter() {
        return new FaceInputPresenter(this);
    }

    @Override
    protected void isRestart(@Nullable Bundle savedInstanceState) {
        PermissionsDialogHelper.hasRefuse(savedInstanceState, this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_face_input;
    }

    @Override
    public void lazyLoad() {
        // Fetches the face photo records; the screen's layout is set once they reach changeState.
        mPresenter.getFaceInputState();
    }

    @OnClick({R.id.btn_face, R.id.btn_remake, R.id.btn_cancel, R.id.btn_upload, R.id.btn_inputagain})
    public void onClick(View view) {
        if (view.getId() == R.id.btn_face) {
            // Only the no-record branch of changeState sets this text, so the prompt appears when
            // no photo exists yet; the permission check runs in either case.
            if ("录入人脸照片".equals(mBtnFace.getText())){
                showPromptMessage("请录入学生的人脸照片。");
            }
            checkCameraPermissions();
        } else if (view.getId() == R.id.btn_remake) {
            checkCameraPermissions();
        } else if (view.getId() == R.id.btn_upload) {
            // An empty uploadPath means no photo has been taken on this screen yet, so the click
            // is ignored.
            if (!"".equals(uploadPath))
                mPresenter.uploadFacePhoto(uploadPath);
        } else if (view.getId() == R.id.btn_cancel) {
            // Without a remembered photo id there is nothing to delete, so the click is ignored.
            if (!"".equals(facePhotoId))
                mPresenter.delFacePhoto(facePhotoId);
        } else if (view.getId() == R.id.btn_inputagain) {
            checkCameraPermissions();
        }
    }

    private void checkCameraPermissions() {
        // Camera and external storage read permissions must both be granted before the photo step
        // runs.
        PermissionsDialogHelper.checkPermissions(this, new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE"}, new PermissionsDialogHelper.CheckCallBack() {
            @Override
            public void toDoCallback() {
                // Resets the button text to upload, undoing the retry text that setLabel(4) may
                // have set.
                mBtUpload.setText("上传");
                mPresenter.toTakePhoto();
            }

            @Override
            public void toRequestCallback(String[] permissions, int requestCode) {
                // Activity.requestPermissions exists only from API 23, so on older versions no
                // request is made here.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M)
                    FaceInputActivity.this.requestPermissions(permissions, requestCode);
            }
        });
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // When the helper's result callback fires, the whole permission check runs again from the
        // start.
        PermissionsDialogHelper.onRequestPermissionsResult(this, requestCode, permissions, grantResults, new PermissionsDialogHelper.ResultCallBack() {
            @Override
            public void resultCallBack() {
                checkCameraPermissions();
            }
        });
    }

    /**
     * 拍照回调
     *
     * @param uploadPath 图片路径
     */
    @Override
    public void setCircleImageView(String uploadPath) {
        // Stored for the upload button; the bitmap is decoded at full size straight from this
        // path.
        this.uploadPath = uploadPath;
        Bitmap bitmap = BitmapFactory.decodeFile(uploadPath);
        mLlUpload.setVisibility(View.VISIBLE);
        // If the second row was showing (a failed or a second record), it and the retake row are
        // hidden; otherwise the enter button is hidden. Either way the new photo takes the first
        // slot above the upload area.
        if (mRlSecond.getVisibility() == View.VISIBLE) {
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
     * 切换状态
     */
    @Override
    public void changeState(List<FacePhotoBean> data) {
        // A null or empty list shows the sample image, the enter button and its enter text, and
        // hides the upload area and second row.
        if (data == null || data.size() == 0) {//没有数据
            mBtnFace.setVisibility(View.VISIBLE);
            mLlUpload.setVisibility(View.GONE);
            mRlSecond.setVisibility(View.GONE);
            mContentFirst.setText("照片示例:");
            mFirstFace.setLabelVisable(false);
            GlideImageLoader.load(this, R.drawable.ic_face_default, mFirstFace);
            mBtnFace.setText("录入人脸照片");
        } else {
            // One record: status 1 keeps the update button, status 2 remembers the record's id for
            // cancel and shows only the retake row, and any other status hides both. The first
            // slot then shows record 0 with its label.
            if (data.size() == 1) {//有一条数据时
                if (data.get(0).getAuditStatus() == 1) {//审核通过
                    mBtnFace.setVisibility(View.VISIBLE);
                    mRlSecond.setVisibility(View.GONE);
                } else if (data.get(0).getAuditStatus() == 2) {//审核失败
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
            } else {//有两条以及以上的数据
                // Two or more records: record 0 stays in the first slot, record 1 fills the second
                // slot and becomes the cancel target, and records past index 1 are not shown.
                // Example: statuses [1, 3] give an approved first label, a pending second label
                // and no retake row.
                mBtnFace.setVisibility(View.GONE);
                mLlUpload.setVisibility(View.GONE);
                mRlSecond.setVisibility(View.VISIBLE);
                mSecondFace.setVisibility(View.VISIBLE);
                mContentSecond.setVisibility(View.VISIBLE);
                mContentFirst.setText("我的人脸照片:");
                facePhotoId = data.get(1).getId();
                GlideImageLoader.load(this, data.get(1).getFilePath(), mSecondFace);
                setLabel(data.get(1).getAuditStatus(), mSecondFace);
                if (data.get(1).getAuditStatus() == 3)//审核中不出现按钮
                    mLlAgain.setVisibility(View.GONE);
                else
                    mLlAgain.setVisibility(View.VISIBLE);
                GlideImageLoader.load(this, data.get(0).getFilePath(), mFirstFace);
                setLabel(data.get(0).getAuditStatus(), mFirstFace);
            }
        }
    }

    /**
     * Makes the label visible and sets its text and colour for statuses 1 to 4. Any other status
     * leaves the label visible with its earlier text and colour. Status 4 also changes the upload
     * button's text to retry.
     */
    private void setLabel(int auditStatus, LabelImageView mImageView) {
        mImageView.setLabelVisable(true);
        switch (auditStatus) {
            case 1:
                mImageView.setTextContent("审核通过");
                mImageView.setLabelBackGroundColor(Color.parseColor("#4098f7"));
                break;
            case 2:
                mImageView.setTextContent("审核失败");
                mImageView.setLabelBackGroundColor(Color.parseColor("#ed706b"));
                break;
            case 3:
                mImageView.setTextContent("待审核");
                mImageView.setLabelBackGroundColor(Color.parseColor("#8bd2c1"));
                break;
            case 4:
                mImageView.setTextContent("上传失败");
                mImageView.setLabelBackGroundColor(Color.parseColor("#ed706b"));
                mBtUpload.setText("重传");
                break;
        }
    }

    /**
     * 人脸上传
     */
    @Override
    public void uploadState(boolean isSuccess) {
        // While the second row is visible, the result is ignored and the records are simply
        // reloaded.
        if (mRlSecond.getVisibility() == View.VISIBLE) {
            mPresenter.getFaceInputState();
        } else {
            if (isSuccess) {
                if (from == 1)
                    mPresenter.showBindDialog();
                else
                    mPresenter.getFaceInputState();
            } else {
                // On failure the photo stays in the upload area with the enter button hidden, and
                // it is labelled upload failed, which also switches the button to retry.
                mBtnFace.setVisibility(View.GONE);
                mLlUpload.setVisibility(View.VISIBLE);
                setLabel(4, mFirstFace);
            }

        }
    }

    @Override
    public void dialogDismiss() {
        if (dialog != null)
            dialog.dismiss();
    }

    @Override
    public void buildDialog(String title, String content, String btnConfirm, int confirmColor, View.OnClickListener listener, String btnCancel, int cancelColor, View.OnClickListener cacelListener) {
        // The dialog is created only once. Later calls set the title and content again, and a null
        // button label skips that button's setup.
        if (dialog == null) {
            dialog = new StandardDialog(this);
            dialog.setHeightFloat(0.32f);
        }
        dialog.setTitle(title, R.color.black).setContent(content);
        if (btnConfirm != null) {
            dialog.setConfirmButton(btnConfirm, confirmColor, listener);
        }
        if (btnCancel != null) {
            dialog.setCancelButton(btnCancel, cancelColor, cacelListener);
        }
        dialog.builder().show();
    }

    @Override
    public void toMain() {
        // NEW_TASK together with CLEAR_TASK starts the main screen in a fresh task and clears the
        // activities of the old one.
        toActivity(getPostcard("/Main/MainActivity").withFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                , true);
    }

    @Override
    public void onBackPressed() {
        // Each from value has its own exit; values other than 0, 1 and 2 make back a no-op.
        if (from == 0) {
            finish();
        } else if (from == 1) {
            toMain();
        } else if (from == 2) {
            finish();
            // A sticky post means a subscriber that registers later still receives the refresh
            // event.
            EventBus.getDefault().postSticky(new BindStudentEvent("RefreshPage"));
        }
    }
}
