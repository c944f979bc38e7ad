/*
 * Groups what one answer submission carries: the task, class and student codes, a type String, an
 * int source, and the list of QuestionAnswerBean answers, one element per question.
 */
package com.syrorel.eduction.homework.bean;

import java.util.List;

public class QuestionSubmitBean {
    private String taskId;
    private String classCode;
    private String studentCode;
    private String type;
    /**
     * source is a primitive int, so it reads 0 when never set rather than being absent.
     */
    private int source;
    private List<QuestionAnswerBean> jobQuestionParams;

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getClassCode() {
        return classCode;
    }

    public void setClassCode(String classCode) {
        this.classCode = classCode;
    }

    public String getStudentCode() {
        return studentCode;
    }

    public void setStudentCode(String studentCode) {
        this.studentCode = studentCode;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    /**
     * The answer list is shared with the caller, not copied; adding to it after
     * setJobQuestionParams changes this bean's list.
     */
    public List<QuestionAnswerBean> getJobQuestionParams() {
        return jobQuestionParams;
    }

    public void setJobQuestionParams(List<QuestionAnswerBean> jobQuestionParams) {
        this.jobQuestionParams = jobQuestionParams;
    }
}
