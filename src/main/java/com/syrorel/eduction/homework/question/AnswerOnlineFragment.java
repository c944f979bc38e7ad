/*
 * Shows one homework question as a local HTML page in a WebView, with a chronometer for time spent
 * and a "done/total" counter. The page calls back through TopicJS, which the page reaches under
 * the name "android": answer arrays are joined into the current bean's studentAnswer along with
 * the elapsed seconds. A Runnable is then posted to the handler, and it passes the navigation or
 * upload request to the AnswerOnlineOptionListener. Upload button clicks are checked against
 * per-type media limits before the listener is asked to pick files. The listener's results come
 * back through addPhoto, addVideo or addRecord, which append to the bean's media and push the item
 * into the page through TopicWebViewClient. onBindView (through initLayout) must run before
 * showTopic, and showTopic must run before any media or JS callback, because those read
 * topicWebViewClient and mWebTopicDataBean.
 */
package com.syrorel.eduction.homework.question;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Chronometer;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import cn.com.velveno.core.base.fragments.BaseMvpFragment;
import cn.com.velveno.core.base.mvp.BasePresenter;
import cn.com.velveno.basebusiness.utils.ButCommonUtils;
import cn.com.velveno.core.utils.CheckUtil;
import cn.com.velveno.core.utils.DateUtil;
import cn.com.velveno.core.utils.DialogUtil;
import cn.com.velveno.core.utils.FileUtil;
import cn.com.velveno.core.utils.MyMediaUtil;

