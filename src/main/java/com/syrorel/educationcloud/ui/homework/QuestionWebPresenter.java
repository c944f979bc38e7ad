/*
 * Presenter for a homework question page shown in a web view: it turns the server's question
 * details into a list of WebTopicDataBean items, steps through them one at a time or shows them
 * all at once depending on the action type, and collects media answers from the camera, the album
 * picker and a recording screen, compressing images and videos before handing their paths to the
 * view. Answers can be saved as drafts in the local GreenDao database or submitted. Submission
 * runs uploadFile, which starts a worker thread for checkAndUploadFiles; that sends each local
 * media file to OSS and then either calls submitHomework or, through myHandler, asks the view to
 * offer a re-upload. setActionType has to be called before initTopicData, because initTopicData
 * ends by calling showTopic, which switches on the action type.
 */
package com.syrorel.educationcloud.ui.homework;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import cn.com.velveno.basebusiness.videocompressor.VideoCompress;
import cn.com.velveno.core.base.mvp.BasePresenter;
import cn.com.velveno.core.http.observer.BaseObserver;
import cn.com.velveno.core.http.observer.FileDownloadObserver;
import cn.com.velveno.core.utils.DateUtil;
import cn.com.velveno.core.utils.FileUtil;
import cn.com.velveno.core.utils.ToastUtil;

import com.google.gson.Gson;
import com.lcw.library.imagepicker.ImagePicker;
import com.syrorel.educationcloud.greendao.GreenDaoHelper;
import com.syrorel.educationcloud.greendao.dto.TopicDto;
import com.syrorel.educationcloud.greendao.gen.TopicDtoDao;
import com.syrorel.educationcloud.http.response.UnionAppResponse;
import com.syrorel.educationcloud.ui.grow.helper.GlideLoader;
import com.syrorel.educationcloud.ui.grow.helper.OssHelper;
import com.syrorel.educationcloud.util.AccountHelper;
import com.syrorel.educationcloud.util.CheckUtil;
import com.syrorel.educationcloud.util.DownloadHelper;
import com.syrorel.eduction.homework.bean.FinishDetailDTOS;
import com.syrorel.eduction.homework.bean.FinishVOS;
import com.syrorel.eduction.homework.bean.MediaBean;
import com.syrorel.eduction.homework.bean.QuestionAnswerBean;
import com.syrorel.eduction.homework.bean.QuestionDetailBean;
import com.syrorel.eduction.homework.bean.QuestionOutLineBean;
import com.syrorel.eduction.homework.bean.QuestionSubmitBean;
import com.syrorel.eduction.homework.bean.WebTopicDataBean;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * webView作业试题页处理
 */
public class QuestionWebPresenter extends BasePresenter<QuestionWebModel, QuestionWebView> {
    /**
     * Request codes for startActivityForResult; onActivityResult switches on them to tell which
     * capture or picker produced the result.
     */
    private static final int IMAGE_CAMERA = 10;
    private static final int VIDEO_CAMERA = 20;
    private static final int RECORD = 40;
    private static final int IMAGE_PICK = 50;
    private static final int VIDEO_PICK = 60;
    /**
     * Position of the question currently shown in single-question mode. nextTopic may push it to
     * the list size, meaning past the last question, before it checks for unanswered questions and
     * submits.
     */
    private int topicIndex;
    /**
     * Built by initTopicData, one entry per question in server order; every later step (display,
     * draft saving, upload, submission) reads and updates these same entries.
     */
    private List<WebTopicDataBean> webTopicDataBeanList;
    private String taskId;
    private String type;
    /**
     * Set by toTakePhoto before the camera starts, and read back in onActivityResult to find the
     * file the camera wrote.
     */
    private Uri cameraUri;
    /**
     * Selects the display mode in showTopic: "1" shows one question with its timer, while "2", "3"
     * and "4" show the whole list.
     */
    private String actionType;

