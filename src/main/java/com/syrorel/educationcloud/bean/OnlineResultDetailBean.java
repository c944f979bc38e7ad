/*
 * Holds one question record: an id, a type name, a stem, options, the correct answer, the given
 * answer, a correctness value, an explanation, a difficulty name and an int type id, all with
 * plain accessors.
 */
package com.syrorel.educationcloud.bean;

public class OnlineResultDetailBean {
    private String questionId;
    private String questionTypeName;
    private String stem;
    /**
     * options is a single String, so splitting it into separate choices is left to the caller.
     */
    private String options;
    private String answer;
    private String myAnswer;
    /**
     * isRight is stored as given and is not computed from answer and myAnswer in this class, so
     * changing either answer leaves it as it was.
     */
    private String isRight;
    private String explanation;
    private String difficultName;
    /**
     * questionTypeId is an int that defaults to 0, and questionTypeName is a separate String;
     * nothing keeps the two in step.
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

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getMyAnswer() {
        return myAnswer;
    }

    public void setMyAnswer(String myAnswer) {
        this.myAnswer = myAnswer;
    }

    public String getIsRight() {
        return isRight;
    }

    public void setIsRight(String isRight) {
        this.isRight = isRight;
    }

    public String getExplanation() {
        return explanation;
    }

    public void setExplanation(String explanation) {
        this.explanation = explanation;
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
