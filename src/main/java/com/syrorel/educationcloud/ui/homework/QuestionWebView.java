/*
 * Callbacks QuestionWebPresenter uses to drive the question screen: topics, submit and reupload
 * prompts, captured media, loading and downloads, and audio playback.
 */
package com.syrorel.educationcloud.ui.homework;

import android.content.Intent;

import cn.com.velveno.core.base.mvp.BaseView;

import com.syrorel.eduction.homework.bean.WebTopicDataBean;

import java.io.File;
import java.util.List;

public interface QuestionWebView extends BaseView {

    void restartTime(int position);

    void showTopic(WebTopicDataBean data);

    void showTopic(List<WebTopicDataBean> topic);

    /**
     * num is the question number shown; cindex is the topic position to return to on cancel.
     */
    void showSubmitDialog(String num, WebTopicDataBean topic, int cindex);

    void addPhoto(String item);

    void addVideo(String localPath);

    void addRecord(String localPath, String path);

    /**
     * Lets the presenter start an activity for a result through the screen.
     */
    void startActivityForResult(Intent intent, int videoRequestCode);

    void dismissLoadingDialog();

    void showDownloadSuccessDialog(String duoFilePath);

    void showLoadingDialog();

    void showReuploadDialog(int index);

    void playRecord(File file);
}
