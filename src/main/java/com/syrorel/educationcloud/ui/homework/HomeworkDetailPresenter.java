/*
 * Drives the homework detail screen: it loads the homework detail and task list through the model,
 * starts the camera, album picker and recorder, and handles their results in onActivityResult by
 * request code. Camera photos go through Luban, and camera videos or large picked videos go
 * through VideoCompress, before the view receives the file path. submitData uploads each answer
 * file through OssHelper, keeps the returned paths in customFileDTOSList, and then either saves
 * them with the Jobtype that getHomeworkDetail stored or posts a reupload dialog through
 * myHandler. It also downloads and plays answer recordings and opens the question page for a task.
 */
package com.syrorel.educationcloud.ui.homework;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;

import cn.com.velveno.basebusiness.videocompressor.VideoCompress;
import cn.com.velveno.core.base.mvp.BasePresenter;
import cn.com.velveno.core.http.observer.BaseObserver;
import cn.com.velveno.core.http.observer.FileDownloadObserver;
import cn.com.velveno.core.utils.DateUtil;
import cn.com.velveno.core.utils.FileUtil;

import com.alibaba.android.arouter.facade.Postcard;
import com.google.gson.Gson;
import com.lcw.library.imagepicker.ImagePicker;
import com.syrorel.educationcloud.greendao.GreenDaoHelper;
import com.syrorel.educationcloud.greendao.dto.TopicDto;
import com.syrorel.educationcloud.greendao.gen.TopicDtoDao;
import com.syrorel.educationcloud.http.response.UnionAppResponse;
import com.syrorel.educationcloud.ui.grow.helper.GlideLoader;
import com.syrorel.educationcloud.ui.grow.helper.OssHelper;
import com.syrorel.educationcloud.util.AccountHelper;
import com.syrorel.educationcloud.util.ArrearsHelper;
import com.syrorel.educationcloud.util.CheckUtil;
import com.syrorel.educationcloud.util.DownloadHelper;
import com.syrorel.eduction.homework.bean.CustomQuestionBean;
import com.syrorel.eduction.homework.bean.FinishVOS;
import com.syrorel.eduction.homework.bean.JobInfoBean;
import com.syrorel.eduction.homework.bean.JobTaskBean;
import com.syrorel.eduction.homework.bean.MediaBean;
import com.syrorel.eduction.homework.bean.QuestionDetailBean;
import com.syrorel.eduction.homework.bean.QuestionTaskBean;
import com.syrorel.eduction.homework.bean.TaskDetailItemBean;
import com.syrorel.eduction.homework.bean.customFileDTOS;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class HomeworkDetailPresenter extends BasePresenter<HomeworkDetailModel, HomeworkDetailView> {
    /**
     * Set by toTakePhoto and read back in the IMAGE_CAMERA branch of onActivityResult, so it must
     * survive between the two calls.
     */
    private Uri cameraUri;
    /**
     * Request codes shared by the startActivityForResult calls and the onActivityResult switch.
     * REFRESH is the code used when the question page opens.
     */
    private static final int IMAGE_CAMERA = 1;
    private static final int VIDEO_CAMERA = 2;
    private static final int REFRESH = 3;
    private static final int RECORD = 4;
    private static final int IMAGE_PICK = 5;
    private static final int VIDEO_PICK = 6;

    /**
     * Stored when getHomeworkDetail succeeds and sent as the type in saveCustomQuestion. It stays
     * 0 until a detail response has arrived.
     */
    private int Jobtype;

    /**
     * Successful uploads are appended here by submitData, which never clears it, so entries from
     * earlier calls stay until clearList runs.
     */
    List<customFileDTOS> customFileDTOSList = new ArrayList<>();
    /**
     * Cleared at the start of each submitData call, so it holds only that call's failures. The
     * same list object is handed to the view's reupload dialog.
     */
    List<FinishVOS> failedUploadList = new ArrayList<>();

    HomeworkDetailPresenter(Context context) {
        super(context);
    }

    @Override
    public HomeworkDetailModel bindModel() {
        return new HomeworkDetailModel();
    }

    public void getHomeworkDetail(String taskCode, String studentCode, String classCode) {
        mModel.getHomeworkDetail(taskCode, studentCode, classCode, new BaseObserver<UnionAppResponse<JobInfoBean>>(mContext) {
            @Override
            public void onSuccess(UnionAppResponse<JobInfoBean> jobTaskBeanUnionAppResponse) {
                JobInfoBean data = jobTaskBeanUnionAppResponse.getData();
                // Jobtype is recorded even when the view has detached, so a later save still sends
                // the right type.
                Jobtype = data.getJobType();

                if (mView != null) {
                    mView.showHomeDetail(data);
                }
            }
        });
    }

    public void getHomeworkTask(String taskCode, String studentCode, String classCode) {
        mModel.getHomeworkTask(taskCode, studentCode, classCode, new BaseObserver<UnionAppResponse<List<JobTaskBean>>>(mContext) {
            @Override
            public void onSuccess(UnionAppResponse<List<JobTaskBean>> jobTaskBeanUnionAppResponse) {
                // The task list is passed on only when it is non-empty, so an empty response
                // leaves the view's current tasks as they are.
                if (mView != null && CheckUtil.isNotEmpty(jobTaskBeanUnionAppResponse.getData()))
                    mView.showHomeTask(jobTaskBeanUnionAppResponse.getData());
            }
        });
    }

    public void toTakeVideo() {
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        // Quality 1 asks the camera for high quality, and the clip is capped at 60 seconds. The
        // result returns under VIDEO_CAMERA.
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 60);
        mView.startActivityForResult(intent, VIDEO_CAMERA);
    }

    public void toTakePhoto() {
        //意图：激活相机,用uri将图片输出到本地
        Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        //uri用于将文件输出到相应路径【调用insert方法，返回uri实例】, 调用insert接口会在相册下面添加一个Media.EXTERNAL_CONTENT_URI相册对应的表
        cameraUri = mContext.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        // With EXTRA_OUTPUT set, the camera writes the full image to cameraUri, and
        // onActivityResult reads that URI instead of the returned intent.
        i.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        mView.startActivityForResult(i, IMAGE_CAMERA);
    }

    public void toAlbum(int type, int maxSize) {
        // Type 1 opens an image-only picker that allows up to maxSize items, and any other type
        // opens a video-only picker limited to one item. mContext is cast to Activity, so this
        // presenter must have been built with an Activity.
        if (type == 1) {
            ImagePicker.getInstance()
                    .setTitle("")
                    .showCamera(false)
                    .showImage(true)
                    .showVideo(false)
                    .filterGif(true)
                    .setMaxCount(maxSize)
                    .setSingleType(true)
                    .setImageLoader(new GlideLoader())
                    .start((Activity) mContext, IMAGE_PICK);
        } else {
            ImagePicker.getInstance()
                    .setTitle("")
                    .showCamera(false)
                    .showImage(false)
                    .showVideo(true)
                    .filterGif(true)
                    .setMaxCount(1)
                    .setSingleType(true)
                    .setImageLoader(new GlideLoader())
                    .start((Activity) mContext, VIDEO_PICK);
        }
    }

    public void toTakeRecord() {
        if (mView != null) {
            // The view launches the recorder itself with the RECORD code. Its result arrives in
            // onActivityResult carrying rPath and rDuration.
            mView.showRecord(RECORD);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results stop here, before any branch reads data or cameraUri.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case VIDEO_CAMERA:
                if (data.getData() != null) {
                    // Resolves the content URI to a file path through the MediaStore DATA column.
                    // The compressed copy keeps the same file name inside the homework cache
                    // directory.
                    Cursor cursor = mContext.getContentResolver().query(data.getData(), null, null, null, null);
                    if (cursor != null && cursor.moveToNext()) {
                        String videoPath = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA));
                        File f = new File(videoPath);
                        if (f.exists()) {
                            // A camera video is always compressed, whatever its size, whereas a
                            // picked video is compressed only above the size limit.
                            compressVideo(videoPath, FileUtil.createFileByAllPath(FileUtil.HOMEWORK_CACHE_DIR, f.getName()).getAbsolutePath());
                        }
                    } else {
                        // 查询不到媒体记录时直接按uri路径读取文件
                        File f = new File(data.getData().getPath());
                        // When no media row is found, the URI's path is treated as a file path
                        // directly.
                        if (f.exists()) {
                            String newFilePath = FileUtil.createFileByAllPath(FileUtil.HOMEWORK_CACHE_DIR, f.getName()).getAbsolutePath();
                            compressVideo(data.getData().getPath(), newFilePath);
                        }
                    }
                    // Closed after both branches, because the cursor can be open even when
                    // moveToNext found no row.
                    if (cursor != null) {
                        cursor.close();
                    }
                } else {
                    // A result without a data URI is reported as a recording that was too short.
                    mView.showPromptMessage("拍摄时长太短。请重新拍摄!");
                }
                break;
            case IMAGE_CAMERA:
                //直接上传的文件路径,为了便于压缩,将此uri转换为真实路径
                String realFilePath = FileUtil.getRealFilePath(mContext, cameraUri);
                if (realFilePath != null) {
                    // Luban leaves files under 100 KB uncompressed and writes its output into the
                    // temp cache. The filter skips null, empty and GIF paths, and the listener
                    // shows a progress dialog and then hands the resulting path to the view.
                    Luban.with(mContext)
                            .load(realFilePath)
                            .ignoreBy(100)
                            .setFocusAlpha(true)
                            .setTargetDir(FileUtil.TEMP_CACHE_DIR.getAbsolutePath())
                            .filter(new CompressionPredicate() {
                                @Override
                                public boolean apply(String path) {
                                    return (!(path == null || path.equals("") || path.toLowerCase().endsWith(".gif")));
                                }
                            })
                            .setCompressListener(new OnCompressListener() {
                                @Override
                                public void onStart() {
                                    if (mView != null) {
                                        mView.showDownloadProgressDialog(false, "图片压缩中...");
                                    }
                                }

                                @Override
                                public void onSuccess(File file) {
                                    if (mView != null) {
                                        mView.addPhoto(file.getAbsolutePath());
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    if (mView != null) {
                                        mView.showPromptMessage("图片压缩失败...");
                                    }
                                }
                            }).launch();
                }
                break;
            case REFRESH:
                // The question page was opened with REFRESH, so returning from it reloads the
                // detail through the view.
                mView.getHomeworkDetail();
                break;
            case VIDEO_PICK:
                if (data != null) {
                    // The picker returns paths under "selectItems". Only the first entry is used,
                    // because the video picker allows one item.
                    ArrayList<String> selectItems = data.getStringArrayListExtra("selectItems");
                    if (!CheckUtil.isEmpty(selectItems)) {
                        String path = selectItems.get(0);
                        File f = new File(path);
                        if (f.exists()) {
                            // For example, a 35,000,000-byte file is added as it is, while a
                            // 50,000,000-byte file is compressed into the cache under a name with
                            // a second-resolution timestamp prefix.
                            if (f.length() < 40000000) {
                                if (mView != null) {
                                    mView.addVideo(path);
                                }
                            } else {
                                String newFilePath = FileUtil.createFileByAllPath(FileUtil.HOMEWORK_CACHE_DIR, DateUtil.getCurrTime("yyyyMMddHHmmss") + f.getName()).getAbsolutePath();
                                compressVideo(path, newFilePath);
                            }
                        }
                    } else {
                        return;
                    }
                }
                break;
            case IMAGE_PICK:
                if (data != null) {
                    ArrayList<String> selectItems = data.getStringArrayListExtra("selectItems");
                    if (!CheckUtil.isEmpty(selectItems)) {
                        // Picked images are added with their original paths, without the Luban
                        // step that camera photos go through.
                        for (int i = 0; i < selectItems.size(); i++) {
                            String path = selectItems.get(i);
                            if (path != null) {
                                if (mView != null) {
                                    mView.addPhoto(path);
                                }
                            }
                        }
                    } else {
                        return;
                    }
                }
                break;
            case RECORD:
                // Reads the path and duration strings that the recorder screen put into its result
                // intent.
                String rPath = data.getStringExtra("rPath");
                String rDuration = data.getStringExtra("rDuration");
                if (mView != null) {
                    mView.addRecord(rPath, rDuration);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Compresses with the medium preset. If the output is still 40,000,000 bytes or more, it
     * compresses that output again into a new VID_ file, repeating while each pass still makes it
     * smaller. Each pass leaves its earlier file in the cache. On failure, or when a pass no
     * longer shrinks the file, addVideo(null) is called so the view can reset its video slot.
     */
    public void compressVideo(String oldFilePath, String newFilePath) {
        Log.e("ly", "oldFilePath===" + oldFilePath);
        Log.e("ly", "newFilePath====" + newFilePath);
        VideoCompress.compressVideoMedium(oldFilePath, newFilePath, new VideoCompress.CompressListener() {
            @Override
            public void onStart() {
                // Shows a non-cancellable progress dialog, which onProgress then updates.
                mView.showDownloadProgressDialog(false, "视频压缩中...");
            }

            @Override
            public void onSuccess() {
                // 判断压缩后的文件的大小
                File newFile = new File(newFilePath);
                // Worked example: a 60 MB input becomes 45 MB, which is still over the limit but
                // smaller than 60 MB, so a second pass runs. If that pass gives 38 MB, the file is
                // added. If a pass gives back the same size or larger, it fails.
                if (newFile.length() < 40000000) {
                    if (mView != null) {
                        mView.addVideo(newFilePath);
                    }
                } else if (newFile.length() >= new File(oldFilePath).length()) {
                    if (mView != null) {
                        mView.showPromptMessage("视频压缩失败...");
                        mView.addVideo(null);
                    }
                } else {
                    // The next pass writes to a new VID_ file stamped to the second and takes this
                    // output as its input.
                    String filePath1 = FileUtil.createFileByAllPath(FileUtil.HOMEWORK_CACHE_DIR, "VID_" + DateUtil.getCurrTime("yyyyMMddHHmmss") + ".mp4").getAbsolutePath();
                    compressVideo(newFilePath, filePath1);
                }
            }

            @Override
            public void onFail() {
                if (mView != null) {
                    mView.showPromptMessage("视频压缩失败...");
                    mView.addVideo(null);
                }
            }

            @Override
            public void onProgress(float percent) {
                if (mView != null) {
                    // The float percent is truncated to an int for the dialog.
                    mView.setDownloadProgress((int) percent);
                }
            }
        });
    }

    /**
     * Bound to the main looper so that showReuploadDialog runs on the UI thread from whichever
     * thread submitData is called on.
     */
    @SuppressLint("HandlerLeak")
    Handler myHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // submitData sends only what == 1, and it carries the TaskDetailItemBean as obj.
            if (msg.what == 1) {
                TaskDetailItemBean itemBean = (TaskDetailItemBean) msg.obj;
                mView.showReuploadDialog(itemBean, failedUploadList);
            }
        }
    };

    /**
     * Uploads each answer in turn, because uploadFile returns the remote path directly. A
     * non-empty path becomes a DTO, with answerType parsed as an int (a non-numeric value throws
     * NumberFormatException), and an empty path adds the item to failedUploadList.
     */
    public void submitData(TaskDetailItemBean taskDetailItemBean, List<FinishVOS> dataList) {

        failedUploadList.clear();
        for (int i = 0; i < dataList.size(); i++) {
            FinishVOS finishVOS = dataList.get(i);
            String path = uploadFile(finishVOS.getPreviewUrl());
            if (CheckUtil.isNotEmpty(path)) {
                customFileDTOS fileDTO = new customFileDTOS();
                fileDTO.setAnswerPath(path);
                fileDTO.setAudioDuration(finishVOS.getAudioDuration());
                fileDTO.setFileType(Integer.parseInt(finishVOS.getAnswerType()));
                customFileDTOSList.add(fileDTO);
            } else {
                failedUploadList.add(finishVOS);
            }
        }
        // A single failed upload stops the save entirely. The items that did upload stay in
        // customFileDTOSList, and the dialog is posted only while a view is attached.
        if (CheckUtil.isNotEmpty(failedUploadList)) {
            if (mView != null) {
                Message message = new Message();
                message.what = 1;
                message.obj = taskDetailItemBean;
                myHandler.sendMessage(message);
            }
        } else {
            // Runs only when every item uploaded, and it sends everything gathered in
            // customFileDTOSList, including entries from earlier calls.
            saveCustomQuestion(taskDetailItemBean, customFileDTOSList);
        }
    }

    public void clearList() {
        // This is the only place where the accumulated upload list is emptied.
        customFileDTOSList.clear();
    }

    private String uploadFile(String path) {
        return OssHelper.getInstance().uploadFile(path);
    }

    private void saveCustomQuestion(TaskDetailItemBean taskDetailItemBean, List<customFileDTOS> customFileDTOSList) {
        // Takes the class and student codes from the logged-in student in AccountHelper, and the
        // type from Jobtype as a string.
        CustomQuestionBean customQuestionBean = new CustomQuestionBean();
        customQuestionBean.setTaskId(taskDetailItemBean.getJobTaskBean().getTaskId());
        customQuestionBean.setClassCode(AccountHelper.getInstance().getStudentData().getStudent().getClassCode());
        customQuestionBean.setStudentCode(AccountHelper.getInstance().getStudentData().getStudentCode());
        customQuestionBean.setType(Jobtype + "");
        customQuestionBean.setCustomFileDTOS(customFileDTOSList);
        mModel.saveCustomQuestion(customQuestionBean, new BaseObserver<UnionAppResponse<String>>(mContext, false) {
            @Override
            public void onSuccess(UnionAppResponse<String> jobTaskBeanUnionAppResponse) {
                if (mView != null) {
                    // Dismisses the loading dialog on both success and error, before showing the
                    // message.
                    mView.dismissLoadingDialog();
                    mView.showPromptMessage("提交成功");
                    mView.submitSuccess();
                }
            }

            @Override
            protected void onError(int code, String message) {
                if (mView != null) {
                    mView.dismissLoadingDialog();
                    mView.showPromptMessage(message);
                }
            }
        });
    }

    /**
     * Loads the questions for one task position. An empty question list shows a prompt instead of
     * opening the page. Status "3" marks every question's isRight as "2", and status "1" fills in
     * answers saved locally in greenDAO before QuestionWebActivity is opened with REFRESH.
     */
    public void getQuestionResult(TaskDetailItemBean itemBean, String position) {
        mModel.getQuestionResult(itemBean.getJobTaskBean().getTaskId(), position, new BaseObserver<UnionAppResponse<QuestionTaskBean>>(mContext) {
            @Override
            public void onSuccess(UnionAppResponse<QuestionTaskBean> jobTaskBeanUnionAppResponse) {
                if (jobTaskBeanUnionAppResponse.getData() != null) {
                    if (jobTaskBeanUnionAppResponse.getData().getSchoolCardJobTaskQuestionDetailVOS() != null && jobTaskBeanUnionAppResponse.getData().getSchoolCardJobTaskQuestionDetailVOS().size() > 0) {
                        Postcard postcard = mView.getPostcard("/QuestionWeb/QuestionWebActivity");

                        if ("3".equals(jobTaskBeanUnionAppResponse.getData().getStatus())) {
                            for (int i = 0; i < jobTaskBeanUnionAppResponse.getData().getSchoolCardJobTaskQuestionDetailVOS().size(); i++) {
                                jobTaskBeanUnionAppResponse.getData().getSchoolCardJobTaskQuestionDetailVOS().get(i).setIsRight("2");
                            }
                        }
                        // The list refers to the same question objects that the status "3" loop
                        // changed above.
                        ArrayList<QuestionDetailBean> data = jobTaskBeanUnionAppResponse.getData().getSchoolCardJobTaskQuestionDetailVOS();
                        if ("1".equals(jobTaskBeanUnionAppResponse.getData().getStatus())) {
                            for (int i = 0; i < data.size(); i++) {
                                // Matches the local record by question id, task id and 1-based
                                // position, so the third question (i = 2) looks up Num 3.
                                List<TopicDto> topicList = GreenDaoHelper.getDaoSession().getTopicDtoDao().queryBuilder().where(
                                        TopicDtoDao.Properties.QuestionId.eq(data.get(i).getQuestionId()),
                                        TopicDtoDao.Properties.TaskId.eq(itemBean.getJobTaskBean().getTaskId()),
                                        TopicDtoDao.Properties.Num.eq(i + 1)
                                ).list();
                                if (CheckUtil.isNotEmpty(topicList)) {
                                    // Only the first matching record is used, and its use time is
                                    // copied over.
                                    TopicDto topicDto = topicList.get(0);
                                    data.get(i).setAnswerUseTime(topicDto.getAnswerUseTime());
                                    // A type 2 record holds its answer as JSON for a MediaBean.
                                    // Any other type holds a plain answer string.
                                    if (topicDto.getQuestionType() == 2) {
                                        MediaBean mediaBean = new Gson().fromJson(topicDto.getMyAnswer(), MediaBean.class);
                                        data.get(i).setMedia(mediaBean);

                                    } else {
                                        data.get(i).setAnswer(topicDto.getMyAnswer());
                                    }
                                }
                            }
                        }
                        postcard.withSerializable("item_data", data);
                        postcard.withString("item_position", position);
                        postcard.withString("action_type", jobTaskBeanUnionAppResponse.getData().getStatus());
                        postcard.withString("item_code", itemBean.getJobTaskBean().getTaskId());
                        postcard.withString("item_from", ArrearsHelper.getInstance().toastWithSimStatus(true, false));

                        mView.toActivityWithCallback((Activity) mContext, postcard, REFRESH);
                    } else {
                        mView.showPromptMessage("该作业没有添加试题");
                    }
                }
            }
        });
    }

    public void downloadFile(int flag, String localname, String fullURL, String suffix) {

        // Downloads to a temporary "<name>.<suffix>temp" name and renames it on success; for
        // example, localname "a" with suffix "pdf" downloads "a.pdftemp" and ends as "a.pdf".
        DownloadHelper.downloadFile(fullURL, FileUtil.HOMEWORK_CACHE_DIR,  localname + "." + suffix + "temp", new FileDownloadObserver<File>() {
            @Override
            public void onDownloadSuccess(File file) {
                // A flag of 0 shows the plain success dialog, and any other flag shows the variant
                // with sharing. Both receive the final file name that the rename below uses.
                if (flag == 0) {
                    mView.showDownloadSuccessDialog(FileUtil.HOMEWORK_CACHE_DIR + localname + "." + suffix);
                } else {
                    mView.showDownloadSuccessDialogAndShare(FileUtil.HOMEWORK_CACHE_DIR + localname + "." + suffix);
                }
                file.renameTo(new File(FileUtil.HOMEWORK_CACHE_DIR + localname + "." + suffix));
            }

            @Override
            public void onDownloadFail(Throwable e) {
                mView.hideDownloadProgressDialog();
                mView.showPromptMessage("下载失败，请重试");
            }

            @Override
            public void onProgress(long soFarBytes, long totalBytes) {

            }
        });
    }

    public void downloadRecord(String localname, String fullURL, AnimationDrawable voiceAnim) {
        // Uses the same temp-then-rename scheme, downloading "<name>.mp3temp" and playing it once
        // it has been renamed to "<name>.mp3".
        DownloadHelper.downloadFile(fullURL, FileUtil.HOMEWORK_CACHE_DIR, localname + ".mp3temp", new FileDownloadObserver<File>() {
            @Override
            public void onDownloadSuccess(File file) {
                // Closes the progress dialog that playRecitation opened before it started this
                // download.
                mView.hideDownloadProgressDialog();
                File audioFile = new File(FileUtil.HOMEWORK_CACHE_DIR + localname + ".mp3");
                file.renameTo(audioFile);
                mView.playRecord(audioFile, voiceAnim);
            }

            @Override
            public void onDownloadFail(Throwable e) {
                mView.hideDownloadProgressDialog();
                mView.showPromptMessage("下载失败，请重试");
            }

            @Override
            public void onProgress(long soFarBytes, long totalBytes) {

            }
        });

    }

    /**
     * When hasAudioExisted is true, the cached "<fileName>.mp3" is played. Otherwise fullURL is
     * first tried as a local file path. If that file is missing, a progress dialog is shown and
     * downloadRecord fetches the audio and plays it.
     */
    public void playRecitation(boolean hasAudioExisted, String fileName, String fullURL, AnimationDrawable voiceAnim) {
        File audioFile = null;
        if (hasAudioExisted) {
            audioFile = new File(FileUtil.HOMEWORK_CACHE_DIR + fileName + ".mp3");
        } else {
            audioFile = new File(fullURL);
        }
        if (audioFile.exists()) {
            mView.playRecord(audioFile, voiceAnim);
        } else {
            mView.showDownloadProgressDialog(true, "");
            downloadRecord(fileName, fullURL, voiceAnim);
        }
    }
}
