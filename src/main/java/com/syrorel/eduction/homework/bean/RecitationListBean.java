/*
 * One entry in a list of recordings: id, download URL, an int fileLength, an upload date and two
 * boolean flags, choose and showDate, that both start false. Accessors store and return values
 * unchanged, and the class is not Serializable.
 */
package com.syrorel.eduction.homework.bean;

public class RecitationListBean {
    private String id;
    private String downloadUrl;
    /**
     * An int that reads 0 when never set; nothing in this class states its unit.
     */
    private int fileLength;
    private String uploadDate;
    /**
     * Both flags change only through their setters; nothing here derives them from other fields,
     * e.g. showDate from uploadDate.
     */
    private boolean choose;
    private boolean showDate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public int getFileLength() {
        return fileLength;
    }

    public void setFileLength(int fileLength) {
        this.fileLength = fileLength;
    }

    public String getUploadDate() {
        return uploadDate;
    }

    public void setUploadDate(String uploadDate) {
        this.uploadDate = uploadDate;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    public boolean isShowDate() {
        return showDate;
    }

    public void setShowDate(boolean showDate) {
        this.showDate = showDate;
    }
}
