/*
 * Describes one answer file: its path, an int audioDuration and an int fileType, with plain
 * accessors; both ints read 0 when never set.
 */
package com.syrorel.eduction.homework.bean;

/**
 * The class name starts lower-case as declared, and references must spell it exactly so.
 */
public class customFileDTOS {
    private String answerPath;
    private int audioDuration;
    private int fileType;

    public String getAnswerPath() {
        return answerPath;
    }

    public void setAnswerPath(String answerPath) {
        this.answerPath = answerPath;
    }

    public int getAudioDuration() {
        return audioDuration;
    }

    public void setAudioDuration(int audioDuration) {
        this.audioDuration = audioDuration;
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }
}
