/*
 * Hosts the homework detail screen. It takes the homework item and an optional child code from its
 * intent, loads a HomeworkDetailFragment as the root content, and passes the fragment's requests
 * to HomeworkDetailPresenter: loading detail or tasks, capturing a photo, video or recording,
 * submitting, and opening or sharing files. The presenter answers through the HomeworkDetailView
 * methods here, and most of them hand the result back to the fragment. The fields optionPosition,
 * type, maxNumber and isCamera carry the pending request from the fragment call, through the
 * permission check, to the presenter callback, so each result applies to the most recent request.
 * A loading overlay built inside ll_loading blocks back navigation while it is shown, and a
 * separate ProgressDialogHandler covers submissions.
 */
package com.syrorel.educationcloud.ui.homework;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.velveno.basebusiness.dialog.AppDialog;
import cn.com.velveno.basebusiness.utils.ButCommonUtils;
import cn.com.velveno.core.base.mvp.BaseSupportMvpActivity;
import cn.com.velveno.core.base.popup.BasePopupWindow;
import cn.com.velveno.core.handler.ProgressDialogHandler;
import cn.com.velveno.core.listener.OnProgressCancelListener;
import cn.com.velveno.core.utils.FileUtil;
import cn.com.velveno.core.utils.ScreenUtil;
import cn.com.velveno.core.utils.SystemUtil;
import cn.com.velveno.core.views.TitleLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.event.DelCacheEvent;
import com.syrorel.educationcloud.ui.grow.helper.OssHelper;
import com.syrorel.educationcloud.util.AccountHelper;
import com.syrorel.educationcloud.util.ArrearsHelper;
import com.syrorel.educationcloud.util.CheckUtil;
import com.syrorel.educationcloud.util.PermissionsDialogHelper;
import com.syrorel.educationcloud.util.ShareUtils;
import com.syrorel.educationcloud.util.TitleLayoutUtil;
import com.syrorel.eduction.homework.bean.FinishVOS;
import com.syrorel.eduction.homework.bean.JobInfoBean;
import com.syrorel.eduction.homework.bean.JobListDetailBean;
import com.syrorel.eduction.homework.bean.JobTaskBean;
import com.syrorel.eduction.homework.bean.TaskDetailItemBean;
import com.syrorel.eduction.homework.detail.HomeworkDetailFragment;
import com.syrorel.eduction.homework.detail.HomeworkDetailOptionListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述 作业详情界面
 * ================================================
 */
@Route(path = HomeworkDetailActivity.path)
public class HomeworkDetailActivity extends BaseSupportMvpActivity<HomeworkDetailPresenter> implements HomeworkDetailView, HomeworkDetailOptionListener {

    public static final String path = "/HomeworkDetail/HomeworkDetailActivity";

    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;

    /**
     * This is created in onBindView. Every view callback below dereferences it, so those callbacks
     * are only valid after onBindView has run.
     */
    HomeworkDetailFragment homeworkDetailFragment;
    /**
     * Filled by the ARouter injector from the "item_data" extra. Its id and type identify the
     * homework in every presenter call.
     */
    @Autowired(name = "item_data")
    JobListDetailBean detailBean;
    /**
     * Student code from the "item_code" extra. When it is empty, the signed-in account's student
     * code is used instead.
     */
    @Autowired(name = "item_code")
    String childCode;
    /**
     * True from showDownloadProgressDialog until hideDownloadProgressDialog. While it is true,
     * onBackPressedSupport does nothing.
     */
    private boolean loading = false;

    @BindView(R.id.ll_loading)
    LinearLayout mLlLoading;
    /**
     * Rebuilt on every showDownloadProgressDialog call, so setDownloadProgress always writes to
     * the bar built last.
     */
    ProgressBar mPbLoading;

