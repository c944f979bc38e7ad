/*
 * Hosts the homework question screen. The routed action type picks an online-answer fragment or a
 * plain or layered result fragment, and fragment callbacks are forwarded to QuestionWebPresenter,
 * which answers through QuestionWebView. Attachments share one path: uploadBtn stores the media
 * kind in uploadType, then a popup or permission check follows, and isCamera records which check
 * ran so a later grant resumes the right capture. Cached files are opened or played directly;
 * missing ones are downloaded behind a loading dialog whose handler exists only while shown.
 */
package com.syrorel.educationcloud.ui.homework;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import cn.com.velveno.basebusiness.dialog.AppDialog;
import cn.com.velveno.basebusiness.utils.ButCommonUtils;
import cn.com.velveno.core.base.mvp.BaseSupportMvpActivity;
import cn.com.velveno.core.base.popup.BasePopupWindow;
import cn.com.velveno.core.handler.ProgressDialogHandler;
import cn.com.velveno.core.listener.OnProgressCancelListener;
import cn.com.velveno.core.utils.FileUtil;
import cn.com.velveno.core.utils.ScreenUtil;
import cn.com.velveno.core.utils.ToastUtil;
import cn.com.velveno.core.views.TitleLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.util.CheckUtil;
import com.syrorel.educationcloud.util.PermissionsDialogHelper;
import com.syrorel.educationcloud.util.TitleLayoutUtil;
import com.syrorel.eduction.homework.bean.QuestionDetailBean;
import com.syrorel.eduction.homework.bean.WebTopicDataBean;
import com.syrorel.eduction.homework.question.AnswerOnlineFragment;
import com.syrorel.eduction.homework.question.AnswerOnlineOptionListener;
import com.syrorel.eduction.homework.question.AnswerResultFragment;
import com.syrorel.eduction.homework.question.LayeredResultFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@Route(path = QuestionWebActivity.path)
public class QuestionWebActivity extends BaseSupportMvpActivity<QuestionWebPresenter> implements QuestionWebView, AnswerOnlineOptionListener {
    public static final String path = "/QuestionWeb/QuestionWebActivity";
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    /**
     * Only the fragment matching actionType and type is created and the others stay null, which is
     * why showTopic and playRecord test for null.
     */
    private AnswerOnlineFragment answerOnlineFragment;
    private AnswerResultFragment answerResultFragment;
    private LayeredResultFragment layeredResultFragment;
    /**
     * Submit prompt, built on the first showSubmitDialog and reused afterwards.
     */
    private AppDialog cd;
    private String title;
    private BasePopupWindow mPhotoPopupWindow;
    @Autowired(name = "item_data")
    public ArrayList<QuestionDetailBean> questionTaskBeans;
    @Autowired(name = "item_code")
    public String taskId;
    /**
     * Compared with "5" to choose the layered result fragment, and passed to the presenter as the
     * topic type.
     */
    @Autowired(name = "item_position")
    public String type;
    /**
     * "1" loads the online-answer fragment and "2" to "4" a result fragment; it is also handed to
     * the presenter in lazyLoad.
     */
    @Autowired(name = "action_type")
    public String actionType;
    /**
     * When non-empty, its text is toasted instead of submitting, and back finishes without the
     * save prompt.
     */
    @Autowired(name = "item_from")
    public String simStatus;
    /**
     * Null whenever no loading dialog is active: showLoadingDialog creates it and
     * dismissLoadingDialog clears it.
     */
    private ProgressDialogHandler mProgressDialogHandler = null;
    /**
     * Which permission check ran last (1 camera, 2 recording, 3 album); onRequestPermissionsResult
     * reads it to resume the matching capture.
     */
    private int isCamera = 1;
    /**
     * Media kind set by uploadBtn (1 image, 2 video, 3 audio); it stays 0 until a button is
     * pressed.
     */
    private int uploadType = 0;
    /**
     * Set only on the image path and passed to the album picker.
     */
    private int maxNumber;//图片数量

    @Override
    public int getLayout() {
        return R.layout.activity_question_web;
    }

