/*
 * Runs the recorder and the audition playback for the record fragment. A finished take is reported
 * back only if it was not abandoned and the recorder's interval is at least 1; otherwise it gives
 * a too-short message or nothing. Playback streams a file through the shared MediaUtil player
 * while a frame animation runs. The animation is kept in a static field so that the static
 * stopSound can halt playback without an instance.
 */
package com.syrorel.eduction.homework.detail;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;

import cn.com.velveno.core.base.mvp.BaseModel;
import cn.com.velveno.core.base.mvp.BasePresenter;
import cn.com.velveno.core.utils.MediaUtil;
import cn.com.velveno.core.utils.RecorderUtil;

import com.syrorel.eduction.homework.bean.RecitationBean;

import java.io.File;
import java.io.FileInputStream;

/**
 * @description 录音中间层
 */
public class HomeworkDetailRecordPresenter extends BasePresenter<BaseModel, HomeworkDetailRecordView> {

    private RecorderUtil recorder;
    /**
     * File of the current audition; calling playVoice again with the same file stops playback
     * instead of restarting it.
     */
    private File audioTemp;
    private static AnimationDrawable audioAnimation;

    HomeworkDetailRecordPresenter(Context context) {
        super(context);
        recorder = new RecorderUtil();
    }

    @Override
    public BaseModel bindModel() {
        return new BaseModel();
    }

    public void stopRecording(boolean abandon) {
        recorder.stopRecording();
        // An abandoned take or a detached view gets no message and no result.
        if (!abandon && mView != null) {
            if (recorder.getTimeInterval() < 1) {
                mView.showPromptMessage("时间太短!");
            } else {
                mView.submitRecitation(new RecitationBean(recorder.getFilePath(), recorder.getTimeInterval() + ""));
            }
        }
    }

    /**
     * 播放录音
     *
     * @param audioAnimation 播放动画
     * @param audioFile      录音文件
     */
    public void playVoice(AnimationDrawable audioAnimation, File audioFile) {
        stopSound();
        this.audioAnimation = audioAnimation;
        // stopSound above has already halted the player, so returning here turns the second tap
        // into a stop.
        if (audioFile.equals(audioTemp)) {
            audioTemp = null;
            return;
        }
        audioTemp = audioFile;
        try {
            FileInputStream fis = new FileInputStream(audioFile);
            MediaUtil.getInstance().play(fis);
            this.audioAnimation.start();
            MediaUtil.getInstance().setEventListener(new MediaUtil.EventListener() {
                @Override
                public void onStop() {
                    audioTemp = null;
                    stopSound();
                }
            });
        } catch (Exception e) {
            // Forget the failed file so the next tap tries again instead of toggling off.
            audioTemp = null;
            if (mView != null) {
                mView.showPromptMessage("播放失败!");
            }
            stopSound();
        }
    }

    /**
     * 停止播放
     */
    public static void stopSound() {
        // Nothing is stopped until playVoice has stored an animation.
        if (audioAnimation != null) {
            audioAnimation.stop();
            // Frame 0 puts the icon back to its resting image.
            audioAnimation.selectDrawable(0);
            MediaUtil.getInstance().stop();
        }
    }

    /**
     * 开始录音
     */
    public void startRecording() {
        // Any audition still playing is halted before the recorder starts.
        stopSound();
        recorder.startRecording();
    }
}