    /**
     * Task position of the latest fragment request, read later by addPhoto, addVideo, addRecord
     * and submitSuccess. If a newer request arrives before an older callback, the older result
     * lands on the newer position.
     */
    private int optionPosition;
    private BasePopupWindow mPhotoPopupWindow;
    /**
     * Created lazily by showLoadingDialog and set back to null by dismissLoadingDialog.
     */
    private ProgressDialogHandler mProgressDialogHandler = null;

    /**
     * 使用类型 1:图片 2:视频 3:录音
     */
    private int type;
    /**
     * 最多图片张数
     */
    private int maxNumber;
    /**
     * 1:图片权限  2：录音权限  3:相册权限
     */
    private int isCamera = 1;

    @Override
    protected HomeworkDetailPresenter createPresenter() {
        return new HomeworkDetailPresenter(this);
    }

    @Override
    protected void isRestart(@Nullable Bundle savedInstanceState) {
        PermissionsDialogHelper.hasRefuse(savedInstanceState, this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_homework_detail;
    }

    @Override
    public void onBindView() {

        TitleLayout titleLayout = TitleLayoutUtil.loadDefaultTitleLayout(this, mRlTitle, getString(R.string.txt_homework_detail));
        // Every title action, whatever its code, runs the same back handling as the system back
        // key.
        titleLayout.setActionListener(new TitleLayout.onActionListener() {
            @Override
            public void action(int action) {
                onBackPressedSupport();
            }
        });

        // The fragment receives the SIM status result, the option listener and the access token
        // before it is loaded, so these values are fixed for the life of this fragment.
        homeworkDetailFragment = new HomeworkDetailFragment();
        homeworkDetailFragment.setsimStatus(ArrearsHelper.getInstance().toastWithSimStatus(true, false));
        homeworkDetailFragment.setOptionListener(this);
        homeworkDetailFragment.setToken(AccountHelper.getInstance().getAccessToken());
        getSupportDelegate().loadRootFragment(R.id.fl_content, homeworkDetailFragment);
    }

    @Override
    public void lazyLoad() {

        OssHelper.getInstance().init();
    }

    @Override
    public void getHomeworkDetail() {
        // Uses the passed child code when it is not empty, otherwise the account's student code.
        // For example, item_code "S1" sends S1, while an empty or missing extra sends the
        // account's code.
        if (CheckUtil.isNotEmpty(childCode)) {
            mPresenter.getHomeworkDetail(detailBean.getId(), detailBean.getType(), childCode);
        } else {
            mPresenter.getHomeworkDetail(detailBean.getId(), detailBean.getType(), AccountHelper.getInstance().getStudentData().getStudentCode());
        }
    }

    @Override
    public void getHomeworkTask() {
        // Same student code choice as getHomeworkDetail.
        if (CheckUtil.isNotEmpty(childCode)) {
            mPresenter.getHomeworkTask(detailBean.getId(), detailBean.getType(), childCode);
        } else {
            mPresenter.getHomeworkTask(detailBean.getId(), detailBean.getType(), AccountHelper.getInstance().getStudentData().getStudentCode());
        }
    }

    @Override
    public void takerecord(int position) {
        optionPosition = position;
        // Type 3 marks a recording; maxNumber keeps its previous value.
        type = 3;
        checkRecordPermissions();
    }

    @Override
    public void takePhoto(int position) {
        // This overload leaves maxNumber at whatever the last request set, or 0 if none did, and
        // checkAlbumPermissions passes that value to toAlbum.
        this.optionPosition = position;
        this.type = 1;
        showPhotoWindow();
    }

    @Override
    public void takePhoto(int position, int maxNumber) {
        this.optionPosition = position;
        this.type = 1;
        this.maxNumber = maxNumber;
        showPhotoWindow();
    }

    @Override
    public void takeVideo(int position) {
        this.optionPosition = position;
        this.type = 2;
        // Limits album picking for video to a single file.
        this.maxNumber = 1;
        showPhotoWindow();
    }

    @Override
    public void submitData(int position, TaskDetailItemBean item) {
        this.optionPosition = position;
        // clearList runs on the calling thread before the worker starts. The loading dialog is
        // also posted before submitData, which then runs on a new plain thread rather than the
        // main thread.
        mPresenter.clearList();
        showLoadingDialog();
        new Thread() {
            @Override
            public void run() {
                mPresenter.submitData(item, item.getJobTaskBean().getFinishVOS());
            }
        }.start();
    }

    @OnClick(R.id.ll_loading)
    public void onClick(View v) {
    }

    /**
     * The popup is built once and reused. The three click listeners are set again on each call,
     * and each replaces the previous one. Its width is the screen width minus 16dp.
     */
    public void showPhotoWindow() {
        if (mPhotoPopupWindow == null) {
            mPhotoPopupWindow = new BasePopupWindow.Builder(this)
                    .setContentViewId(R.layout.popup_mine_photo_choose)
                    .setBackgroundDim(true)
                    .setWidth(ScreenUtil.getScreenWidth() - ScreenUtil.dip2px(this, 16))
                    .build();
        }

        mPhotoPopupWindow.getView(R.id.tv_take_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPhotoPopupWindow.dismiss();
                checkCameraPermissions();
            }
        });

