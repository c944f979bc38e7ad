/*
 * Holds one leave record: an id, type, content, begin and end times and a creation date as
 * Strings, plus two int status fields, all with plain accessors.
 */
package com.syrorel.educationcloud.bean;

public class LeaveRecordBean {
    private String id;
    private String type;
    private String content;
    /**
     * beginTime and endTime are kept as Strings with no parsing, so any duration or ordering has
     * to be worked out by the caller.
     */
    private String beginTime;
    private String endTime;
    private String createDate;
    /**
     * status and auditStatus are separate ints, both 0 until set, and changing one does not change
     * the other.
     */
    private int status;
    private int auditStatus;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }
}
