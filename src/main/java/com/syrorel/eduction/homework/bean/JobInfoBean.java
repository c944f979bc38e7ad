/*
 * Holds one homework job's details: text fields for identity, subject, dates and several
 * descriptive sections, two int codes, and two lists of JobAnnexVOS attachments. Accessors store
 * and return values unchanged, and nothing here checks that the dates are ordered or that the
 * codes fall in any range. Unlike most beans beside it, it does not implement Serializable, so it
 * cannot be passed where a Serializable is required.
 */
package com.syrorel.eduction.homework.bean;

import java.util.List;

public class JobInfoBean {
    private String jobId;
    private String name;
    private String subjectName;
    /**
     * Both dates stay as the text received; comparing them, or checking that endDate follows
     * publishDate, needs parsing with a matching pattern first.
     */
    private String publishDate;
    private String endDate;
    private String description;
    private String studyTarget;
    private String keyPrediction;
    private String studyResearch;
    private String studyGuide;
    /**
     * The accessor names getStudeyProcess and setStudeyProcess follow this spelling, so changing
     * it means changing every caller of them too.
     */
    private String studeyProcess;
    /**
     * Primitive ints read 0 when never set, so a 0 cannot be told apart from a value that was
     * never supplied.
     */
    private int jobType;
    private int jobStatus;
    /**
     * Two attachment lists kept apart, one under jobAnnexVOS and one under descriptionAnnexVOS;
     * both stay null until their setters run.
     */
    private List<JobAnnexVOS> jobAnnexVOS;
    private List<JobAnnexVOS> descriptionAnnexVOS;

    public String getJobId() {
        return jobId;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getStudyTarget() {
        return studyTarget;
    }

    public void setStudyTarget(String studyTarget) {
        this.studyTarget = studyTarget;
    }

    public String getKeyPrediction() {
        return keyPrediction;
    }

    public void setKeyPrediction(String keyPrediction) {
        this.keyPrediction = keyPrediction;
    }

    public String getStudyResearch() {
        return studyResearch;
    }

    public void setStudyResearch(String studyResearch) {
        this.studyResearch = studyResearch;
    }

    public String getStudyGuide() {
        return studyGuide;
    }

    public void setStudyGuide(String studyGuide) {
        this.studyGuide = studyGuide;
    }

    public String getStudeyProcess() {
        return studeyProcess;
    }

    public void setStudeyProcess(String studeyProcess) {
        this.studeyProcess = studeyProcess;
    }

    public int getJobType() {
        return jobType;
    }

    public void setJobType(int jobType) {
        this.jobType = jobType;
    }

    public int getJobStatus() {
        return jobStatus;
    }

    public void setJobStatus(int jobStatus) {
        this.jobStatus = jobStatus;
    }

    /**
     * Returns the stored list itself, so a caller that adds or removes entries changes this bean's
     * list.
     */
    public List<JobAnnexVOS> getJobAnnexVOS() {
        return jobAnnexVOS;
    }

    /**
     * Stores the caller's list reference without copying; later changes made through that
     * reference show through the bean.
     */
    public void setJobAnnexVOS(List<JobAnnexVOS> jobAnnexVOS) {
        this.jobAnnexVOS = jobAnnexVOS;
    }

    public List<JobAnnexVOS> getDescriptionAnnexVOS() {
        return descriptionAnnexVOS;
    }

    public void setDescriptionAnnexVOS(List<JobAnnexVOS> descriptionAnnexVOS) {
        this.descriptionAnnexVOS = descriptionAnnexVOS;
    }
}
