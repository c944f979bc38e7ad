/*
 * Groups homework by publish date: one bean pairs a date string with the detail beans published
 * under it.
 */
package com.syrorel.eduction.homework.bean;

import java.util.List;

public class JobListBean
{
    //发布时间
    private String publishDate;

    public String getPublishDate()
    {
        return publishDate;
    }

    public void setPublishDate(String publishDate)
    {
        this.publishDate = publishDate;
    }

    /**
     * Returns the held list itself, so edits to it show in this bean; null until set.
     */
    public List<JobListDetailBean> getSchoolCardJobDetailVOS()
    {
        return schoolCardJobDetailVOS;
    }

    public void setSchoolCardJobDetailVOS(List<JobListDetailBean> schoolCardJobDetailVOS)
    {
        this.schoolCardJobDetailVOS = schoolCardJobDetailVOS;
    }

    //发布时间下的作业列表
    private List<JobListDetailBean> schoolCardJobDetailVOS;

}
