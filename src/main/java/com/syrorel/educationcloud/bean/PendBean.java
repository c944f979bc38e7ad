/*
 * Groups an update date string with an ArrayList of PendPicBean file entries.
 */
package com.syrorel.educationcloud.bean;

import java.util.ArrayList;

public class PendBean {
    private String updateDate;
    /**
     * Declared as ArrayList rather than List, so setFileVOS accepts only that concrete type; it
     * stays null until set.
     */
    private ArrayList<PendPicBean> fileVOS;

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public ArrayList<PendPicBean> getFileVOS() {
        return fileVOS;
    }

    public void setFileVOS(ArrayList<PendPicBean> fileVOS) {
        this.fileVOS = fileVOS;
    }
}
