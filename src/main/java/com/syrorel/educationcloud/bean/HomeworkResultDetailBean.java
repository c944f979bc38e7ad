/*
 * Holds one homework result: a name, a type name, a date, a question count, a right-question
 * count, a right rate and a comment, all as Strings behind plain accessors.
 */
package com.syrorel.educationcloud.bean;

public class HomeworkResultDetailBean {
    private String workName;
    private String workTypeName;
    private String workDate;
    /**
     * Both counts are Strings with no link in code, so a caller comparing them, for example
     * rightQuestionCount 8 against questionCount 10, has to parse each one first.
     */
    private String questionCount;
    private String rightQuestionCount;
    /**
     * rightRate is stored as given and is not derived from the two counts here, so updating a
     * count leaves it unchanged.
     */
    private String rightRate;
    private String comment;

    public String getWorkName() {
        return workName;
    }

    public void setWorkName(String workName) {
        this.workName = workName;
    }

    public String getWorkTypeName() {
        return workTypeName;
    }

    public void setWorkTypeName(String workTypeName) {
        this.workTypeName = workTypeName;
    }

    public String getWorkDate() {
        return workDate;
    }

    public void setWorkDate(String workDate) {
        this.workDate = workDate;
    }

    public String getQuestionCount() {
        return questionCount;
    }

    public void setQuestionCount(String questionCount) {
        this.questionCount = questionCount;
    }

    public String getRightQuestionCount() {
        return rightQuestionCount;
    }

    public void setRightQuestionCount(String rightQuestionCount) {
        this.rightQuestionCount = rightQuestionCount;
    }

    public String getRightRate() {
        return rightRate;
    }

    public void setRightRate(String rightRate) {
        this.rightRate = rightRate;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}
