/*
 * Callbacks through which the detail fragment hands its work to the host: loading the detail and
 * tasks, capturing media, submitting, opening or sharing files, and audio playback.
 */
package com.syrorel.eduction.homework.detail;

import android.graphics.drawable.AnimationDrawable;

import com.syrorel.eduction.homework.bean.TaskDetailItemBean;

public interface HomeworkDetailOptionListener {
    void takePhoto(int index);
    /**
     * This overload carries the number of photo slots left, and the fragment uses it outside
     * school-card mode.
     */
    void takePhoto(int index,int number);

    void takerecord(int index);

    void takeVideo(int index);

    void submitData(int index, TaskDetailItemBean itemBean);

    void fileOpen(String suffix, String filePath, String fileName, String createTime);

    void fileShare(String suffix, String filePath, String fileName, String createTime);

    void fileOpen(String filePath);

    void getQuestionResult(int index, TaskDetailItemBean itemBean);

    void getHomeworkDetail();

    void getHomeworkTask();

    void playRecitation(boolean isRecitation,String title, String audioUrl, AnimationDrawable animationDrawable);

    void stopRecitation();
}
