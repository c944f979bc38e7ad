/*
 * Holds one submitted answer of a task: where it was stored, where it can be previewed, its answer
 * type, file format, resource id, audio length and submit status. It is a plain mutable bean with
 * no checks, and it implements Serializable so a whole instance can be written out and read back
 * with all seven fields.
 */
package com.syrorel.eduction.homework.bean;

import java.io.Serializable;

/**
 * desc :完成情况
 */

public class FinishVOS implements Serializable
{
    //提交路径
    private String answerPath;
    //预览地址
    private String previewUrl;
    //答案类型
    private String answerType;
    //音频时长
    private int audioDuration;
    //提交状态
    private int submitStatus;
    //文件类型
    private String format;
    //文件ID
    private String resourceId;

    public String getAnswerPath()
    {
        return answerPath;
    }

    public void setAnswerPath(String answerPath)
    {
        this.answerPath = answerPath;
    }

    public String getPreviewUrl()
    {
        return previewUrl;
    }

    public void setPreviewUrl(String previewUrl)
    {
        this.previewUrl = previewUrl;
    }

    public String getAnswerType()
    {
        return answerType;
    }

    public void setAnswerType(String answerType)
    {
        this.answerType = answerType;
    }

    /**
     * Returns the audio length as it was set; it reads 0 when never set, and nothing here ties it
     * to the answer type.
     */
    public int getAudioDuration()
    {
        return audioDuration;
    }

    public void setAudioDuration(int audioDuration)
    {
        this.audioDuration = audioDuration;
    }

    /**
     * Submit status is a bare int code; an unfilled bean reads 0.
     */
    public int getSubmitStatus()
    {
        return submitStatus;
    }

    public void setSubmitStatus(int submitStatus)
    {
        this.submitStatus = submitStatus;
    }

    public String getFormat()
    {
        return format;
    }

    public void setFormat(String format)
    {
        this.format = format;
    }

    public String getResourceId()
    {
        return resourceId;
    }

    public void setResourceId(String resourceId)
    {
        this.resourceId = resourceId;
    }

}