    @Override
    public void onBindView() {
        // Each case sets the title and loads one fragment as the root of fl_content; an unmatched
        // value leaves the title null and loads nothing.
        switch (actionType) {
            case "1":
                title = getString(R.string.txt_answer_online);
                answerOnlineFragment = new AnswerOnlineFragment();
                answerOnlineFragment.setListener(this);
                getSupportDelegate().loadRootFragment(R.id.fl_content, answerOnlineFragment);
                break;
            case "2":
            case "3":
            case "4":
                title = getString(R.string.txt_homework_answer_detail);
                // Type "5" picks the layered result fragment, which, unlike the plain result
                // fragment, gets this activity as its listener.
                if ("5".equals(type)) {
                    layeredResultFragment = new LayeredResultFragment();
                    layeredResultFragment.setListener(this);
                    getSupportDelegate().loadRootFragment(R.id.fl_content, layeredResultFragment);
                } else {
                    answerResultFragment = new AnswerResultFragment();
                    getSupportDelegate().loadRootFragment(R.id.fl_content, answerResultFragment);
                }
                break;
            default:
                break;
        }

        // Title action 0 goes through onBackPressedSupport, so it follows the same save-prompt
        // rules as the back key.
        TitleLayoutUtil.loadDefaultTitleLayout(this, mRlTitle, title).setActionListener(new TitleLayout.onActionListener() {
            @Override
            public void action(int actionId) {
                if (actionId == 0) {
                    onBackPressedSupport();
                }
            }
        });
    }

    @Override
    protected QuestionWebPresenter createPresenter() {
        return new QuestionWebPresenter(this);
    }

    @Override
    protected void isRestart(@Nullable Bundle savedInstanceState) {
        PermissionsDialogHelper.hasRefuse(savedInstanceState, this);
    }

    @Override
    public void lazyLoad() {
        // The action type is set before initTopicData, so it is in place when topics are built
        // from taskId, type and the routed question list.
        mPresenter.setActionType(actionType);
        mPresenter.initTopicData(taskId, type, questionTaskBeans);
    }

    @Override
    public void nextTopic() {
        mPresenter.nextTopic(simStatus);
    }

    @Override
    public void nextTopic(int position) {
    }

    @Override
    public void previousTopic() {
        mPresenter.previousTopic();
    }

    @Override
    public void uploadBtn(String vdbtn) {
        // "adbtn" goes straight to the recording permission check, "vdbtn" opens the camera/album
        // popup in video mode, and any other value does nothing.
        if ("adbtn".equals(vdbtn)) {//录制音频
            uploadType = 3;
            checkRecordPermissions();
        } else if ("vdbtn".equals(vdbtn)) {//录制视频
            uploadType = 2;
            showPhotoWindow();
        }
    }

    @Override
    public void uploadBtn(String imgbtn, int maxNumber) {//上传图片
        uploadType = 1;
        this.maxNumber = maxNumber;
        showPhotoWindow();

    }

    /**
     * The cache name is filePath plus an extension mapped from type: "1" png, "2" mp4, "3" mp3,
     * and any other type is used as the extension itself. For example, filePath "a12" with type
     * "2" checks HOMEWORK_CACHE_DIR + "a12.mp4". A cached audio file is played and any other
     * cached file is opened by intent. A missing file is downloaded behind the loading dialog;
     * audio goes to downloadRecord without the extension.
     */
    @Override
    public void openFile(String filePath, String filePth, String type) {
        File file;
        String ty = type;
        if ("1".equals(type)) {
            ty = "png";
        } else if ("2".equals(type)) {
            ty = "mp4";
        } else if ("3".equals(type)) {//音频
            ty = "mp3";
        }
        file = new File(FileUtil.HOMEWORK_CACHE_DIR + filePath + "." + ty);

        if (file.exists()) {
            if ("3".equals(type)) {//音频

                // Audio only plays when the layered result fragment exists, since playRecord
                // forwards only to it.
                playRecord(file);
            } else {
                FileUtil.openFileByIntent(this, FileUtil.getFileIntent(file.getAbsolutePath()), true);
            }
        } else {
            // The dialog stays up until a presenter callback, such as showDownloadSuccessDialog,
            // dismisses it.
            showLoadingDialog();
            if ("3".equals(type)) {
                mPresenter.downloadRecord(filePath, filePth);

            } else {
                mPresenter.downloadFile(filePath, filePth, ty);
            }
        }
    }

    @Override
    public void getLastCurrentAnswer() {
        // Listener callback from the online-answer fragment; it opens the save-or-discard prompt
        // that ends the activity.
        showBackDialog();
    }

    public void showPhotoWindow() {
        // The popup is built once and reused, while its click handlers are rebound on every show.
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
        // The title bar only supplies the window; the popup appears at the screen bottom, lifted
        // 50dp.
        mPhotoPopupWindow.showAtLocation(mRlTitle, Gravity.BOTTOM, 0, ScreenUtil.dip2px(this, 50));
    }

