/*
 * Carries the base information of one homework: ids, type and status codes, subject, dates,
 * description with its attachment list, the web-side details and the school card flag. All fields
 * are public and can be filled through the full constructor or set one by one.
 */
package com.syrorel.eduction.homework.bean;

import java.util.List;

public class HomeworkBaseInfo
{
    //作业Id
    public String jobId;

    //作业类型
    public int jobType;

    //作业名称
    public String name;

    //作业状态
    public int jobStatus;

    //科目
    public String subjectName;


    //发布日期
    public String publishDate;

    //结束日期
    public String endDate;


    //作业说明
    public String description;

    //课程说明附件
    public List<JobAnnexVOS> descriptionAnnexVOS;

    //网端作业信息
    public HomeworkWebInfo homeworkWebInfo;

    //是否校园卡专用，true:校园卡，false:非校园卡
    public boolean isSchoolCard;

    /**
     * Assigns every argument to its field as given; the attachment list and web info are kept by
     * reference, not copied.
     */
    public HomeworkBaseInfo(String jobId, int jobType, String name, int jobStatus, String subjectName, String publishDate, String endDate, String description, List<JobAnnexVOS> descriptionAnnexVOS, HomeworkWebInfo homeworkWebInfo, boolean isSchoolCard) {
        this.jobId = jobId;
        this.jobType = jobType;
        this.name = name;
        this.jobStatus = jobStatus;
        this.subjectName = subjectName;
        this.publishDate = publishDate;
        this.endDate = endDate;
        this.description = description;
        this.descriptionAnnexVOS = descriptionAnnexVOS;
        this.homeworkWebInfo = homeworkWebInfo;
        this.isSchoolCard = isSchoolCard;
    }

    /**
     * Leaves every field at its default (null, 0 or false) for callers that fill the public fields
     * themselves.
     */
    public HomeworkBaseInfo() {
    }
}
