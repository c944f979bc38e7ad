/*
 * One volume in a list: id, no, volume name, subject name, creation date and an ifChoose flag,
 * with accessors that store and return values unchanged. It is Serializable and has only String
 * and boolean fields.
 */
package com.syrorel.libapppublic.bean;

import java.io.Serializable;

public class VolumeListBean implements Serializable {
    private String id;
    private String no;
    private String volumeName;
    private String subjectName;
    /**
     * Kept as the text received; nothing here parses or validates it.
     */
    private String createDate;
    /**
     * Selection flag, false by default; its getter is isIfChoose, following the boolean is-prefix
     * rule applied to ifChoose.
     */
    private boolean ifChoose;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public String getVolumeName() {
        return volumeName;
    }

    public void setVolumeName(String volumeName) {
        this.volumeName = volumeName;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public boolean isIfChoose() {
        return ifChoose;
    }

    public void setIfChoose(boolean ifChoose) {
        this.ifChoose = ifChoose;
    }
}
