/*
 * Holds one answer's path, format, size text, answer type and audio duration, each read and
 * written unchanged through its getter and setter, with no checks.
 */
package com.syrorel.eduction.homework.bean;

public class FinishDetailDTOS {
    private String answerPath;
    private String format;
    /**
     * The size is text, not a number, and is null until set.
     */
    private String size;
    /**
     * These ints are 0 when never set.
     */
    private int answerType;
    private int audioDuration;

    public String getAnswerPath() {
        return answerPath;
    }

    public void setAnswerPath(String answerPath) {
        this.answerPath = answerPath;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public int getAnswerType() {
        return answerType;
    }

    public void setAnswerType(int answerType) {
        this.answerType = answerType;
    }

    public int getAudioDuration() {
        return audioDuration;
    }

    public void setAudioDuration(int audioDuration) {
        this.audioDuration = audioDuration;
    }
}
