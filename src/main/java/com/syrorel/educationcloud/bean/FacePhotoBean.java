/*
 * Keeps an id, a file path String and an int audit status for one photo record; auditStatus
 * defaults to 0 until setAuditStatus is called, so a 0 on its own does not tell an unset value
 * from a stored one.
 */
package com.syrorel.educationcloud.bean;

public class FacePhotoBean {
    private String id;
    private String filePath;
    private int auditStatus;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }
}
