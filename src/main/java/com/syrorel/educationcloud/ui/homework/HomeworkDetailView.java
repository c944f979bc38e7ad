/*
 * Contract a homework detail screen implements so its presenter can drive it. It covers loading
 * and showing job info and its task list, and playing an audio record with an animation. It also
 * covers offering reupload for a task's finished items, reporting download progress and results,
 * attaching captured photos, videos and recordings, and confirming submission.
 * startActivityForResult is exposed so the presenter can launch an activity and receive its result
 * through the screen.
 */
package com.syrorel.educationcloud.ui.homework;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;

import cn.com.velveno.core.base.mvp.BaseView;

import com.syrorel.eduction.homework.bean.FinishVOS;
import com.syrorel.eduction.homework.bean.JobInfoBean;
import com.syrorel.eduction.homework.bean.JobTaskBean;
import com.syrorel.eduction.homework.bean.TaskDetailItemBean;

import java.io.File;
import java.util.List;

public interface HomeworkDetailView extends BaseView {
    void getHomeworkDetail();
    void showHomeDetail(JobInfoBean data);
    void showHomeTask(List<JobTaskBean> data);

    void showRecord(int postion);
    void playRecord(File file,AnimationDrawable animationDrawable);
    void showReuploadDialog(TaskDetailItemBean data, List<FinishVOS> listVOsBean);

    void showDownloadProgressDialog(boolean isCentralizedOne, String msg);

    void hideDownloadProgressDialog();

    void setDownloadProgress(int downLoadPercent);

    void showDownloadSuccessDialog(String targetPath);

    void addPhoto(String item);
    void addVideo(String item);
    void addRecord(String localPath,String fileName);

    void submitSuccess();

    void dismissLoadingDialog();

    void showDownloadSuccessDialogAndShare(String targetPath);

    void startActivityForResult(Intent intent, int videoRequestCode);
}