    private void checkAlbumPermissions() {
        isCamera = 3;
        PermissionsDialogHelper.checkPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                new PermissionsDialogHelper.CheckCallBack() {
                    @Override
                    public void toDoCallback() {
                        mPresenter.toAlbum(uploadType, maxNumber);
                    }

                    @Override
                    public void toRequestCallback(String[] permissions, int requestCode) {
                        // Activity.requestPermissions exists from API 23, hence the guard; the
                        // outcome arrives in onRequestPermissionsResult.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            requestPermissions(permissions, requestCode);
                        }
                    }
                });
    }

    private void checkCameraPermissions() {
        isCamera = 1;
        PermissionsDialogHelper.checkPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE},
                new PermissionsDialogHelper.CheckCallBack() {
                    @Override
                    public void toDoCallback() {
                        // uploadType 1 takes a photo; 2 or any other value records a video.
                        if (uploadType == 1) {
                            mPresenter.toTakePhoto();
                        } else {
                            mPresenter.toTakeVideo();
                        }
                    }

                    @Override
                    public void toRequestCallback(String[] permissions, int requestCode) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            requestPermissions(permissions, requestCode);
                        }
                    }
                });
    }

    private void checkRecordPermissions() {//录音
        isCamera = 2;
        PermissionsDialogHelper.checkPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE},
                new PermissionsDialogHelper.CheckCallBack() {
                    @Override
                    public void toDoCallback() {
                        mPresenter.toTakeRecord();

                    }

                    @Override
                    public void toRequestCallback(String[] permissions, int requestCode) {

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            requestPermissions(permissions, requestCode);
                        }
                    }
                });
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        PermissionsDialogHelper.onRequestPermissionsResult(this, requestCode, permissions, grantResults, new PermissionsDialogHelper.ResultCallBack() {
            @Override
            public void resultCallBack() {
                if (isCamera == 1) {
                    if (uploadType == 1) {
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
    public void restartTime(int position) {
        answerOnlineFragment.restart(position);
    }

    @Override
    public void showTopic(WebTopicDataBean data) {
        // Single topics only go to the online-answer fragment, which is absent in the result
        // modes.
        if (answerOnlineFragment != null) {
            answerOnlineFragment.showTopic(data);
        }
    }

    @Override
    public void showTopic(List<WebTopicDataBean> list) {
        // Topic lists go to the result fragment chosen by the same type test onBindView used to
        // create it.
        if ("5".equals(type)) {
            if (layeredResultFragment != null) {//分层
                layeredResultFragment.showTopic(list);
            }
        } else {
            if (answerResultFragment != null) {
                answerResultFragment.showTopic(list);
            }
        }
    }

    @Override
    public void showSubmitDialog(String num, WebTopicDataBean webTopicDataBean, int index) {
        int[] listenedOnItems = {R.id.but_ok, R.id.but_cancel};//点击事件ID
        if (cd == null) {
            cd = new AppDialog(this, R.layout.dialog_submit, listenedOnItems,
                    ScreenUtil.getScreenWidth() * 5 / 6, ScreenUtil.getScreenHeight() * 1 / 4,
                    false);
        }
        // The listener is replaced on every call, so the captured index and topic belong to this
        // call even though the dialog is reused.
        cd.setOnDialogItemClickListener(new AppDialog.OnCustomDialogItemClickListener() {
            @Override
            public void OnCustomDialogItemClick(AppDialog dialog, View view) {

                if (view.getId() == R.id.but_ok) {
                    // A second tap within 1000 ms submits nothing and keeps the dialog showing.
                    if (!ButCommonUtils.isFastDoubleClick(1000)) {
                        cd.dismiss();
                        // An empty simStatus allows uploadFile; otherwise its text is toasted and
                        // nothing is sent.
                        if (CheckUtil.isEmpty(simStatus)) {
                            mPresenter.uploadFile();
                        } else {
                            ToastUtil.show(simStatus, 1, 0, Gravity.BOTTOM);
                        }

                    } else {
                        cd.show();
                    }
                } else if (view.getId() == R.id.but_cancel) {
                    //未作答
                    mPresenter.setTopicIndex(index);
                    // Cancel returns to the unanswered topic: the presenter index is moved first,
                    // then that topic is shown.
                    showTopic(webTopicDataBean);
                    cd.dismiss();
                }

            }
        });

        cd.show();
        // The title is filled after show on every call; num "3" asks whether to submit with
        // question 3 unanswered.
        TextView title = cd.findViewById(R.id.tv_title);
        title.setText("您有第" + num + "题尚未作答，是否继续提交？");
    }


    @Override
    public void addPhoto(String item) {
        // Each add callback closes the loading dialog before handing the result to the
        // online-answer fragment.
        dismissLoadingDialog();
        answerOnlineFragment.addPhoto(item);
    }

    @Override
    public void addVideo(String path) {
        dismissLoadingDialog();
        // An empty video path still closes the loading dialog but adds nothing.
        if (CheckUtil.isNotEmpty(path)) {
            answerOnlineFragment.addVideo(path);
        }
    }

    @Override
    public void addRecord(String localPath, String path) {
        dismissLoadingDialog();
        answerOnlineFragment.addRecord(localPath, path);
    }

    @Override
    public void dismissLoadingDialog() {
        Log.e("ly", "dismissLoadingDialog====");
        // Sends message 2 and forgets the handler, so the next showLoadingDialog builds a new one.
        if (mProgressDialogHandler != null) {
            mProgressDialogHandler.obtainMessage(2).sendToTarget();
            mProgressDialogHandler = null;
        }
    }

    @Override
    public void showLoadingDialog() {
        Log.e("ly", "showLoadingDialog====");
        // Both branches send message 1; the first also builds the handler, with a cancel listener
        // that does nothing.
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
    public void showDownloadSuccessDialog(String filePath) {
        // No dialog is shown despite the name: loading is closed and the downloaded file is opened
        // through an intent.
        dismissLoadingDialog();

        FileUtil.openFileByIntent(this, FileUtil.getFileIntent(filePath), true);
    }

    @Override
    public void playRecord(File file) {
        // Only the layered result fragment plays audio; with any other fragment the call has no
        // effect.
        if (layeredResultFragment != null)
            layeredResultFragment.playLocationVoice(file);
    }

    @Override
    public void showReuploadDialog(int index) {
        dismissLoadingDialog();
        // The index is shifted down by one, so index 3 sets topic index 2 before the prompt
        // appears.
        mPresenter.setTopicIndex(index - 1);
        Log.e("ly", "showReuploadDialog====");
        int[] listenedOnItems = {R.id.but_ok, R.id.but_cancel};//点击事件ID
        // A new dialog is built per call, unlike the reused submit dialog. OK re-runs uploadFile,
        // cancel only closes it, and taps within 1000 ms of the last are ignored.
        AppDialog appDialog = new AppDialog(this, R.layout.dialog_reupload, listenedOnItems,
                ScreenUtil.getScreenWidth() * 5 / 6, ScreenUtil.getScreenHeight() * 1 / 4,
                false);
        appDialog.setOnDialogItemClickListener(new AppDialog.OnCustomDialogItemClickListener() {
            @Override
            public void OnCustomDialogItemClick(AppDialog dialog, View view) {

                if (!ButCommonUtils.isFastDoubleClick(1000)) {
                    if (view.getId() == R.id.but_ok) {
                        appDialog.dismiss();
                        mPresenter.uploadFile();
                    } else if (view.getId() == R.id.but_cancel) {
                        appDialog.dismiss();
                    }

                }
            }
        });
        appDialog.show();

    }

    /**
     * Built fresh each time from the submit layout, with its texts rewritten. Both buttons finish
     * the activity, but only OK saves the answer first, and taps use the helper's default
     * double-click interval.
     */
    private void showBackDialog() {
        int[] listenedOnItems = {R.id.but_ok, R.id.but_cancel};//点击事件ID

        AppDialog cd2 = new AppDialog(this, R.layout.dialog_submit, listenedOnItems,
                ScreenUtil.getScreenWidth() * 5 / 6, ScreenUtil.getScreenHeight() * 1 / 4,
                false);
        cd2.setOnDialogItemClickListener(new AppDialog.OnCustomDialogItemClickListener() {
            @Override
            public void OnCustomDialogItemClick(AppDialog dialog, View view) {

                if (!ButCommonUtils.isFastDoubleClick()) {
                    if (view.getId() == R.id.but_ok) {
                        mPresenter.saveMyAnswer();
                        cd2.dismiss();
                        finish();

                    } else if (view.getId() == R.id.but_cancel) {
                        cd2.dismiss();
                        finish();
                    }

                }
            }
        });

        cd2.show();
        TextView cenBtn = cd2.findViewById(R.id.but_ok);
        TextView cancelBtn = cd2.findViewById(R.id.but_cancel);
        TextView title = cd2.findViewById(R.id.tv_title);
        title.setText("是否保存此次答题答案？");
        cenBtn.setText("确定");
        cancelBtn.setText("取消");
    }

    @Override
    public void onBackPressedSupport() {
        // With simStatus set, or in any result mode, back finishes at once. In online answering,
        // the fragment is asked for the student's answer instead and the activity stays open.
        if (CheckUtil.isEmpty(simStatus)) {
            if ("1".equals(actionType)) {
                answerOnlineFragment.getStuAnswer();
            } else {
                finish();
            }
        } else {
            finish();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The popup is dismissed and released so it does not outlive the activity's window.
        if (mPhotoPopupWindow != null) {
            mPhotoPopupWindow.dismiss();
            mPhotoPopupWindow = null;
        }
    }
}
