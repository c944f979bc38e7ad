/*
 * Holds one proclamation record: id, name, content, file type, file path, attachment name and
 * update date, all strings with direct getters and setters and no checks.
 */
package com.syrorel.educationcloud.bean;

public class ProclamationBean {
    private String id;
    private String name;
    private String content;
    /**
     * fileType, filePath and attachmentName are independent fields; nothing here keeps them
     * consistent with each other.
     */
    private String fileType;
    private String filePath;
    private String attachmentName;
    /**
     * Kept as a string, so no date parsing or format check happens in this type.
     */
    private String updateDate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }
}
