/*
 * Plain data holder for one attachment entry: eight String fields, each with a getter and setter
 * that store or return the value exactly as given, with no parsing, checks or defaults beyond
 * null. It implements Serializable and every field is a String, so an instance goes through Java
 * serialization whole; JobInfoBean keeps two lists of these.
 */
package com.syrorel.eduction.homework.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape; adding, removing
 * or renaming fields changes it, and bytes written before such a change no longer read back.
 */
public class JobAnnexVOS implements Serializable {
    private String type;
    private String resourceId;
    private String resourceName;
    private String resourceType;
    private String resourceFormat;
    private String previewPath;
    private String videoId;
    /**
     * Kept as text here, while customFileDTOS holds its audioDuration as an int, so any arithmetic
     * on this value needs parsing first.
     */
    private String audioDuration;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public String getResourceName() {
        return resourceName;
    }

    public void setResourceName(String resourceName) {
        this.resourceName = resourceName;
    }

    public String getResourceType() {
        return resourceType;
    }

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }

    public String getResourceFormat() {
        return resourceFormat;
    }

    public void setResourceFormat(String resourceFormat) {
        this.resourceFormat = resourceFormat;
    }

    public String getPreviewPath() {
        return previewPath;
    }

    public void setPreviewPath(String previewPath) {
        this.previewPath = previewPath;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getAudioDuration() {
        return audioDuration;
    }

    public void setAudioDuration(String audioDuration) {
        this.audioDuration = audioDuration;
    }
}
