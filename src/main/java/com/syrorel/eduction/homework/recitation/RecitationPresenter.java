/*
 * Drives the recitation screen. It records audio through a RecorderUtil and hands a finished
 * recording to the view. It plays a recorded file as a start/stop toggle with an animation. It
 * also flags list items that begin a new upload day before passing the list to the view. The
 * running animation is static so stopSound works without a presenter instance, audioTemp remembers
 * the file now playing, and every call on the view is guarded by an mView null check.
 */
package com.syrorel.eduction.homework.recitation;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;

import cn.com.velveno.core.base.mvp.BaseModel;
import cn.com.velveno.core.base.mvp.BasePresenter;
import cn.com.velveno.core.utils.DateUtil;
import cn.com.velveno.core.utils.MediaUtil;
import cn.com.velveno.core.utils.RecorderUtil;

import com.syrorel.eduction.homework.bean.RecitationBean;
import com.syrorel.eduction.homework.bean.RecitationListBean;

import java.io.File;
import java.io.FileInputStream;
import java.util.List;

public class RecitationPresenter extends BasePresenter<BaseModel, RecitationView> {
    /**
     * Static so stopSound can reach the animation of whichever presenter most recently started
     * playback.
     */
    private static AnimationDrawable audioAnimation;
    private RecorderUtil recorder;
    /**
     * The file currently playing, or null; playVoice compares the requested file against it to
     * decide whether to toggle playback off.
     */
    private File audioTemp;
    private List<RecitationListBean> recitationListBeans;

    RecitationPresenter(Context context) {
        super(context);
        recorder = new RecorderUtil();
    }

    @Override
    public BaseModel bindModel() {
        return new BaseModel();
    }

    /**
     * 停止录制
     * @param isCancel-是否是取消录制
     */
    public void stopRecording(boolean isCancel){
        recorder.stopRecording();
        if(!isCancel && mView != null){
            // An interval below 1 only shows a prompt; otherwise the recorded file path and the
            // interval, converted to a string, go to the view.
            if(recorder.getTimeInterval() < 1) {
                mView.showPromptMessage("时间太短!");
            } else {
                mView.submitRecitation(new RecitationBean(recorder.getFilePath(),""+recorder.getTimeInterval()));
            }
        }
    }

    /**
     * 播放录音
     * @param file
     */
    public void playVoice(AnimationDrawable play,File file) {
        // Any running playback is stopped first, so tapping the file that is already playing stops
        // it: the equals check then clears audioTemp and returns without restarting.
        stopSound();
        audioAnimation = play;
        if (file.equals(audioTemp)) {
            audioTemp = null;
            return;
        }
        audioTemp = file;
        try {
            FileInputStream fis = new FileInputStream(file);
            MediaUtil.getInstance().play(fis);
            audioAnimation.start();
            // When playback ends on its own, audioTemp is cleared so the next tap on the same file
            // plays it again instead of being treated as a stop.
            MediaUtil.getInstance().setEventListener(new MediaUtil.EventListener() {
                @Override
                public void onStop() {
                    audioTemp = null;
                    stopSound();
                }
            });
        } catch (Exception e) {
            audioTemp = null;
            if (mView != null) {
                mView.showPromptMessage("播放失败!");
            }
            stopSound();
        }
    }

    public static void stopSound() {
        if (audioAnimation != null) {
            audioAnimation.stop();
            audioAnimation.selectDrawable(0);
            MediaUtil.getInstance().stop();
        }
    }

    /**
     * 开始录音
     */
    public void startRecording(){
        stopSound();
        recorder.startRecording();
    }

    /**
     * Replaces the held list; dealAppendData later adds to this same list, so dealData must be
     * called first.
     */
    public void dealData(List<RecitationListBean> recitationListBeans){
        this.recitationListBeans = recitationListBeans;
        sortData();
    }

    private void sortData(){
        String time = "";
        if(recitationListBeans != null) {
            for (RecitationListBean beans : recitationListBeans) {
                // Nothing is sorted here, so grouping depends on the incoming order: each item
                // whose day differs from the last seen day gets showDate true. For example, two
                // uploads on one day followed by one on the next day give true, unchanged, true;
                // no flag is ever set to false.
                if(!time.equals(DateUtil.handlerTimeToTime(beans.getUploadDate(),
                        "yyyy-MM-dd HH:mm:ss",
                        "yyyy-MM-dd"))){
                    time = DateUtil.handlerTimeToTime(beans.getUploadDate(),
                            "yyyy-MM-dd HH:mm:ss",
                            "yyyy-MM-dd");
                    beans.setShowDate(true);
                }
            }
        }

        if(mView != null) {
            mView.showRecitation(recitationListBeans);
        }
    }

    public void dealAppendData( List<RecitationListBean> recitationListBean) {
        recitationListBeans.addAll(recitationListBean);
        sortData();
    }
}
