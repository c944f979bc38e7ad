/*
 * Carries the fields of one activity, with no behaviour of its own. It implements Serializable, so
 * an instance can be passed whole where Java serialization is used, and all its fields are Strings
 * or ints. Fields never set read as null or 0.
 */
package com.syrorel.educationcloud.bean;

import java.io.Serializable;

public class ActivityBean implements Serializable {
    private String id;
    private String title;
    private String content;
    /**
     * The file type, path and attachment name are independent fields. Nothing here requires one to
     * be set when another is.
     */
    private String fileType;
    private String filePath;
    private String attachmentName;
    /**
     * The begin, end and create times are kept as strings. No parsing, format check or
     * begin-before-end check happens in this class.
     */
    private String beginTime;
    private String endTime;
    private String createDate;
    /**
     * The status name and the numeric activityStatus are set separately, and this class does not
     * keep them in step.
     */
    private String activityStatusName;
    /**
     * The int fields default to 0 when never set, so a real 0 can't be told apart from a missing
     * value.
     */
    private int level;
    private int auditStatus;
    private int activityStatus;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getAttachmentName() {
        return attachmentName;
    }

    public void setAttachmentName(String attachmentName) {
        this.attachmentName = attachmentName;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getActivityStatusName() {
        return activityStatusName;
    }

    public void setActivityStatusName(String activityStatusName) {
        this.activityStatusName = activityStatusName;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public int getActivityStatus() {
        return activityStatus;
    }

    public void setActivityStatus(int activityStatus) {
        this.activityStatus = activityStatus;
    }
}