        mPhotoPopupWindow.getView(R.id.tv_album).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPhotoPopupWindow.dismiss();
                checkAlbumPermissions();
            }
        });

        mPhotoPopupWindow.getView(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPhotoPopupWindow.dismiss();
            }
        });

        // The title view only supplies the window. Gravity.BOTTOM with a y offset of 50dp places
        // the popup 50dp above the bottom edge.
        mPhotoPopupWindow.showAtLocation(mRlTitle, Gravity.BOTTOM, 0, ScreenUtil.dip2px(this, 50));
    }

    /**
     * 检测 选择照片权限
     */
    private void checkAlbumPermissions() {
        // isCamera 3 records that the album path started this permission check.
        isCamera = 3;
        String[] permission = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE};
        PermissionsDialogHelper.checkPermissions(this, permission, new PermissionsDialogHelper.CheckCallBack() {
            @Override
            public void toDoCallback() {
                // Runs once PermissionsDialogHelper reports that the permissions are held. It
                // passes type (1 photo, 2 video) and maxNumber so the album picker applies the
                // limit.
                mPresenter.toAlbum(type, maxNumber);
            }

            @Override
            public void toRequestCallback(String[] permission, int requestCode) {
                // Runtime permission requests exist only from API 23 (M). On older versions the
                // request is skipped, because permissions are granted at install time.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissions(permission, requestCode);
                }
            }
        });
    }

    /**
     * 检测 拍照权限
     */
    private void checkCameraPermissions() {
        isCamera = 1;
        String[] permission = new String[]{Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE};
        PermissionsDialogHelper.checkPermissions(this, permission, new PermissionsDialogHelper.CheckCallBack() {
            @Override
            public void toDoCallback() {
                // Type 1 takes a photo. Any other type, which is 2 when the request came from
                // takeVideo, records video.
                if (type == 1) {
                    mPresenter.toTakePhoto();
                } else {
                    mPresenter.toTakeVideo();
                }
            }

            @Override
            public void toRequestCallback(String[] permission, int requestCode) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissions(permission, requestCode);
                }
            }
        });
    }

    private void checkRecordPermissions() {
        // isCamera 2 tells onRequestPermissionsResult to resume recording once the user grants
        // access.
        isCamera = 2;
        String[] permission = new String[]{Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE};
        PermissionsDialogHelper.checkPermissions(this, permission, new PermissionsDialogHelper.CheckCallBack() {
            @Override
            public void toDoCallback() {
                mPresenter.toTakeRecord();
            }

            @Override
            public void toRequestCallback(String[] permission, int requestCode) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissions(permission, requestCode);
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // After a system permission dialog, the helper's result callback resumes the pending
        // action chosen by isCamera and type. Value 1 repeats the camera branch of
        // checkCameraPermissions and value 2 repeats the recording branch.
        PermissionsDialogHelper.onRequestPermissionsResult(this, requestCode, permissions, grantResults, new PermissionsDialogHelper.ResultCallBack() {
            @Override
            public void resultCallBack() {
                if (isCamera == 1) {
                    if (type == 1) {
                        mPresenter.toTakePhoto();
                    } else {
                        mPresenter.toTakeVideo();
                    }
                } else if (isCamera == 2) {
                    mPresenter.toTakeRecord();
                }
            }
        });
    }

    @Override
    public void showHomeDetail(JobInfoBean data) {
        homeworkDetailFragment.showHomeworkDetail(data);
    }

    @Override
    public void showHomeTask(List<JobTaskBean> data) {
        // childCode is passed through as received, so it may be null when no item_code extra was
        // given.
        homeworkDetailFragment.showHomeworkTask(data, childCode);
    }

    @Override
    public void addPhoto(String path) {
        hideDownloadProgressDialog();
        // The overlay is hidden first, then the file is attached to the task at optionPosition.
        homeworkDetailFragment.addPhoto(optionPosition, path);
    }

    @Override
    public void addVideo(String path) {
        hideDownloadProgressDialog();
        // An empty path is dropped, so the fragment never receives a blank video entry.
        if (CheckUtil.isNotEmpty(path)) {
            homeworkDetailFragment.addVideo(optionPosition, path);
        }
    }

    @Override
    public void addRecord(String path, String recordName) {
        homeworkDetailFragment.addRecord(optionPosition, path, recordName);
    }

    @Override
    public void submitSuccess() {
        // Marks the task at optionPosition as submitted. A retry from showReuploadDialog does not
        // change optionPosition, so it still points at the task from the last submitData.
        homeworkDetailFragment.submitSuccess(optionPosition);
    }

    @Override
    public void showDownloadSuccessDialog(String path) {
        hideDownloadProgressDialog();
        FileUtil.openFileByIntent(this, FileUtil.getFileIntent(path), true);
    }

    @Override
    public void showDownloadSuccessDialogAndShare(String path) {
        hideDownloadProgressDialog();
        // When toastWithSimStatus(true) returns true the share dialog is skipped; only a false
        // result leads to sharing. fileOpen and fileShare use the same check.
        if (!ArrearsHelper.getInstance().toastWithSimStatus(true)) {
            ShareUtils.showConfirmDialog(this, path, "file", false);
        }
    }

    @Override
    public void showRecord(int requestCode) {
        Intent intent = new Intent(this, HomeworkDetailRecordActivity.class);
        // The recording screen receives maxLength 290. The request code comes from the presenter.
        intent.putExtra("maxLength", 290);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void playRecord(File file, AnimationDrawable animationDrawable) {
        homeworkDetailFragment.playRecitation(file, animationDrawable);
    }

    @Override
    public void showReuploadDialog(TaskDetailItemBean item,List<FinishVOS> finishVOS) {
        // The submit spinner is dismissed first, and the retry path shows it again only after the
        // user confirms.
        dismissLoadingDialog();
        // The entries are copied into a new list, so the retry thread submits the entries handed
        // to this dialog even if the caller's list changes later.
        List<FinishVOS> finishVOSList = new ArrayList<>();
        finishVOSList.addAll(finishVOS);

        int bt[] = new int[]{R.id.but_ok, R.id.but_cancel};
        // Sized at 5/6 of the screen width and 1/4 of its height using integer division. For
        // example, a 1080x1920 screen gives 900x480.
        AppDialog reuploadDialog = new AppDialog(this, R.layout.dialog_reupload, bt,
                ScreenUtil.getScreenWidth() * 5 / 6, ScreenUtil.getScreenHeight() * 1 / 4, false);
        reuploadDialog.setOnDialogItemClickListener(new AppDialog.OnCustomDialogItemClickListener() {
            @Override
            public void OnCustomDialogItemClick(AppDialog dialog, View v) {
                if (v.getId() == R.id.but_ok) {// 确定
                    // An OK tap that ButCommonUtils flags as a fast double click for the 1000
                    // argument returns early, so a quick second tap does not start a second submit
                    // thread.
                    if (ButCommonUtils.isFastDoubleClick(1000)) {
                        return;
                    }
                    reuploadDialog.dismiss();
                    showLoadingDialog();
                    new Thread() {
                        @Override
                        public void run() {
                            mPresenter.submitData(item, finishVOSList);

                        }
                    }.start();

                } else if (v.getId() == R.id.but_cancel) {// 取消
                    reuploadDialog.dismiss();
                }
            }
        });
        reuploadDialog.show();
    }

    @Override
    public void fileOpen(String url) {
        if (!ArrearsHelper.getInstance().toastWithSimStatus(true)) {
            FileUtil.openFileByIntent(this, FileUtil.getFileIntent(url), true);
        }
    }

    /**
     * 文件分享
     */
    @Override
    public void fileShare(String name, String imageUrl, String fileUrl, String type) {
        if (!ArrearsHelper.getInstance().toastWithSimStatus(true)) {
            // The cached copy lives at HOMEWORK_CACHE_DIR + name + "." + type. If it exists it is
            // shared at once; otherwise the presenter downloads it with mode 1, while fileOpen
            // uses 0 for the same call.
            File file = new File(FileUtil.HOMEWORK_CACHE_DIR + name + "." + type);
            if (file.exists()) {
                ShareUtils.showConfirmDialog(this, FileUtil.HOMEWORK_CACHE_DIR + name + "." + type, "file", false);
            } else {
                // Shows the overlay with a circular spinner, because showProgress is true. This
                // also blocks back presses until the overlay is hidden.
                showDownloadProgressDialog(true, "加载中..");
                mPresenter.downloadFile(1, name, imageUrl, type);
            }
        }
    }

    @Override
    public void playRecitation(boolean isPlay, String id, String url, AnimationDrawable animationDrawable) {
        mPresenter.playRecitation(isPlay, id, url, animationDrawable);
    }

    @Override
    public void stopRecitation() {
        homeworkDetailFragment.stopRecitation();
    }

    @Override
    public void getQuestionResult(int position, TaskDetailItemBean item) {
        this.optionPosition = position;
        mPresenter.getQuestionResult(item, detailBean.getType());
    }

    /**
     * 文件预览
     */
    @Override
    public void fileOpen(String name, String imageUrl, String fileUrl, String type) {
        if (!ArrearsHelper.getInstance().toastWithSimStatus(true)) {
            // Maps the numeric type codes to extensions and uses any other value as given. For
            // example, type "2" with name "a" looks up HOMEWORK_CACHE_DIR + "a.mp4", while "pdf"
            // stays "pdf".
            if ("1".equals(type)) {
                type = "png";
            } else if ("2".equals(type)) {
                type = "mp4";
            } else if ("3".equals(type)) {
                type = "mp3";
            }
            File file = new File(FileUtil.HOMEWORK_CACHE_DIR + name + "." + type);

            if (file.exists()) {
                FileUtil.openFileByIntent(this, FileUtil.getFileIntent(file.getAbsolutePath()), true);
            } else {
                showDownloadProgressDialog(true, "加载中..");
                // The presenter receives the mapped extension, not the original code.
                mPresenter.downloadFile(0, name, imageUrl, type);
            }
        }
    }

    @Override
    public void onBackPressedSupport() {
        // While the overlay is up, back is ignored and the activity stays open.
        if (!loading) {
            int status = homeworkDetailFragment.getData();
            Intent intent = new Intent();
            intent.putExtra("status", status);
            intent.putExtra("id", detailBean.getId());
            // The intent always carries the status and the homework id. A status of -100 from the
            // fragment finishes with result -1; any other value finishes with 1.
            if (status != -100) {
                setResultFinish(intent, 1);
            } else {
                setResultFinish(intent, -1);
            }
        }
    }

    @Override
    public void hideDownloadProgressDialog() {
        loading = false;
        // Unlike showDownloadProgressDialog, this method touches the view on the calling thread.
        if (mLlLoading != null) {
            mLlLoading.setVisibility(View.GONE);
        }
    }

    @Override
    public void setDownloadProgress(int progress) {
        // The bar's max is set to 100 when it is built, so progress is treated as a percentage.
        mPbLoading.setProgress(progress);
    }

    @Override
    public void showDownloadProgressDialog(boolean showProgress, String text) {
        // Posted to the UI thread so callers on any thread can use it. loading is set before the
        // null check, so back stays blocked even when the overlay view is unbound.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loading = true;
                if (mLlLoading == null) {
                    return;
                }
                mLlLoading.setVisibility(View.VISIBLE);
                // The old bar and label are removed, so each call shows one bar and one label.
                mLlLoading.removeAllViews();
                mLlLoading.setOnClickListener(null);

                // When showProgress is true this builds a circular spinner; when it is false it
                // builds a 150dp horizontal bar that setDownloadProgress fills.
                if (showProgress) {
                    mPbLoading = new ProgressBar(HomeworkDetailActivity.this, null, android.R.attr.progressBarStyle);
                } else {
                    mPbLoading = new ProgressBar(HomeworkDetailActivity.this, null, android.R.attr.progressBarStyleHorizontal);
                    mPbLoading.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtil.dip2px(HomeworkDetailActivity.this, 150), LinearLayout.LayoutParams.WRAP_CONTENT));

                }
                mPbLoading.setProgress(0);
                mPbLoading.setMax(100);
                mLlLoading.addView(mPbLoading);

                TextView textView = new TextView(HomeworkDetailActivity.this);
                textView.setTextSize(18);
                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(Color.WHITE);
                textView.setText(text);
                mLlLoading.addView(textView);
            }
        });
    }

    @Override
    public void dismissLoadingDialog() {
        // Posts message 2 and then drops the handler, so the next showLoadingDialog builds a new
        // one. If no handler is active, nothing happens.
        if (mProgressDialogHandler != null) {
            mProgressDialogHandler.obtainMessage(2).sendToTarget();
            mProgressDialogHandler = null;
        }
    }

    public void showLoadingDialog() {
        // Both branches post message 1, and repeated calls reuse the same handler until
        // dismissLoadingDialog clears it. The cancel listener does nothing.
        if (mProgressDialogHandler == null) {
            mProgressDialogHandler = new ProgressDialogHandler(this, new OnProgressCancelListener() {
                @Override
                public void onCancelProgress() {

                }
            }, false);
            mProgressDialogHandler.obtainMessage(1).sendToTarget();
        } else {
            mProgressDialogHandler.obtainMessage(1).sendToTarget();
        }
    }

    @Override
    protected void onDestroy() {
        // 退出时删除缓存数据
        EventBus.getDefault().postSticky(new DelCacheEvent());
        // Clears the photo and homework cache directories through FileUtil.delTimeFile, with 7 as
        // the age argument for each.
        FileUtil.delTimeFile(FileUtil.PHOTO_SAVE_DIR, 7);
        FileUtil.delTimeFile(FileUtil.HOMEWORK_CACHE_DIR, 7);

        // 重置音频焦点
        SystemUtil.muteAudioFocus(this, true);
        // The popup is dismissed so it does not outlive the activity window, and this happens
        // before super.onDestroy.
        if (mPhotoPopupWindow != null) {
            mPhotoPopupWindow.dismiss();
            mPhotoPopupWindow = null;
        }
        super.onDestroy();
    }

}
