/*
 * Describes one entry with an id, text content, a creation date and a list of PendPicBean files,
 * plus an ifChoose flag that starts false until setIfChoose changes it.
 */
package com.syrorel.educationcloud.bean;

import java.util.ArrayList;

public class ExportListBean {
    private String id;
    private String content;
    private String createDate;
    /**
     * Declared as ArrayList rather than List, so setFiles accepts only ArrayList instances; the
     * getter returns the stored list itself, not a copy.
     */
    private ArrayList<PendPicBean> files;
    private boolean ifChoose;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public ArrayList<PendPicBean> getFiles() {
        return files;
    }

    public void setFiles(ArrayList<PendPicBean> files) {
        this.files = files;
    }

    public boolean isIfChoose() {
        return ifChoose;
    }

    public void setIfChoose(boolean ifChoose) {
        this.ifChoose = ifChoose;
    }
}