import com.syrorel.eduction.homework.R;
import com.syrorel.eduction.homework.R2;
import com.syrorel.eduction.homework.bean.MediaBean;
import com.syrorel.eduction.homework.bean.WebTopicDataBean;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AnswerOnlineFragment extends BaseMvpFragment {

    @BindView(R2.id.web_topic)
    WebView mWebTopic;
    @BindView(R2.id.tv_total_number)
    TextView mTvTotalNumber;
    @BindView(R2.id.tv_done_number)
    TextView mTvDoneNumber;
    @BindView(R2.id.tv_hint)
    TextView mTvHint;
    @BindView(R2.id.c_time)
    Chronometer mCTime;

    /**
     * Question currently shown. It stays null until showTopic runs, and media adds, deletes and
     * the JS answer callbacks then modify it in place.
     */
    private WebTopicDataBean mWebTopicDataBean;
    /**
     * Number of photo slots still free, computed by checkNumber and passed to the listener with
     * the photo upload request.
     */
    private int maxNumber;
    /**
     * Id of the page upload button last tapped ("ptbtn", "adbtn" or "vdbtn"); checkNumber uses it
     * to pick which media limit to apply.
     */
    private String btnName;
    private TopicWebViewClient topicWebViewClient;
    /**
     * Static, so it is shared by every instance: each getInstance call overwrites it for all
     * fragments, and -1 makes the next action call nextTopic() with no argument.
     */
    private static int pos = -1;
    private boolean isClass = false;

    /**
     * The position goes into the static pos field, not into the fragment's arguments.
     */
    public static AnswerOnlineFragment getInstance(int position) {
        AnswerOnlineFragment fragment = new AnswerOnlineFragment();
        pos = position;
        return fragment;
    }

    /**
     * Must be called before the view is bound, since onBindView and initLayout read isClass to
     * pick the styling and the HTML page.
     */
    public void setClass(boolean asClass) {
        isClass = asClass;
    }

    private AnswerOnlineOptionListener listener;

    public void setListener(AnswerOnlineOptionListener listener) {
        this.listener = listener;
    }

    /**
     * Created on the thread that builds the fragment. JavascriptInterface methods run on a WebView
     * background thread, so they post these Runnables here instead of calling the listener
     * directly.
     */
    private Handler handler = new Handler();
    Runnable previous = new Runnable() {
        @Override
        public void run() {
            if (listener != null) {
                listener.previousTopic();
            }
        }
    };

    /**
     * If getInstance stored a position, that position is passed on; otherwise the no-argument
     * overload is used.
     */
    Runnable next = new Runnable() {
        @Override
        public void run() {
            if (listener != null) {
                if (pos == -1) {
                    listener.nextTopic();
                } else {
                    listener.nextTopic(pos);
                }
            }
        }
    };

    /**
     * Photo requests carry the remaining slot count, e.g. with one photo already added the
     * listener gets 2.
     */
    Runnable uploadPhoto = new Runnable() {
        @Override
        public void run() {
            if (listener != null) {
                listener.uploadBtn(btnName, maxNumber);
            }
        }
    };

    /**
     * Audio and video allow only one item each, so no count is passed.
     */
    Runnable uploadOther = new Runnable() {
        @Override
        public void run() {
            if (listener != null) {
                listener.uploadBtn(btnName);
            }
        }
    };
    Runnable lastCurrentAnswer = new Runnable() {
        @Override
        public void run() {
            if (listener != null) {
                listener.getLastCurrentAnswer();
            }
        }
    };

    /**
     * No presenter is used; all logic lives in this fragment.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View view) {
        // Class mode recolours the done counter and swaps the chronometer's left icon. setBounds
        // is required because setCompoundDrawables draws using the drawable's own bounds.
        if (isClass) {
            mTvDoneNumber.setTextColor(Color.parseColor("#F59745"));
            Drawable defaultAudioUnableDrawable = getResources().getDrawable(R.drawable.ic_topic_time_class);
            defaultAudioUnableDrawable.setBounds(0, 0, defaultAudioUnableDrawable.getMinimumWidth(), defaultAudioUnableDrawable.getMinimumHeight());
            mCTime.setCompoundDrawables(defaultAudioUnableDrawable, null, null, null);
        }
        initLayout();
    }

    @Override
    public Object setLayout() {
        return R.layout.fragment_answer_online;
    }

    /**
     * 重置计时器
     *
     * @param passTimeSecond 秒
     */
    public void restart(int passTimeSecond) {
        // Moving the base into the past makes the chronometer show time already spent: for
        // passTimeSecond = 90 the base is now minus 90000 ms, so it starts at 01:30. The JS
        // callbacks also read this base, so it drives the recorded answerUseTime too.
        long base = SystemClock.elapsedRealtime() - passTimeSecond * 1000;
        mCTime.stop();
        mCTime.setBase(base);
        // "%s" shows just the elapsed time, with no surrounding text.
        mCTime.setFormat("%s");
        mCTime.start();
    }

    /**
     * Needs initLayout to have run first, since topicWebViewClient is created there.
     */
    public void showTopic(WebTopicDataBean webTopicDataBean) {
        mWebTopicDataBean = webTopicDataBean;
        // The start time is stamped only the first time the question is shown, so coming back to a
        // question keeps its original time.
        if (mWebTopicDataBean.answerTime == null) {
            mWebTopicDataBean.answerTime = DateUtil.formatDate(new Date(), "yyyy-MM-dd HH:mm:ss");
        }

        // The two views read together as "num/total", e.g. "3/" and "10" give "3/10".
        mTvDoneNumber.setText(webTopicDataBean.num + "/");
        mTvTotalNumber.setText(String.valueOf(webTopicDataBean.totalNum));
        topicWebViewClient.setWebData(webTopicDataBean);
        // Answer-card questions enlarge the header texts.
        if (webTopicDataBean.isSchoolCard) {
            mCTime.setTextSize(20f);
            mTvDoneNumber.setTextSize(18f);
            mTvTotalNumber.setTextSize(20f);
            mTvHint.setTextSize(20f);
        }
    }

    public void initLayout() {
        // Any earlier dialog is closed first so only one loading dialog is on screen; the progress
        // callback below closes this one.
        DialogUtil.dismiss();
        DialogUtil.createLoadingDialog(getContext(), false, "题目加载中...", null).show();
        // The client is created once and reused if the layout is set up again.
        if (topicWebViewClient == null) {
            topicWebViewClient = new TopicWebViewClient(mWebTopic);
        }
        //设置web监听
        mWebTopic.setWebViewClient(topicWebViewClient);
        mWebTopic.setWebChromeClient(new WebChromeClient());
        mWebTopic.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        WebSettings webSettings = mWebTopic.getSettings();
        // File URLs may be loaded, but scripts on them cannot read other files or cross-origin
        // content.
        mWebTopic.getSettings().setAllowUniversalAccessFromFileURLs(false);
        mWebTopic.getSettings().setAllowFileAccess(true);
        mWebTopic.getSettings().setAllowFileAccessFromFileURLs(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        String webUrl;
        // Class mode loads a different bundled exam page. Both pages run JavaScript and call back
        // through the "android" interface.
        if (isClass) {
            webUrl = "file:///android_asset/ClassNCNExam.html";
        } else {
            webUrl = "file:///android_asset/NCNExam.html";
        }
        //设置js交互
        mWebTopic.addJavascriptInterface(new TopicJS(), "android");
        mWebTopic.setHapticFeedbackEnabled(false);
        //web加载资源
        mWebTopic.loadUrl(webUrl);
        // When the page reports full progress, the loading dialog shown above is closed.
        mWebTopic.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (newProgress >= 100) {
                    DialogUtil.dismiss();
                }
            }
        });
    }


    /**
     * 添加照片
     *
     * @param filePath
     */
    public void addPhoto(String filePath) {
        // Requires showTopic to have set the bean with non-null media. A null photo list is
        // replaced by a new one, which is stored back below.
        List<MediaBean.CustomBean> photos = mWebTopicDataBean.media.getPhotos();
        if (photos == null) {
            photos = new ArrayList<>();
        }
        File file = new File(filePath);
        MediaBean.CustomBean customBean = new MediaBean.CustomBean();
        // File types are 1 = photo, 2 = video, 3 = audio, the same codes the page sends back in
        // deleteMedia and clickPhoto.
        customBean.setFileType(1);
        customBean.setImagePath("file://" + filePath);
        customBean.setLocUrl(filePath);
        // This id is the key that deleteMedia and clickPhoto match against media[3] from the page.
        customBean.setIdStr(DateUtil.getTime() + "_PIC");
        customBean.setSize(getFileSize(file));
        customBean.setSuffix(FileUtil.getExtension(filePath));
        photos.add(customBean);
        mWebTopicDataBean.media.setPhotos(photos);
        topicWebViewClient.addPhotoToWeb(mWebTopicDataBean.num, customBean);
    }

    /**
     * 添加视频
     *
     * @param filePath
     */
    public void addVideo(String filePath) {
        List<MediaBean.CustomBean> videos = mWebTopicDataBean.media.getVideos();
        if (videos == null) {
            videos = new ArrayList<>();
        }
        File file = new File(filePath);
        MediaBean.CustomBean customBean = new MediaBean.CustomBean();
        customBean.setFileType(2);
        customBean.setImagePath("file://" + filePath);
        customBean.setLocUrl(filePath);
        customBean.setIdStr(DateUtil.getTime() + "_VID");
        customBean.setSize(getFileSize(file));
        customBean.setSuffix(FileUtil.getExtension(filePath));
        videos.add(customBean);
        mWebTopicDataBean.media.setVideos(videos);
        // Videos go into the page through the same method as photos.
        topicWebViewClient.addPhotoToWeb(mWebTopicDataBean.num, customBean);
    }

    /**
     * 添加音频
     *
     * @param filePath
     */
    public void addRecord(String filePath, String duration) {
        List<MediaBean.CustomBean> audios = mWebTopicDataBean.media.getAudios();
        if (audios == null) {
            audios = new ArrayList<>();
        }
        // The extension is replaced with .mp3, e.g. "/a/rec.amr" becomes "/a/rec.mp3"; a path with
        // no dot gives null.
        String newFilePath = getFileName(filePath, ".mp3");
        renameFile(filePath, newFilePath);
        MediaBean.CustomBean customBean = new MediaBean.CustomBean();
        customBean.setFileType(3);
        customBean.setImagePath("file://" + newFilePath);
        customBean.setLocUrl(newFilePath);
        // duration must be an integer string; anything else throws NumberFormatException.
        customBean.setDur(Integer.parseInt(duration));
        customBean.setIdStr(DateUtil.getTime() + "_AUD");
        // Size is read from the renamed path, so if the rename did not happen the file is missing
        // and the size is 0.
        customBean.setSize(getFileSize(new File(newFilePath)));
        customBean.setSuffix(FileUtil.getExtension(newFilePath));
        audios.add(customBean);
        mWebTopicDataBean.media.setAudios(audios);
        topicWebViewClient.addAudioToWeb(mWebTopicDataBean.num, customBean);
    }

    /**
     * 检查媒体数量
     */
    private void checkNumber() {
        // With no question or no media there is nothing to count, and the click is ignored without
        // any message.
        if (CheckUtil.isEmpty(mWebTopicDataBean)) {
            return;
        }
        if (CheckUtil.isEmpty(mWebTopicDataBean.media)) {
            return;
        }
        List<MediaBean.CustomBean> photoList = mWebTopicDataBean.media.getPhotos();
        List<MediaBean.CustomBean> videoList = mWebTopicDataBean.media.getVideos();
        List<MediaBean.CustomBean> audioList = mWebTopicDataBean.media.getAudios();
        // A null or empty list counts as 0.
        int audioNumber = CheckUtil.isNotEmpty(audioList) ? audioList.size() : 0;
        int photoNumber = CheckUtil.isNotEmpty(photoList) ? photoList.size() : 0;
        int videoNumber = CheckUtil.isNotEmpty(videoList) ? videoList.size() : 0;
        if (btnName == null) {
            return;
        }
        // The limits are 3 photos, 1 recording and 1 video. Example: with 1 photo, maxNumber
        // becomes 2 and the upload request is posted. Unknown button ids do nothing.
        switch (btnName) {
            case "ptbtn":
                if (photoNumber == 3) {
                    showPromptMessage("最多可添加3张照片");
                } else {
                    maxNumber = 3 - photoNumber;
                    handler.post(uploadPhoto);
                }
                break;
            case "adbtn":
                if (audioNumber == 1) {
                    showPromptMessage("最多可添加1段录音");
                } else {
                    handler.post(uploadOther);
                }
                break;
            case "vdbtn":
                if (videoNumber == 1) {
                    showPromptMessage("最多可添加1段视频");
                } else {
                    handler.post(uploadOther);
                }
                break;
        }
    }

    /**
     * 获取作答
     */
    public void getStuAnswer() {
        // A javascript: URL runs the page's getStuAnswer function inside the loaded page.
        mWebTopic.loadUrl("javascript:getStuAnswer()");
    }

    public String getFileName(String filePath, String suffix) {
        // The last dot is used, so "x.tmp.amr" with ".mp3" gives "x.tmp.mp3".
        int p = filePath.lastIndexOf(".");
        if (p != -1) {
            return filePath.substring(0, p) + suffix;
        }
        return null;
    }

    /**
     * Exceptions are printed and swallowed, so adding the recording goes ahead either way.
     */
    private void renameFile(String oldPath, String newPath) {
        try {
            File file = new File(oldPath);
            file.renameTo(new File(newPath));
        } catch (Exception e) {
            //Ignore this file
            e.printStackTrace();
        }
    }

    /**
     * For a freshly opened file stream, available() gives the byte count, which is used as the
     * size. A missing file or any error gives 0, and the stream is closed before returning.
     */
    private int getFileSize(File file) {
        FileInputStream fis = null;
        try {
            if (file.exists()) {
                fis = new FileInputStream(file);
                try {
                    return fis.available();
                } finally {
                    fis.close();
                }
            } else {
                return 0;
            }
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Acts as a toggle: a tap while something is playing stops it instead of starting this file.
     * If opening or playing fails, the page's voice animation is stopped.
     */
    public void playLocationVoice(final File mCurrentFilePair) {
        if (MyMediaUtil.getInstance().getPlayer().isPlaying()) {
            stopLocationVoice();
        } else {
            try {
                FileInputStream fis = new FileInputStream(mCurrentFilePair);
                MyMediaUtil.getInstance().play(fis);
                // When playback stops, the listener also stops the page's voice animation.
                MyMediaUtil.getInstance().setEventListener(new MyMediaUtil.EventListener() {
                    @Override
                    public void onStop() {
                        userJsStopVoice();
                    }
                });
            } catch (Exception e) {
                userJsStopVoice();
            }
        }
    }

    /**
     * Does nothing unless audio is playing. The page animation is stopped first, then the shared
     * player.
     */
    public void stopLocationVoice() {
        if (MyMediaUtil.getInstance().getPlayer().isPlaying()) {
            userJsStopVoice();
            MyMediaUtil.getInstance().stop();
        }
    }

    /**
     * WebView calls must run on the UI thread, but this is reached from JS bridge threads and
     * player callbacks.
     */
    public void userJsStopVoice() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AnswerOnlineFragment.this.mWebTopic.loadUrl("javascript:stopLastVoiceAnimation()");
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops shared playback so audio does not keep playing after the fragment is gone.
        stopLocationVoice();
    }

    //JS和Android 交互
    class TopicJS {
        @JavascriptInterface
        public void back(String[] option) {
            stopLocationVoice();
            // Joins options with commas and drops the trailing one. ["A","C"] gives "A,C" and an
            // empty array gives "". A single empty option also gives "".
            StringBuffer saveAnswer = new StringBuffer();
            for (String topic : option) {
                saveAnswer.append(topic + ",");
            }
            if (saveAnswer.length() > 0) {
                saveAnswer.setLength(saveAnswer.length() - 1);
            }

            mWebTopicDataBean.studentAnswer = saveAnswer.toString();
            // Seconds since the chronometer base, e.g. base 90000 ms ago gives 90; the result is
            // cast to int before dividing by 1000.
            mWebTopicDataBean.answerUseTime = (int) (SystemClock.elapsedRealtime() - mCTime.getBase()) / 1000;
            // Posted so the listener runs on the handler's thread rather than the JS bridge
            // thread.
            handler.post(previous);
        }

        @JavascriptInterface
        public void next(String[] option) {
            stopLocationVoice();
            StringBuffer saveAnswer = new StringBuffer();
            for (String topic : option) {
                saveAnswer.append(topic + ",");
            }
            if (saveAnswer.length() > 0) {
                saveAnswer.setLength(saveAnswer.length() - 1);
            }
            mWebTopicDataBean.studentAnswer = saveAnswer.toString();
            mWebTopicDataBean.answerUseTime = (int) (SystemClock.elapsedRealtime() - mCTime.getBase()) / 1000;
            handler.post(next);
        }

        /**
         * 当前题目所有答案
         *
         * @param option
         */
        @JavascriptInterface
        public void sendCurrentAnswer(String[] option) {
            stopLocationVoice();
            StringBuffer saveAnswer = new StringBuffer();
            for (String topic : option) {
                saveAnswer.append(topic + ",");
            }
            if (saveAnswer.length() > 0) {
                saveAnswer.setLength(saveAnswer.length() - 1);
            }
            mWebTopicDataBean.studentAnswer = saveAnswer.toString();
            mWebTopicDataBean.answerUseTime = (int) (SystemClock.elapsedRealtime() - mCTime.getBase()) / 1000;
            handler.post(lastCurrentAnswer);
        }

        /**
         * 按钮事件
         *
         * @param bindId
         */
        @JavascriptInterface
        public void htmlUploadButtonClick(String bindId) {
            // A second tap in quick succession is ignored.
            if (!ButCommonUtils.isFastDoubleClick()) {
                stopLocationVoice();
                btnName = bindId;
                checkNumber();
            }
        }

        /**
         * 删除媒体文件
         *
         * @param media
         */
        @JavascriptInterface
        public void deleteMedia(String[] media) {
            if (!ButCommonUtils.isFastDoubleClick()) {
                stopLocationVoice();
                // The page sends an array where index 2 is the file type code and index 3 the item
                // id. The loop exits right after removing, so the list is never iterated after it
                // changes. Unknown types are ignored.
                int fileType = Integer.parseInt(media[2]);
                String fileId = media[3];
                switch (fileType) {
                    case 1: //图片
                        for (MediaBean.CustomBean customBean : mWebTopicDataBean.media.getPhotos()) {
                            if (customBean.getIdStr().equals(fileId)) {
                                mWebTopicDataBean.media.getPhotos().remove(customBean);
                                break;
                            }
                        }
                        break;
                    case 2: //视频
                        for (MediaBean.CustomBean customBean : mWebTopicDataBean.media.getVideos()) {
                            if (customBean.getIdStr().equals(fileId)) {
                                mWebTopicDataBean.media.getVideos().remove(customBean);
                                break;
                            }
                        }
                        break;
                    case 3: //音频
                        for (MediaBean.CustomBean customBean : mWebTopicDataBean.media.getAudios()) {
                            if (customBean.getIdStr().equals(fileId)) {
                                mWebTopicDataBean.media.getAudios().remove(customBean);
                                break;
                            }
                        }
                        break;
                }
            }
        }

        /**
         * 播放音频
         *
         * @param media
         */
        @JavascriptInterface
        public void playVoice(String[] media) {
            if (!ButCommonUtils.isFastDoubleClick()) {
                // Playback is not stopped first here, because playLocationVoice itself toggles
                // stop and play.
                String fileId = media[3];
                for (MediaBean.CustomBean customBean : mWebTopicDataBean.media.getAudios()) {
                    if (customBean.getIdStr().equals(fileId)) {
                        playLocationVoice(new File(customBean.getLocUrl()));
                        break;
                    }
                }
            }
        }

        /**
         * 图片and视频点击打开
         *
         * @param media
         */
        @JavascriptInterface
        public void clickPhoto(String[] media) {
            if (!ButCommonUtils.isFastDoubleClick()) {
                stopLocationVoice();
                // Photos and videos are opened by an outside app through an Intent; audio (type 3)
                // is not handled here.
                int fileType = Integer.parseInt(media[2]);
                String fileId = media[3];
                switch (fileType) {
                    case 1: //图片
                        for (MediaBean.CustomBean customBean : mWebTopicDataBean.media.getPhotos()) {
                            if (customBean.getIdStr().equals(fileId)) {
                                Intent photoIntent = FileUtil.getFileIntent(customBean.getLocUrl());
                                FileUtil.openFileByIntent(mActivity, photoIntent, true);
                                break;
                            }
                        }
                        break;
                    case 2: //视频
                        for (MediaBean.CustomBean customBean : mWebTopicDataBean.media.getVideos()) {
                            if (customBean.getIdStr().equals(fileId)) {
                               Intent videoIntent = FileUtil.getFileIntent(customBean.getLocUrl());
                                FileUtil.openFileByIntent(mActivity, videoIntent, true);
                                break;
                            }
                        }
                        break;
                }
            }
        }
    }

}
