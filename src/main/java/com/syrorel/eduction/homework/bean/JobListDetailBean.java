/*
 * Row data for one job list entry: eight String fields and a boolean flag, with accessors that
 * store and return values unchanged. It is Serializable, and since its fields are only Strings and
 * a boolean, the whole object serializes.
 */
package com.syrorel.eduction.homework.bean;

import java.io.Serializable;

public class JobListDetailBean implements Serializable {
    private String id;
    private String name;
    private String type;
    private String typeName;
    /**
     * status and type are Strings here, while JobInfoBean keeps jobType and jobStatus as ints, so
     * moving values between the two needs a conversion.
     */
    private String status;
    private String subjectName;
    private String publishDate;
    private String endDate;
    /**
     * False by default; nothing in this class sets it from the other fields, so it changes only
     * through setShow.
     */
    private boolean show;

    /**
     * Explicit no-argument constructor; it leaves every String null and show false.
     */
    public JobListDetailBean() {
    }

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public void setPublishDate(String publishDate) {
        this.publishDate = publishDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
