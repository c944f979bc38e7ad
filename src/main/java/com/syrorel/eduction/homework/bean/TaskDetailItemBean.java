/*
 * Wraps one row of a task detail list, tagged by itemType so a list can tell which payload the row
 * carries. Each constructor sets the type and one payload: base info gives 1, an annex list gives
 * 5, and a task gives a type derived from its question type. The other payload fields stay null.
 */
package com.syrorel.eduction.homework.bean;

import java.util.List;

/**
 * desc ：列表循环bean
 */

public class TaskDetailItemBean
{
    public int getItemType()
    {
        return itemType;
    }

    public void setItemType(int itemType)
    {
        this.itemType = itemType;
    }

    /**
     * item类型;
     * 1=作业详情,2=主观作答,3=客观作答，4=听课任务，5=课程说明
     */
    private int itemType;

    /**
     * Homework details row; only baseInfo is filled.
     */
    public TaskDetailItemBean(HomeworkBaseInfo baseInfo)
    {
        this.itemType = 1;
        this.baseInfo = baseInfo;
    }

    public HomeworkBaseInfo getBaseInfo()
    {
        return baseInfo;
    }

    public void setBaseInfo(HomeworkBaseInfo baseInfo)
    {
        this.baseInfo = baseInfo;
    }

    //作业基础信息
    private HomeworkBaseInfo baseInfo;

    /**
     * Course description row built from the annex list; baseInfo stays null.
     */
    public TaskDetailItemBean(List<JobAnnexVOS> jobAnnexVOSList)
    {
        this.itemType = 5;
        this.jobAnnexVOSList = jobAnnexVOSList;
    }

    public List<JobAnnexVOS> getJobAnnexVOSList()
    {
        return jobAnnexVOSList;
    }

    public void setJobAnnexVOSList(List<JobAnnexVOS> jobAnnexVOSList)
    {
        this.jobAnnexVOSList = jobAnnexVOSList;
    }

    private List<JobAnnexVOS> jobAnnexVOSList;

    /**
     * Maps the task's question type to a row type, for example question type 2 gives item type 2
     * and 5 gives 4. Any type other than 1, 2 or 5 matches no case, so itemType stays 0, outside
     * the 1 to 5 range listed above. A null task would throw NullPointerException at the switch.
     */
    public TaskDetailItemBean(JobTaskBean jobTaskBean)
    {
        switch (jobTaskBean.getQuestionType())
        {
            case 1:
                itemType = 3;
                break;
            case 2:
                itemType = 2;
                break;
            case 5:
                itemType = 4;
                break;
        }
        this.jobTaskBean = jobTaskBean;
    }

    public JobTaskBean getJobTaskBean()
    {
        return jobTaskBean;
    }

    public void setJobTaskBean(JobTaskBean jobTaskBean)
    {
        this.jobTaskBean = jobTaskBean;
    }

    /**
     * 作业任务
     */
    private JobTaskBean jobTaskBean;

    /**
     * End date of the homework, from its base info; null without one.
     */
    public String getEndData()
    {
        // Rows built by the annex or task constructors start without base info, so they yield null
        // unless setBaseInfo is called.
        return baseInfo != null ? baseInfo.endDate : null;
    }


}
