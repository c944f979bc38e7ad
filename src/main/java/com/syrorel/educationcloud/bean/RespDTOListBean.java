/*
 * Holds one question: an id, a type name with a separate int type id, the stem text, the options
 * and a difficulty name.
 */
package com.syrorel.educationcloud.bean;

public class RespDTOListBean {
    private String questionId;
    private String questionTypeName;
    private String stem;
    /**
     * One String, not a list, so any splitting into separate choices is left to the caller.
     */
    private String options;
    private String difficultName;
    /**
     * An int that reads 0 until setQuestionTypeId runs; it is stored apart from questionTypeName
     * and nothing here keeps the two in step.
     */
    private int questionTypeId;

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getQuestionTypeName() {
        return questionTypeName;
    }

    public void setQuestionTypeName(String questionTypeName) {
        this.questionTypeName = questionTypeName;
    }

    public String getStem() {
        return stem;
    }

    public void setStem(String stem) {
        this.stem = stem;
    }

    public String getOptions() {
        return options;
    }

    public void setOptions(String options) {
        this.options = options;
    }

    public String getDifficultName() {
        return difficultName;
    }

    public void setDifficultName(String difficultName) {
        this.difficultName = difficultName;
    }

    public int getQuestionTypeId() {
        return questionTypeId;
    }

    public void setQuestionTypeId(int questionTypeId) {
        this.questionTypeId = questionTypeId;
    }
}
