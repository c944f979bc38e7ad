/*
 * Drives the account page: it builds the option menu, lets the user switch between bound students,
 * refreshes the account from the server while keeping AccountHelper and the school service in
 * step, and runs the avatar flow of camera or album, then crop, then upload. Several steps span
 * two calls and share fields: toTakePhoto fills cameraUri and toCrop fills cropFile before
 * onActivityResult reads them. toOption stores a Postcard and asks the view to check permissions,
 * and toActivity reads that Postcard later. All screen work goes through the MineView held as
 * mView.
 */
package com.syrorel.educationcloud.ui.mine;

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

import com.alibaba.android.arouter.facade.Postcard;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.api.ApiCreator;
import com.syrorel.educationcloud.bean.BindsBean;
import com.syrorel.educationcloud.bean.LoginDataBean;
import com.syrorel.educationcloud.bean.OptionItemBean;
import com.syrorel.educationcloud.bean.StudentBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;
import com.syrorel.educationcloud.ui.main.MainActivity;
import com.syrorel.educationcloud.util.AccountHelper;
import com.syrorel.educationcloud.util.ArrearsHelper;
import com.syrorel.educationcloud.util.ModuleUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MinePresenter extends cn.com.velveno.core.base.mvp.BasePresenter<MineModel, MineView> {
    /**
     * Request codes for the avatar flow; they differ from CHANGE and BIND, so onActivityResult can
     * tell every result apart in one switch.
     */
    private static final int IMAGE_CAMERA = 1;
    private static final int IMAGE_CROP = 2;
    private static final int IMAGE_PICK = 3;
    /**
     * CHANGE is passed when toActivity opens the change-device screen, and an OK result for it
     * reloads the option menu.
     */
    public static final int CHANGE = 31;
    public static final int BIND = 30;
    /**
     * Content Uri of the MediaStore entry made by toTakePhoto; the camera writes the photo there
     * and the IMAGE_CAMERA branch reads it back.
     */
    private Uri cameraUri;
    /**
     * File the crop app is told to write to; each toCrop call sets it, and the IMAGE_CROP branch
     * uploads it and then deletes it.
     */
    private File cropFile;
    /**
     * Default menu, filled by initOptionData and reused on later calls.
     */
    List<OptionItemBean<Integer>> mOptionItemBeans = new ArrayList<>();
    //待跳转的路由
    private Postcard postcard;

    MinePresenter(Context mContext) {
        super(mContext);

    }

    @Override
    public MineModel bindModel() {
        return new MineModel();
    }

    /**
     * Shows the current student's avatar, or passes null when no student is selected.
     */
    public void initStudentData() {
        if (mView == null) return;
        if (AccountHelper.getInstance().getStudentData() != null)
            mView.showStudentAvatar(AccountHelper.getInstance().getStudentData().getStudent());
        else
            mView.showStudentAvatar(null);
    }

    /**
     * 初始化模块
     */
    public void initOptionData() {
        // The nine default entries are added only while the list is empty, so repeated calls do
        // not duplicate them.
        if (mOptionItemBeans.size() == 0) {
            mOptionItemBeans.add(new OptionItemBean<>(R.string.txt_mine_schedule, R.drawable.ic_mine_schedule, 0, "/Schedule/ScheduleActivity"));
            mOptionItemBeans.add(new OptionItemBean<>(R.string.txt_mine_verify, R.drawable.ic_mine_verify, 0, "/IdentityReview/IdentityReviewActivity"));
            mOptionItemBeans.add(new OptionItemBean<>(R.string.txt_mine_family_member, R.drawable.ic_mine_family_member, 0, "/FamilyMember/FamilyMemberActivity"));
            mOptionItemBeans.add(new OptionItemBean<>(R.string.txt_mine_add_device, R.drawable.ic_mine_add_device, 0, "/ScanStudent/ScanStudentActivity"));
            mOptionItemBeans.add(new OptionItemBean<>(R.string.txt_mine_share, R.drawable.ic_mine_share, 0, "/QrCode/QrCodeActivity"));
            mOptionItemBeans.add(new OptionItemBean<>(R.string.txt_mine_face_input, R.drawable.ic_mine_face_input, 0, "/FaceInput/FaceInputActivity"));
            mOptionItemBeans.add(new OptionItemBean<>(R.string.txt_mine_ipass, R.drawable.ic_mine_ipass, 0, "/iPass/iPassActivity"));
            mOptionItemBeans.add(new OptionItemBean<>(R.string.txt_mine_setting, R.drawable.ic_mine_setting, 0, "/Setting/SettingActivity"));
            mOptionItemBeans.add(new OptionItemBean<>(R.string.txt_mine_about_us, R.drawable.ic_mine_user_manual, 0, "/about/AboutUsActivity"));
        }

        if (mView != null) {
            mView.showOption(mOptionItemBeans);
        }
    }

    /**
     * Prefers the menu the server sent for the current student, built by ModuleUtils; with no
     * student or no menu list it falls back to the default list.
     */
    public void updataOptionData() {
        if (AccountHelper.getInstance().getStudentData() != null && AccountHelper.getInstance().getStudentData().getAppMenuList() != null) {
            if (mView != null) {
                mView.showOption(ModuleUtils.showMineFragment(AccountHelper.getInstance().getStudentData().getAppMenuList()));
            }
        } else {
            initOptionData();
        }
    }

    /**
     * Puts the current student first in the bound list before showing the chooser. The loop keeps
     * the last index whose student code matches; with no match index stays 0 and the swap changes
     * nothing. Example: codes [A, B, C] with current C give index 2, and the swap yields [C, B,
     * A].
     */
    public void getBindStudentList() {
        List<BindsBean> bindsData = AccountHelper.getInstance().getBindsData();
        if (bindsData != null && bindsData.size() > 0) {
            int index = 0;
            for (int i = 0; i < bindsData.size(); i++) {
                if (bindsData.get(i).getStudentCode().equals(AccountHelper.getInstance().getStudentData().getStudentCode())) {
                    index = i;
                }
            }
            Collections.swap(bindsData, index, 0);

            mView.showStudentChooseWindow(bindsData);
        } else {
            mView.showPromptMessage(mContext.getString(R.string.txt_add_student_first));
        }
    }

    public void setBindStudent(BindsBean studentBean) {
        // Choosing the student already in use returns early, so the school service and SIM status
        // are not rebuilt.
        if (studentBean.equals(AccountHelper.getInstance().getStudentData())) return;
        AccountHelper.getInstance().setStudentData(studentBean);
        // The school service is rebuilt from the chosen student's school URL, as getUserInfo does
        // when it picks a student.
        ApiCreator.getInstance().buildSchoolService(studentBean.getSchoolUrl());
        ArrearsHelper.getInstance().getSimStatus();
        mView.showStudentAvatar(studentBean.getStudent());
    }

    public void getUserInfo() {
        // On success it stores the audit list, user, TLS data and bound students, picks the
        // current student, then refreshes menus and tabs; success and error both end with
        // onRefreshResult.
        mModel.getUserInfo(new BaseObserver<UnionAppResponse<LoginDataBean>>(mContext, false) {
            @Override
            public void onSuccess(UnionAppResponse<LoginDataBean> response) {
                AccountHelper instance = AccountHelper.getInstance();
                if (response.getData() != null) {
                    instance.setAuditStudentList(response.getData().getAuditStudentList());
                    // The accounts are merged whenever the server list exists, even when no local
                    // list is stored yet.
                    if (response.getData().getBinds() != null) {
                        instance.setUserData(response.getData().getUser());
                        instance.setTls(response.getData().getTls());
                        StudentBean studentBean = null;
                        List<BindsBean> binds = response.getData().getBinds();
                        if (binds != null && binds.size() > 0) {
                            instance.setBindsData(response.getData().getBinds());
                            if (instance.getStudentData() != null) {
                                // Keeps the current student if its code is still in the server
                                // list, else takes the last entry. Example: binds [A, B, C] with
                                // current B stop at index 1; with current X no code matches, so
                                // index 2 sets C.
                                for (int index = 0; index < binds.size(); index++) {
                                    if (binds.get(index).getStudentCode().equals(instance.getStudentData().getStudentCode())) {
                                        instance.setStudentData(binds.get(index));
                                        ApiCreator.getInstance().buildSchoolService(binds.get(index).getSchoolUrl());
                                        studentBean = binds.get(index).getStudent();
                                        break;
                                    } else if (binds.size() - 1 == index) {
                                        instance.setStudentData(binds.get(index));
                                        ApiCreator.getInstance().buildSchoolService(binds.get(index).getSchoolUrl());
                                        studentBean = binds.get(index).getStudent();
                                    }
                                }
                            } else {
                                // With no current student the first bound entry becomes current.
                                instance.setStudentData(binds.get(0));
                                ApiCreator.getInstance().buildSchoolService(binds.get(0).getSchoolUrl());
                                studentBean = binds.get(0).getStudent();
                            }
                            if (mView != null && studentBean != null) {
                                mView.showStudentAvatar(studentBean);
                            }
                        }
                    }
                    // An empty or missing server list clears the local binds and the current
                    // student, but only when local binds existed.
                    if (response.getData().getBinds() == null || response.getData().getBinds().size() == 0) {
                        if (instance.getBindsData() != null) {
                            instance.setBindsData(null);
                            instance.setStudentData(null);
                            instance.setTls(response.getData().getTls());
                            instance.setUserData(response.getData().getUser());
                            mView.showStudentAvatar(null);
                        }
                    }
                    // Menu and tab refresh run only when the response carried data; the cast
                    // requires this presenter to have been built with a MainActivity context.
                    updataOptionData();
                    ((MainActivity) mContext).updataMainTabData();
                }
                //获取是否欠费
                ArrearsHelper.getInstance().getAllSimStatus();
                // The refresh callback runs even when the response has no data, so the view learns
                // that the refresh ended.
                if (mView != null) {
                    mView.onRefreshResult();
                }
            }

            @Override
            protected void onError(int errCode, String msg) {
                // After the base error handling the view is also told that the refresh ended.
                super.onError(errCode, msg);
                if (mView != null) {
                    mView.onRefreshResult();
                }
            }

        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each branch returns early on a result other than RESULT_OK, so a cancelled step leaves
        // the stored state as it is.
        switch (requestCode) {
            case CHANGE: {
                if (resultCode != Activity.RESULT_OK) return;
                updataOptionData();
                break;
            }
            // Reads cameraUri, so toTakePhoto must have run before this result arrives.
            case IMAGE_CAMERA:
                if (resultCode != Activity.RESULT_OK) return;
                // The content Uri from MediaStore is turned into a file path and then into a
                // FileProvider Uri that the crop app can read; on failure the user is told.
                try {
                    //最终生成图片的路径
                    String filepath = FileUtil.getRealFilePath(mContext, cameraUri);
                    toCrop(FileUtil.getUriByPath(FileProviderUtil.FILE_PROVIDER, filepath));
                } catch (Exception e) {
                    e.printStackTrace();
                    mView.showPromptMessage("拍照失败，请重试");
                }
                break;
            case IMAGE_CROP:
                if (resultCode != Activity.RESULT_OK) return;
                // The upload needs both a result intent and the file chosen by toCrop; the
                // response data is the new photo value.
                if (data != null && cropFile != null) {
                    mModel.uploadAvatar(cropFile, new BaseObserver<UnionAppResponse<String>>(mContext) {

                        @Override
                        public void onSuccess(UnionAppResponse<String> response) {
                            List<BindsBean> bindsData = AccountHelper.getInstance().getBindsData();
                            BindsBean studentData = AccountHelper.getInstance().getStudentData();
                            // The new photo is written to the matching bound entry and to the
                            // current student, and both are stored back so AccountHelper holds the
                            // same value in both places.
                            for (BindsBean datum : bindsData) {
                                if (datum.getStudentCode().equals(studentData.getStudentCode())) {
                                    datum.getStudent().setProfilePhoto(response.getData());
                                    studentData.getStudent().setProfilePhoto(response.getData());
                                    AccountHelper.getInstance().setBindsData(bindsData);
                                    AccountHelper.getInstance().setStudentData(studentData);
                                    break;
                                }
                            }
                            // The local crop file is removed only after a successful upload, and
                            // initStudentData then redraws the avatar.
                            FileUtil.deleteFile(cropFile);
                            initStudentData();

                        }

                    });
                }
                break;
            case IMAGE_PICK:
                // Album results are dropped when no view is attached.
                if (mView == null) return;
                if (resultCode != Activity.RESULT_OK) return;
                if (data != null) {
                    toCrop(data.getData());//裁剪图片
                }
                break;
        }
    }

    /**
     * 图片裁剪
     *
     * @param uri
     */
    private void toCrop(Uri uri) {
        // Builds a crop request for the image at uri and chooses the output file; the result comes
        // back under IMAGE_CROP.
        Intent intent = new Intent("com.android.camera.action.CROP");
        //设置剪裁
        intent.putExtra("crop", "true");
        // Equal aspect values give a square crop, and each side of the output is a quarter of the
        // screen width, e.g. a 1080-pixel-wide screen gives 270 by 270.
        intent.putExtra("aspectX", 4);
        intent.putExtra("aspectY", 4);
        //出图片大小
        intent.putExtra("outputX", ScreenUtil.getScreenWidth() / 4);
        intent.putExtra("outputY", ScreenUtil.getScreenWidth() / 4);

        //输出格式
        intent.putExtra("outputFormat", "JPEG");
        intent.putExtra("noFaceDetection", true);

        //是否返回一个图片的bitmap
        intent.putExtra("return-data", false);

        if (android.os.Build.VERSION.SDK_INT >= 24) {
            //这句的目的是允许app访问临时路径
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        intent.setDataAndType(uri, "image/*");
        // From Android R the file goes in the public Pictures directory, before that in the
        // external storage root; the current time in milliseconds prefixes the name, so each crop
        // gets a new file.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            File picFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            String path = picFile.getPath();
            cropFile = new File(path + File.separator + System.currentTimeMillis() + "crop.jpg");
        } else {
            cropFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + System.currentTimeMillis() + "crop.jpg");
        }
        // The crop app writes into cropFile through this file Uri, and with return-data false the
        // image is not put in the result intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cropFile));
        mView.startActivityForResult(intent, IMAGE_CROP);
    }

    //拍照
    public void toTakePhoto() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Create the media entry where the photo should go
        cameraUri = mContext.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        // cameraUri is kept in a field because the IMAGE_CAMERA branch reads the photo through it,
        // not through the result intent.
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        mView.startActivityForResult(cameraIntent, IMAGE_CAMERA);
    }

    //相册
    public void toAlbum() {
        // 激活系统图库
        Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // 开启一个带有返回值的Activity
        mView.startActivityForResult(pickIntent, IMAGE_PICK);
    }

    /**
     * Asks the view to load news only when a student is selected.
     */
    public void getNewsInfo() {
        if (AccountHelper.getInstance().getStudentData() != null && mView != null) {
            mView.getNewsInfo();
        }
    }

    /**
     * With a student selected, add-device, change-device and face-input store their Postcard and
     * ask for scan permission, leaving the launch to toActivity; tag 0 marks add and tag 1 marks
     * change. Other entries open at once. Without a student only settings and about-us open;
     * otherwise the prompt depends on whether any student is awaiting audit.
     */
    public void toOption(OptionItemBean<Integer> optionItemBean) {
        if (AccountHelper.getInstance().getStudentData() != null) {
            Postcard postcard = mView.getPostcard(optionItemBean.actionPath);
            if (optionItemBean.text == R.string.txt_mine_add_device) {
                postcard.setTag(0);
                this.postcard = postcard;
                mView.checkScanCodePermissions();
            } else if (optionItemBean.text == R.string.txt_mine_change_device) {
                postcard.setTag(1);
                this.postcard = postcard;
                mView.checkScanCodePermissions();
            } else if (optionItemBean.text == R.string.txt_mine_face_input) {
                this.postcard = postcard;
                mView.checkScanCodePermissions();
            } else {
                mView.toActivity(optionItemBean.actionPath);
            }
        } else {
            if (optionItemBean.text == R.string.txt_mine_setting || optionItemBean.text == R.string.txt_mine_about_us) {
                mView.toActivity(optionItemBean.actionPath);
            } else if (AccountHelper.getInstance().getAuditStudentList() != null && AccountHelper.getInstance().getAuditStudentList().size() != 0) {
                mView.showPromptMessage(mContext.getString(R.string.txt_wait_first));
            } else {
                mView.showPromptMessage(mContext.getString(R.string.txt_add_student_first));
            }
        }

    }

    /**
     * Launches the Postcard stored by toOption and adds item_from 0 for the scan-device and
     * face-input paths. The change-device path is started with CHANGE, so its result reaches
     * onActivityResult. With nothing stored it opens the scan-student screen with item_from 0. The
     * stored Postcard is not cleared here; setPostcard does that.
     */
    public void toActivity() {
        if (postcard != null) {
            if (postcard.getPath().equals("/ScanDevice/ScanDeviceActivity")) {
                postcard.withInt("item_from", 0);
            } else if (postcard.getPath().equals("/FaceInput/FaceInputActivity")) {
                postcard.withInt("item_from", 0);
            } else if (postcard.getPath().equals("/ChangeDevice/ChangeDeviceActivity")) {
                mView.toActivityWithCallback((Activity) mContext, postcard, CHANGE);
                return;
            }
            mView.toActivity(postcard, false);
        } else {
            Postcard postcard = mView.getPostcard("/ScanStudent/ScanStudentActivity");
            postcard.withInt("item_from", 0);
            mView.toActivity(postcard, false);
        }
    }

    /**
     * Clears the stored Postcard, so the next toActivity falls back to the scan-student screen.
     */
    public void setPostcard() {
        postcard = null;
    }

    /**
     * Same gating as toOption: the photo picker opens only when a student is selected; otherwise
     * the user is told to wait for audit or to add a student first.
     */
    public void initPhotoWindow() {
        if (AccountHelper.getInstance().getStudentData() != null) {
            mView.showPhotoWindow();
        } else {
            if (AccountHelper.getInstance().getAuditStudentList() != null && AccountHelper.getInstance().getAuditStudentList().size() != 0) {
                mView.showPromptMessage(mContext.getString(R.string.txt_wait_first));
            } else {
                mView.showPromptMessage(mContext.getString(R.string.txt_add_student_first));
            }
        }
    }
}
