/*
 * Describes one task of a homework: id, name, question type code, scores, question counts, finish
 * status, teacher remarks, the submitted answers as FinishVOS records and a custom upload value.
 * TaskDetailItemBean reads the question type to choose which list row a task becomes, so that code
 * decides how the task is shown.
 */
package com.syrorel.eduction.homework.bean;

import java.util.List;

public class JobTaskBean
{
    private String taskId;
    /**
     * TaskDetailItemBean maps this code to a row type: 1 gives objective answering (3), 2 gives
     * subjective answering (2), 5 gives a listening task (4); any other value leaves the row type
     * at 0.
     */
    private int questionType;
    private String taskName;

    /**
     * Scores are floats, so fractional marks such as 7.5 out of 10 can be held; nothing here
     * checks that the student score stays within the total.
     */
    private float studentScore;

    private float totalScore;

    /**
     * Counts are plain ints with no link enforced between them, so correctQuestionNumber can be
     * read against this total (for example 8 of 10) but is never checked to stay below it.
     */
    private int totalQuestionNumber;

    private int taskFinishStatus;

    //app端完成情况批语
    private String comment;

    //批语
    private String grade;

    //正确题目数量
    private int correctQuestionNumber;

    //完成情况list
    private List<FinishVOS> finishVOS;
    //自定义上传作业
    private String customAnswerUpload;

    public String getTaskId()
    {
        return taskId;
    }

    public void setTaskId(String taskId)
    {
        this.taskId = taskId;
    }

    public int getQuestionType()
    {
        return questionType;
    }

    public void setQuestionType(int questionType)
    {
        this.questionType = questionType;
    }

    public String getTaskName()
    {
        return taskName;
    }

    public void setTaskName(String taskName)
    {
        this.taskName = taskName;
    }

    public float getStudentScore()
    {
        return studentScore;
    }

    public void setStudentScore(float studentScore)
    {
        this.studentScore = studentScore;
    }

    public float getTotalScore()
    {
        return totalScore;
    }

    public void setTotalScore(float totalScore)
    {
        this.totalScore = totalScore;
    }

    public int getTotalQuestionNumber()
    {
        return totalQuestionNumber;
    }

    public void setTotalQuestionNumber(int totalQuestionNumber)
    {
        this.totalQuestionNumber = totalQuestionNumber;
    }

    public int getTaskFinishStatus()
    {
        return taskFinishStatus;
    }

    public void setTaskFinishStatus(int taskFinishStatus)
    {
        this.taskFinishStatus = taskFinishStatus;
    }

    public String getComment()
    {
        return comment;
    }

    public void setComment(String comment)
    {
        this.comment = comment;
    }

    public String getGrade()
    {
        return grade;
    }

    public void setGrade(String grade)
    {
        this.grade = grade;
    }

    public int getCorrectQuestionNumber()
    {
        return correctQuestionNumber;
    }

    public void setCorrectQuestionNumber(int correctQuestionNumber)
    {
        this.correctQuestionNumber = correctQuestionNumber;
    }

    /**
     * Returns the held list itself, not a copy; null until set.
     */
    public List<FinishVOS> getFinishVOS()
    {
        return finishVOS;
    }

    public void setFinishVOS(List<FinishVOS> finishVOS)
    {
        this.finishVOS = finishVOS;
    }

    public String getCustomAnswerUpload()
    {
        return customAnswerUpload;
    }

    public void setCustomAnswerUpload(String customAnswerUpload)
    {
        this.customAnswerUpload = customAnswerUpload;
    }
}
