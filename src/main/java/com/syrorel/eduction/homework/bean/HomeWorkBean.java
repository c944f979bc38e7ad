/*
 * Groups a publish date with a list of SubjectBean and a list of JobListDetailBean; the accessors
 * read and replace the fields as given.
 */
package com.syrorel.eduction.homework.bean;

import java.util.List;

public class HomeWorkBean {
    private String publishDate;
    private List<SubjectBean> subjectList;
    private List<JobListDetailBean> detailList;

    public String getPublishDate() {
        return publishDate;
    }

    public void setPublishDate(String publishDate) {
        this.publishDate = publishDate;
    }

    public List<SubjectBean> getSubjectList() {
        return subjectList;
    }

    /**
     * Keeps the caller's list reference, not a copy; a null list stays null.
     */
    public void setSubjectList(List<SubjectBean> subjectList) {
        this.subjectList = subjectList;
    }

    public List<JobListDetailBean> getDetailList() {
        return detailList;
    }

    public void setDetailList(List<JobListDetailBean> detailList) {
        this.detailList = detailList;
    }
}