    /**
     * Bound to the main looper, so a message sent from the upload worker thread is handled on the
     * UI thread; what == 1 means at least one upload failed, and the view is given the total
     * question count for its re-upload dialog.
     */
    @SuppressLint("HandlerLeak")
    Handler myHandler = new Handler(Looper.getMainLooper()) {
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                mView.showReuploadDialog(webTopicDataBeanList.size());
            }
        }
    };


    QuestionWebPresenter(Context context) {
        super(context);
    }

    /**
     * 实例化Model层
     */
    @Override
    public QuestionWebModel bindModel() {
        return new QuestionWebModel();
    }

    /**
     * Resets the question list and topicIndex, then copies each QuestionDetailBean into a
     * WebTopicDataBean numbered from 1, with totalNum set to the full result count. The question
     * outline keeps score, stem, type, options, the right answer and the analysis; the last two
     * are only set when they are not null. An empty result list leaves an empty list, and
     * showTopic then does nothing.
     */
    public void initTopicData(String taskId, String type, ArrayList<QuestionDetailBean> results) {
        this.taskId = taskId;
        this.type = type;
        webTopicDataBeanList = new ArrayList<>();
        topicIndex = 0;
        int topicNumber = 0;
        int i = 0;
        int index = 0;
        int size = results.size();
        while (i < size) {
            QuestionDetailBean questionDetailBean = results.get(i);
            WebTopicDataBean bean = new WebTopicDataBean();
            bean.questionId = questionDetailBean.getQuestionId();
            bean.num = ++topicNumber;
            bean.studentAnswer = questionDetailBean.getAnswer();
            bean.totalNum = size;
            bean.isRight = questionDetailBean.getIsRight();
            bean.questionType = questionDetailBean.getQuestionType();
            bean.answerUseTime = questionDetailBean.getAnswerUseTime();
            bean.correctStatus = questionDetailBean.getCorrectStatus();
            QuestionOutLineBean questionOutLine = new QuestionOutLineBean();
            questionOutLine.setScore(questionDetailBean.getScore());
            questionOutLine.setStem(questionDetailBean.getStem());
            questionOutLine.setTypeName(questionDetailBean.getQuestionTypeName());
            questionOutLine.setType(questionDetailBean.getQuestionTypeId());
            if (questionDetailBean.getRightAnswer() != null) {
                questionOutLine.setAnswer(questionDetailBean.getRightAnswer());
            }
            if (questionDetailBean.getAnalysis() != null) {
                questionOutLine.setExplanation(questionDetailBean.getAnalysis());
            }

            // Question type 2 carries media answers. With no submitted finish details, the
            // editable media is taken from the server; if the server sent none, a new empty
            // MediaBean with edit = 1 is used. With finish details, a read-only (edit = 0)
            // ansMedia is built from the submitted files.
            if (questionDetailBean.getQuestionType() == 2) {
                //简答题模板
                if (CheckUtil.isEmpty(questionDetailBean.getFinishDetatilS())) {
                    if (CheckUtil.isNotEmpty(questionDetailBean.getMedia())) {
                        bean.media = questionDetailBean.getMedia();
                    } else {
                        MediaBean mediaBean = new MediaBean();
                        mediaBean.setEdit(1);
                        bean.media = mediaBean;
                    }
                } else {
                    MediaBean mediaBean = new MediaBean();
                    mediaBean.setEdit(0);
                    List<MediaBean.CustomBean> audios = new ArrayList<>();
                    List<MediaBean.CustomBean> photos = new ArrayList<>();
                    List<MediaBean.CustomBean> videos = new ArrayList<>();
                    for (FinishVOS finishDetailBean : questionDetailBean.getFinishDetatilS()) {
                        MediaBean.CustomBean customBean = new MediaBean.CustomBean();
                        customBean.setLocUrl(finishDetailBean.getAnswerPath());
                        customBean.setImagePath(finishDetailBean.getPreviewUrl());
                        customBean.setSuffix(finishDetailBean.getFormat());
                        customBean.setDur(finishDetailBean.getAudioDuration());
                        // getAnswerType must be numeric text, since Integer.parseInt throws
                        // NumberFormatException otherwise. Only "1", "2" and "3" are sorted into
                        // photos, videos and audios; any other value is built but not added to any
                        // list.
                        customBean.setFileType(Integer.parseInt(finishDetailBean.getAnswerType()));
                        // index keeps counting across all questions, not per question, so two
                        // files handled in the same millisecond still get different ids, for
                        // example "1700000000000_3_PIC" and "1700000000000_4_VID".
                        index++;
                        String key = System.currentTimeMillis() + "_" + index;
                        switch (finishDetailBean.getAnswerType()) {
                            case "1":
                                customBean.setIdStr(key + "_PIC");
                                photos.add(customBean);
                                break;
                            case "2":
                                customBean.setIdStr(key + "_VID");
                                videos.add(customBean);
                                break;
                            case "3":
                                customBean.setIdStr(key + "_AUD");
                                audios.add(customBean);
                                break;
                        }
                    }
                    mediaBean.setPhotos(photos);
                    mediaBean.setVideos(videos);
                    mediaBean.setAudios(audios);
                    bean.ansMedia = mediaBean;
                }
            }
            questionOutLine.setQuestId(questionDetailBean.getQuestionId());
            questionOutLine.setOptions(questionDetailBean.getOptions());
            bean.questionOutLine = questionOutLine;
            webTopicDataBeanList.add(bean);
            i++;
        }
        showTopic();
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    /**
     * Nothing happens for an empty list. In mode "1" the timer restarts from the stored
     * answerUseTime of the current question before that question is shown. Any action type other
     * than "1" to "4" shows nothing.
     */
    private void showTopic() {
        if (webTopicDataBeanList.size() == 0) {
            return;
        }
        switch (actionType) {
            case "1":
                mView.restartTime(webTopicDataBeanList.get(topicIndex).answerUseTime);
                mView.showTopic(webTopicDataBeanList.get(topicIndex));
                break;
            case "2":
            case "3":
            case "4":
                mView.showTopic(webTopicDataBeanList);
                break;
        }
    }

    /**
     * Moves to the next question and stops there while one remains. Past the last question it
     * looks for unanswered questions, meaning those with an empty studentAnswer and no photo,
     * audio or video in media. A non-empty tip is shown as a long toast at the bottom instead of
     * submitting.
     */
    public void nextTopic(String tip) {
        if (mView == null) {
            return;
        }
        topicIndex++;
        if (topicIndex < webTopicDataBeanList.size()) {
            showTopic();
            return;
        }
        // Collects the 1-based numbers of unanswered questions, each followed by the separator
        // "、". For example, if questions 2 and 5 are unanswered, this gives "2、5、", and trimming
        // the last character gives "2、5".
        StringBuffer stringBuffer = new StringBuffer();
        int index = 0;
        for (int i = 0; i < webTopicDataBeanList.size(); i++) {
            WebTopicDataBean answer = webTopicDataBeanList.get(i);
            if (CheckUtil.isEmpty(answer.studentAnswer) && checkAnswer(answer.media)) {
                stringBuffer.append(i + 1 + "、");
            }
        }
        // Finds the 0-based position of the first unanswered question, so the submit dialog can
        // offer to jump to it. In the example above, that position is 1.
        for (int i = 0; i < webTopicDataBeanList.size(); i++) {
            WebTopicDataBean answer = webTopicDataBeanList.get(i);
            if (CheckUtil.isEmpty(answer.studentAnswer) && checkAnswer(answer.media)) {
                index = i;
                break;
            }
        }
        if (CheckUtil.isEmpty(tip)) {
            // A length above 1 means at least one number was appended. Otherwise every question
            // has an answer, and the upload-then-submit sequence starts.
            if (stringBuffer.length() > 1) {
                stringBuffer.setLength(stringBuffer.length() - 1);
                mView.showSubmitDialog(stringBuffer.toString(), webTopicDataBeanList.get(index), index);
            } else {
                uploadFile();
            }
        } else {
            ToastUtil.show(tip, Toast.LENGTH_LONG,
                    0, Gravity.BOTTOM);
        }
    }

    /**
     * Sends the answers built by getWorkAnswerList through the model. On success the view closes
     * with RESULT_OK. On error topicIndex is stepped back by one, from the list size to the last
     * question, so the next nextTopic call reaches the end again and retries the submission.
     */
    public void submitHomework() {
        mModel.submitHomework(getWorkAnswerList(), new BaseObserver<UnionAppResponse<String>>(mContext, false) {
            @Override
            public void onSuccess(UnionAppResponse<String> result) {
                mView.dismissLoadingDialog();
                mView.showPromptMessage("提交成功");
                mView.setResultFinish(Activity.RESULT_OK);
            }

            @Override
            protected void onError(int code, String msg) {
                mView.dismissLoadingDialog();
                super.onError(code, msg);
                setTopicIndex(topicIndex - 1);
            }
        });
    }

    /**
     * Runs on the worker thread started by uploadFile(). For each type-2 question it uploads every
     * photo, video and audio whose locUrl does not start with "cloud/", and replaces locUrl with
     * the returned path. A retry after a partial failure therefore uploads only the files that did
     * not succeed. An empty returned path counts as a failure, and the question is recorded once
     * per failed file.
     */
    public void checkAndUploadFiles() {
        List<WebTopicDataBean> failedUploadList = new ArrayList<>();
        for (WebTopicDataBean webTopicData : webTopicDataBeanList) {
            if (webTopicData.questionType == 2) {
                MediaBean mediaBean = webTopicData.media;
                if (CheckUtil.isNotEmpty(mediaBean.getPhotos())) {
                    for (int i = 0; i < mediaBean.getPhotos().size(); i++) {
                        MediaBean.CustomBean customBean = mediaBean.getPhotos().get(i);
                        if (!customBean.getLocUrl().startsWith("cloud/")) {
                            String tempPhonePath = uploadFile(customBean.getLocUrl());
                            Log.e("ly", "tempPhonePath==" + tempPhonePath);
                            if (CheckUtil.isNotEmpty(tempPhonePath)) {
                                webTopicData.media.getPhotos().get(i).setLocUrl(tempPhonePath);
                            } else {
                                failedUploadList.add(webTopicData);
                            }
                        }
                    }
                }

                if (CheckUtil.isNotEmpty(mediaBean.getVideos())) {
                    for (int i = 0; i < mediaBean.getVideos().size(); i++) {
                        MediaBean.CustomBean customBean = mediaBean.getVideos().get(i);
                        if (!customBean.getLocUrl().startsWith("cloud/")) {
                            String tempVideoPath = uploadFile(customBean.getLocUrl());
                            if (CheckUtil.isNotEmpty(tempVideoPath)) {
                                Log.e("ly", "tempVideoPath==" + tempVideoPath);
                                webTopicData.media.getVideos().get(i).setLocUrl(tempVideoPath);
                            } else {
                                failedUploadList.add(webTopicData);
                            }
                        }
                    }
                }

                if (CheckUtil.isNotEmpty(mediaBean.getAudios())) {
                    for (int i = 0; i < mediaBean.getAudios().size(); i++) {
                        MediaBean.CustomBean customBean = mediaBean.getAudios().get(i);
                        if (!customBean.getLocUrl().startsWith("cloud/")) {
                            String tempAudioPath = uploadFile(customBean.getLocUrl());
                            if (CheckUtil.isNotEmpty(tempAudioPath)) {
                                Log.e("ly", "tempAudioPath==" + tempAudioPath);
                                webTopicData.media.getAudios().get(i).setLocUrl(tempAudioPath);
                            } else {
                                failedUploadList.add(webTopicData);
                            }
                        }
                    }
                }
            }
        }
        // Any failure blocks submission and triggers the re-upload prompt. Only when every file
        // has a remote path does the homework get submitted.
        if (CheckUtil.isNotEmpty(failedUploadList) && failedUploadList.size() > 0) {
            Log.e("ly", "failedUploadList==" + failedUploadList.size());
            Message message = new Message();
            message.what = 1;
            // The message is sent to the main-thread handler, so the dialog is shown on the main
            // thread rather than on the worker started by uploadFile().
            myHandler.sendMessage(message);
        } else {
            Log.e("ly", "submitHomework==");
            submitHomework();
        }
    }

    /**
     * Builds the submit request from the logged-in student's code and class code, plus the stored
     * task id and type, with source set to 1. Each question gets its id and answer time. Type-2
     * questions list their media files in the order photos, videos, audios, and only audios carry
     * a duration. Any other question gets its text answer only when its outline type is 1, 2 or 3.
     */
    private QuestionSubmitBean getWorkAnswerList() {
        String studentCode = AccountHelper.getInstance().getStudentData().getStudentCode();
        String classCode = AccountHelper.getInstance().getStudentData().getStudent().getClassCode();
        QuestionSubmitBean questionSubmitBean = new QuestionSubmitBean();
        questionSubmitBean.setSource(1);
        questionSubmitBean.setType(type);
        questionSubmitBean.setClassCode(classCode);
        questionSubmitBean.setTaskId(taskId);
        questionSubmitBean.setStudentCode(studentCode);
        List<QuestionAnswerBean> questionAnswerList = new ArrayList<>();
        for (WebTopicDataBean webTopicData : webTopicDataBeanList) {
            QuestionAnswerBean questionAnswerBean = new QuestionAnswerBean();
            questionAnswerBean.setQuestionId(webTopicData.questionOutLine.getQuestId());
            questionAnswerBean.setFinishTime(webTopicData.answerUseTime);

            if (webTopicData.questionType == 2) {
                //简答题
                List<FinishDetailDTOS> finishDetailDTOS = new ArrayList<>();
                MediaBean mediaBean = webTopicData.media;
                if (CheckUtil.isNotEmpty(mediaBean.getPhotos())) {
                    for (int i = 0; i < mediaBean.getPhotos().size(); i++) {
                        MediaBean.CustomBean customBean = mediaBean.getPhotos().get(i);
                        FinishDetailDTOS detailDTOS = new FinishDetailDTOS();
                        detailDTOS.setAnswerPath(customBean.getLocUrl());
                        detailDTOS.setSize(customBean.getSize() + "");
                        detailDTOS.setFormat(customBean.getSuffix());
                        detailDTOS.setAnswerType(customBean.getFileType());
                        finishDetailDTOS.add(detailDTOS);
                    }
                }

                if (CheckUtil.isNotEmpty(mediaBean.getVideos())) {
                    for (int i = 0; i < mediaBean.getVideos().size(); i++) {
                        MediaBean.CustomBean customBean = mediaBean.getVideos().get(i);
                        FinishDetailDTOS detailDTOS = new FinishDetailDTOS();
                        detailDTOS.setAnswerPath(customBean.getLocUrl());
                        detailDTOS.setSize(customBean.getSize() + "");
                        detailDTOS.setFormat(customBean.getSuffix());
                        detailDTOS.setAnswerType(customBean.getFileType());
                        finishDetailDTOS.add(detailDTOS);
                    }
                }

                if (CheckUtil.isNotEmpty(mediaBean.getAudios())) {
                    for (int i = 0; i < mediaBean.getAudios().size(); i++) {
                        MediaBean.CustomBean customBean = mediaBean.getAudios().get(i);
                        FinishDetailDTOS detailDTOS = new FinishDetailDTOS();
                        detailDTOS.setAnswerPath(customBean.getLocUrl());
                        detailDTOS.setSize(customBean.getSize() + "");
                        detailDTOS.setFormat(customBean.getSuffix());
                        detailDTOS.setAnswerType(customBean.getFileType());
                        detailDTOS.setAudioDuration(customBean.getDur());
                        finishDetailDTOS.add(detailDTOS);
                    }
                }
                // With no files, the finish-detail list is left unset rather than sent empty.
                if (CheckUtil.isNotEmpty(finishDetailDTOS)) {
                    questionAnswerBean.setFinishDetailDTOS(finishDetailDTOS);
                }
            } else {
                switch (webTopicData.questionOutLine.getType()) {
                    case 1:
                    case 2:
                        questionAnswerBean.setAnswer(webTopicData.studentAnswer);
                        break;
                    case 3:
                        questionAnswerBean.setAnswer(webTopicData.studentAnswer);
                        break;
                }
            }
            questionAnswerList.add(questionAnswerBean);
        }
        questionSubmitBean.setJobQuestionParams(questionAnswerList);
        return questionSubmitBean;
    }

    /**
     * Returns the remote path from OssHelper directly, with no callback. checkAndUploadFiles
     * treats an empty result as a failed upload.
     */
    private String uploadFile(String path) {
        return OssHelper.getInstance().uploadFile(path);
    }

    /**
     * Steps back one question and redraws. In modes "2" to "4" the whole list is simply shown
     * again.
     */
    public void previousTopic() {
        topicIndex--;
        showTopic();
    }

    public void setTopicIndex(int index) {
        this.topicIndex = index;
    }

    /**
     * Starts the system video recorder with quality extra 1 (the higher setting) and a 60-second
     * limit. The result returns under VIDEO_CAMERA.
     */
    public void toTakeVideo() {
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 60);
        mView.startActivityForResult(intent, VIDEO_CAMERA);
    }

    /**
     * Inserts an empty image row in MediaStore to get a Uri, and asks the camera to write the
     * full-size photo there. onActivityResult later resolves that Uri to a file path.
     */
    public void toTakePhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        ContentResolver contentResolver = mContext.getContentResolver();
        cameraUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        mView.startActivityForResult(intent, IMAGE_CAMERA);
    }

    /**
     * Access 1 opens the image picker for up to maxCount images under IMAGE_PICK. Any other value
     * opens it for exactly one video under VIDEO_PICK. Both start from mContext, so mContext has
     * to be an Activity.
     */
    public void toAlbum(int access, int maxCount) {
        if (access == 1) {
            ImagePicker.getInstance()
                    .setTitle("")
                    .showCamera(false)
                    .showImage(true)
                    .showVideo(false)
                    .filterGif(true)
                    .setMaxCount(maxCount)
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

    /**
     * Opens the in-app recording screen with a "maxLength" extra of 290. That screen returns the
     * file path and duration as "rPath" and "rDuration" under RECORD.
     */
    public void toTakeRecord() {
        Intent intent = new Intent(mContext, HomeworkDetailRecordActivity.class);
        intent.putExtra("maxLength", 290);
        mView.startActivityForResult(intent, RECORD);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code, so the cases below can
        // assume the capture or pick completed.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case IMAGE_CAMERA:
                String path = FileUtil.getRealFilePath(mContext, cameraUri);
                if (path != null) {
                    // Compresses the photo with Luban into the temp cache directory. ignoreBy(100)
                    // lets smaller files pass through uncompressed, and the filter skips empty
                    // paths and GIFs. The callbacks come later, so each one checks that the view
                    // is still attached.
                    Luban.with(mContext)
                            .load(path)
                            .ignoreBy(100)
                            .setFocusAlpha(true)
                            .setTargetDir(FileUtil.TEMP_CACHE_DIR.getAbsolutePath())
                            .filter(new CompressionPredicate() {
                                @Override
                                public boolean apply(String path) {
                                    return !(path == null || "".equals(path) || path.toLowerCase().endsWith(".gif"));
                                }
                            })
                            .setCompressListener(new OnCompressListener() {

                                @Override
                                public void onStart() {
                                    if (mView != null) {
                                        mView.showLoadingDialog();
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

            case VIDEO_CAMERA:
                // A null data Uri is treated as a recording that was too short, and the user is
                // asked to record again.
                Uri uri = data.getData();
                if (uri == null) {
                    mView.showPromptMessage("拍摄时长太短。请重新拍摄!");
                    return;
                }
                // A content Uri is resolved to a file path through the MediaStore DATA column. If
                // the query returns no row, the Uri path itself is used as a file path. The copy
                // goes into the homework cache directory under the same file name before
                // compression.
                Cursor cursor = mContext.getContentResolver().query(uri, null, null, null, null);

                if (cursor != null && cursor.moveToNext()) {
                    String videoPath = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA));
                    File videoFile = new File(videoPath);
                    if (videoFile.exists()) {
                        String videoCachePath = FileUtil.createFileByAllPath(
                                FileUtil.HOMEWORK_CACHE_DIR, videoFile.getName()).getAbsolutePath();
                        compressVideo(videoPath, videoCachePath);
                    }
                } else {
                    File videoFile = new File(uri.getPath());
                    if (videoFile.exists()) {
                        String videoCachePath = FileUtil.createFileByAllPath(
                                FileUtil.HOMEWORK_CACHE_DIR, videoFile.getName()).getAbsolutePath();
                        compressVideo(uri.getPath(), videoCachePath);
                    }
                }
                // The cursor is closed after either branch, because the query may succeed even
                // when the fallback path is used.
                if (cursor != null) {
                    cursor.close();
                }
                break;
            case RECORD:
                // Takes the path and duration extras exactly as the recording screen returned
                // them, with no check for null.
                String rPath = data.getStringExtra("rPath");
                String rDuration = data.getStringExtra("rDuration");
                if (mView != null) {
                    mView.addRecord(rPath, rDuration);
                }
                break;

            case IMAGE_PICK:
                if (data != null) {
                    // The picker returns absolute paths under "selectItems". Each non-empty path
                    // is added as its own photo, without compression.
                    List<String> picPathList = data.getStringArrayListExtra("selectItems");
                    if (CheckUtil.isNotEmpty(picPathList)) {
                        for (String photoPath : picPathList) {
                            if (mView != null
                                    && CheckUtil.isNotEmpty(photoPath)) {
                                mView.addPhoto(photoPath);
                            }
                        }
                    }
                }
                break;
            case VIDEO_PICK:
                if (data != null) {
                    List<String> videoList = data.getStringArrayListExtra("selectItems");
                    if (CheckUtil.isEmpty(videoList)) {
                        return;
                    }
                    String videoPath = videoList.get(0);
                    File videoFile = new File(videoPath);
                    if (videoFile.exists()) {
                        // 40 * 1000 * 1000 is 40,000,000 bytes. A smaller picked video is added as
                        // is. A larger one is compressed into a cache file whose name starts with
                        // the current time, so picking the same file twice does not reuse a name.
                        if (videoFile.length() < 40 * 1000 * 1000) {
                            if (mView != null) {
                                mView.addVideo(videoPath);
                            }
                        } else {
                            String videoCachePath = FileUtil.createFileByAllPath(
                                    FileUtil.HOMEWORK_CACHE_DIR,
                                    DateUtil.getCurrTime("yyyyMMddHHmmss") + videoFile.getName())
                                    .getAbsolutePath();
                            compressVideo(videoPath, videoCachePath);
                        }
                    }
                }
                break;
        }
    }

    /**
     * Compresses at medium quality from path into newPath. The callbacks run when compression
     * finishes, and each successful pass either delivers the file, fails, or starts another pass.
     */
    public void compressVideo(String path, final String newPath) {
        VideoCompress.compressVideoMedium(path, newPath, new VideoCompress.CompressListener() {
            @Override
            public void onStart() {
                mView.showLoadingDialog();
            }

            @Override
            public void onSuccess() {
                File newFile = new File(newPath);
                // 40 * 1000 * 1000 is 40,000,000 bytes. A result at or above it is compressed
                // again into a new timestamped file, repeating while each pass makes it smaller.
                if (newFile.length() < 40 * 1000 * 1000) {
                    if (mView != null) {
                        mView.addVideo(newPath);
                    }
                } else if (newFile.length() >= new File(path).length()) {
                    onFail();
                } else {
                    String videoCachePath = FileUtil.createFileByAllPath(
                            FileUtil.HOMEWORK_CACHE_DIR,
                            "VID_" + DateUtil.getCurrTime("yyyyMMddHHmmss") + ".mp4")
                            .getAbsolutePath();
                    compressVideo(newPath, videoCachePath);
                }
            }

            @Override
            public void onFail() {
                if (mView != null) {
                    mView.showPromptMessage("视频压缩失败...");
                    // After a failed compression the view still gets an addVideo call, with null
                    // in place of a path.
                    mView.addVideo(null);
                }
            }

            @Override
            public void onProgress(float percent) {

            }
        });
    }

    /**
     * Downloads into a name with "temp" appended to the suffix: questionId "q1" and suffix "pdf"
     * give "q1.pdftemp". On success the file is renamed to "q1.pdf", and the view is given that
     * final path. The dialog call comes before the rename.
     */
    public void downloadFile(String questionId, String url, final String suffix) {
        DownloadHelper.downloadFile(url,
                FileUtil.HOMEWORK_CACHE_DIR,
                questionId + "." + suffix + "temp",
                new FileDownloadObserver<File>() {
                    @Override
                    public void onDownloadSuccess(File file) {
                        if (mView != null) {
                            mView.showDownloadSuccessDialog(FileUtil.HOMEWORK_CACHE_DIR + questionId
                                    + "." + suffix);
                        }
                        file.renameTo(new File(FileUtil.HOMEWORK_CACHE_DIR + questionId
                                + "." + suffix));
                    }

                    @Override
                    public void onProgress(long bytesRead, long contentLength) {
                    }

                    @Override
                    public void onDownloadFail(Throwable e) {
                        if (mView != null) {
                            mView.dismissLoadingDialog();
                            mView.showPromptMessage("下载失败，请重试");
                        }
                    }
                });
    }

    /**
     * Downloads a recording as audioCode + ".mp3temp", renames it to ".mp3" when done, and only
     * then plays it. The view sees only the finished name.
     */
    public void downloadRecord(String audioCode, String url) {
        DownloadHelper.downloadFile(url,
                FileUtil.HOMEWORK_CACHE_DIR,
                audioCode + ".mp3temp",
                new FileDownloadObserver<File>() {
                    @Override
                    public void onDownloadSuccess(File file) {
                        File recordFile = new File(FileUtil.HOMEWORK_CACHE_DIR + audioCode + ".mp3");
                        file.renameTo(recordFile);
                        if (mView != null) {
                            mView.dismissLoadingDialog();
                            mView.playRecord(recordFile);
                        }
                    }

                    @Override
                    public void onProgress(long bytesRead, long contentLength) {
                    }

                    @Override
                    public void onDownloadFail(Throwable e) {
                        if (mView != null) {
                            mView.dismissLoadingDialog();
                            mView.showPromptMessage("下载失败，请重试");
                        }
                    }
                });
    }

    /**
     * Saves the current answers as local drafts. Each question is matched by question id, task id
     * and 1-based number; the first matching row gets its answer and time updated, and if no row
     * matches a new one is inserted. Questions without an answer are skipped, so any draft already
     * stored for them stays unchanged.
     */
    public void saveMyAnswer() {
        for (int i = 0, size = webTopicDataBeanList.size(); i < size; i++) {
            WebTopicDataBean webTopicDataBean = webTopicDataBeanList.get(i);
            TopicDto topicDto = new TopicDto();
            topicDto.setTaskId(taskId);
            topicDto.setNum(i + 1);
            topicDto.setQuestionId(webTopicDataBean.questionId);
            topicDto.setQuestionType(webTopicDataBean.questionType);
            topicDto.setSavePublishDate(DateUtil.formatShortDate(new Date()));
            topicDto.setAnswerUseTime(webTopicDataBean.answerUseTime);
            if (webTopicDataBean.questionType == 2) {
                // Type-2 answers are stored as the Gson JSON of the whole MediaBean, and only when
                // it holds at least one photo, audio or video.
                if (!checkAnswer(webTopicDataBean.media)) {
                    String myAnswer = new Gson().toJson(webTopicDataBean.media);
                    topicDto.setMyAnswer(myAnswer);
                    List<TopicDto> topicDtos = GreenDaoHelper.getDaoSession().getTopicDtoDao().queryBuilder()
                            .where(TopicDtoDao.Properties.QuestionId.eq(webTopicDataBean.questionId),
                                    TopicDtoDao.Properties.TaskId.eq(taskId),
                                    TopicDtoDao.Properties.Num.eq(i + 1))
                            .list();
                    if (CheckUtil.isNotEmpty(topicDtos)) {
                        TopicDto topicDto1 = topicDtos.get(0);
                        topicDto1.setAnswerUseTime(webTopicDataBean.answerUseTime);
                        topicDto1.setMyAnswer(myAnswer);
                        GreenDaoHelper.getDaoSession().getTopicDtoDao().update(topicDto1);
                    } else {
                        GreenDaoHelper.getDaoSession().getTopicDtoDao().insert(topicDto);
                    }
                }
            } else {
                if (CheckUtil.isNotEmpty(webTopicDataBean.studentAnswer)) {
                    topicDto.setMyAnswer(webTopicDataBean.studentAnswer);
                    List<TopicDto> topicDtos = GreenDaoHelper.getDaoSession().getTopicDtoDao().queryBuilder()
                            .where(TopicDtoDao.Properties.QuestionId.eq(webTopicDataBean.questionId),
                                    TopicDtoDao.Properties.TaskId.eq(taskId),
                                    TopicDtoDao.Properties.Num.eq(i + 1))
                            .list();
                    if (CheckUtil.isNotEmpty(topicDtos)) {
                        TopicDto topicDto1 = topicDtos.get(0);
                        topicDto1.setAnswerUseTime(webTopicDataBean.answerUseTime);
                        topicDto1.setMyAnswer(webTopicDataBean.studentAnswer);
                        GreenDaoHelper.getDaoSession().getTopicDtoDao().update(topicDto1);
                    } else {
                        GreenDaoHelper.getDaoSession().getTopicDtoDao().insert(topicDto);
                    }
                }
            }
        }
    }

    /**
     * Returns true when there is no media answer: a null or empty MediaBean, or one whose photo,
     * audio and video lists are all empty. nextTopic and saveMyAnswer both read true as
     * unanswered.
     */
    private boolean checkAnswer(MediaBean media) {
        if (CheckUtil.isEmpty(media)) {
            return true;
        }
        return CheckUtil.isEmpty(media.getPhotos())
                && CheckUtil.isEmpty(media.getAudios())
                && CheckUtil.isEmpty(media.getVideos());
    }

    /**
     * 提交前先上传文件到OSS里 再提交接口
     */
    public void uploadFile() {
        // Shows the loading dialog on the calling thread, then runs checkAndUploadFiles on a new
        // thread. Each OssHelper upload returns its path directly, so the whole upload loop runs
        // off the UI thread.
        mView.showLoadingDialog();
        new Thread() {
            public void run() {
                checkAndUploadFiles();
            }
        }.start();
    }
}
