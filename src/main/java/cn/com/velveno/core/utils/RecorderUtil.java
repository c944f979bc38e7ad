package cn.com.velveno.core.utils;

import android.media.MediaRecorder;

import java.io.File;

/**
 * 录音：每次 startRecording 录到 TEMP_CACHE_DIR 下的一个新 .amr 文件
 */
public class RecorderUtil {

    private MediaRecorder mRecorder;
    private String mFilePath;
    private long mStartTime;
    private long mTimeInterval;

    /**
     * Stops a recording still running, then starts a new one.
     */
    public void startRecording() {
        if (mRecorder != null) {
            stopRecording();
        }
        File file = FileUtil.getTempFile(FileUtil.FileType.AUDIO, "voice_" + System.currentTimeMillis() + ".amr");
        mFilePath = file.getAbsolutePath();
        mTimeInterval = 0;
        try {
            mRecorder = new MediaRecorder();
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mRecorder.setOutputFile(mFilePath);
            mRecorder.prepare();
            mRecorder.start();
            mStartTime = System.currentTimeMillis();
        } catch (Exception e) {
            e.printStackTrace();
            release();
        }
    }

    /**
     * Stops and releases the recorder. Does nothing when no recording runs.
     */
    public void stopRecording() {
        if (mRecorder == null) {
            return;
        }
        mTimeInterval = (System.currentTimeMillis() - mStartTime) / 1000;
        try {
            mRecorder.stop();
        } catch (RuntimeException e) {
            // stop() throws when no valid audio was captured, e.g. right after start.
            mTimeInterval = 0;
        }
        release();
    }

    private void release() {
        if (mRecorder != null) {
            mRecorder.release();
            mRecorder = null;
        }
    }

    /**
     * 最近一次录音的文件路径
     */
    public String getFilePath() {
        return mFilePath;
    }

    /**
     * 最近一次录音的时长（整秒，向下取整）
     */
    public long getTimeInterval() {
        return mTimeInterval;
    }
}
