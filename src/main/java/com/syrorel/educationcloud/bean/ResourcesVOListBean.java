/*
 * Describes one resource entry: its id, an attachment id, a file name, URL and format, and a
 * finish flag.
 */
package com.syrorel.educationcloud.bean;

public class ResourcesVOListBean {
    private String id;
    /**
     * Separate from id; both are stored and returned unchanged and neither is derived from the
     * other.
     */
    private String attachId;
    private String fileName;
    private String fileUrl;
    private String format;
    /**
     * Kept as a String rather than a boolean, so callers compare its text; the getter is named
     * getIsFinish after the field.
     */
    private String isFinish;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAttachId() {
        return attachId;
    }

    public void setAttachId(String attachId) {
        this.attachId = attachId;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public String getIsFinish() {
        return isFinish;
    }

    public void setIsFinish(String isFinish) {
        this.isFinish = isFinish;
    }
}
