/*
 * Plays a homework audio file through the shared MediaUtil player while running an
 * AnimationDrawable, and stops both together. Because the animation is static, the static
 * stopSound stops the most recently started animation along with the player, whichever caller
 * invokes it. Recording goes through a RecorderUtil held by each instance.
 */
package com.syrorel.eduction.homework.detail;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;

import cn.com.velveno.core.base.mvp.BaseModel;
import cn.com.velveno.core.base.mvp.BasePresenter;
import cn.com.velveno.core.utils.MediaUtil;
import cn.com.velveno.core.utils.RecorderUtil;

import java.io.File;
import java.io.FileInputStream;

public class HomeworkDetailPresenter extends BasePresenter<BaseModel, HomeworkDetailView> {



    /**
     * Shared by all instances so the static stopSound can reach it.
     */
    private static AnimationDrawable audioAnimation = null;

    private RecorderUtil recorder = new RecorderUtil();

    HomeworkDetailPresenter(Context context) {
        super(context);
    }

    @Override
    public BaseModel bindModel() {
        return new BaseModel();
    }

    private File audioTemp;

    public void playVoice(AnimationDrawable animation, File audioFile) {

        // Any current playback is stopped first, so only one file plays at a time.
        stopSound();

        audioAnimation = animation;

        // Passing the file that is already playing acts as a stop toggle: the first call plays and
        // the second only clears audioTemp.
        if (audioFile.equals(audioTemp)) {
            audioTemp = null;
        } else {
            audioTemp = audioFile;
            try {
                FileInputStream fis = new FileInputStream(audioFile);
                MediaUtil.getInstance().play(fis);
                audioAnimation.start();
                // When playback ends, the file is forgotten and the animation resets, so the same
                // file can be played again.
                MediaUtil.getInstance().setEventListener(new MediaUtil.EventListener() {
                    @Override
                    public void onStop() {
                        audioTemp = null;
                        stopSound();

                    }
                });
            } catch (Exception e) {
                // If opening or playing fails, the state is reset the same way as a normal stop.
                audioTemp = null;
                stopSound();
            }
        }
    }

    public static void stopSound() {
        // Does nothing until some animation has been registered, and that includes stopping the
        // player.
        if (audioAnimation != null) {
            audioAnimation.stop();
            audioAnimation.selectDrawable(0);
            MediaUtil.getInstance().stop();
        }
    }



    public void startRecording() {
        // Playback is stopped before recording starts.
        stopSound();
        recorder.startRecording();

    }
}
