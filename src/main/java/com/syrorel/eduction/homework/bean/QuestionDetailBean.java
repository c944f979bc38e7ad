/*
 * Full data for one question in a task: ids and type codes, stem, options, score, the right answer
 * and analysis, the student's answer and its result, timing, a MediaBean and a list of FinishVOS.
 * Accessors store and return values unchanged. QuestionTaskBean carries a list of these as the
 * questions of one task.
 */
package com.syrorel.eduction.homework.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance also writes media and finishDetatilS, so when they are
 * non-null, MediaBean, FinishVOS and the list's own class must be serializable too, or writing
 * throws NotSerializableException.
 */
public class QuestionDetailBean implements Serializable {
    private String questionId;
    private String questionTypeName;
    private String stem;
    /**
     * Options arrive as one String rather than a list, so splitting or parsing them is up to the
     * caller.
     */
    private String options;
    private String score;
    private String rightAnswer;
    private String analysis;
    private String answer;
    /**
     * isRight is text rather than a boolean, and its accessors are getIsRight and setIsRight, not
     * an is-prefixed boolean getter.
     */
    private String isRight;
    /**
     * questionTypeId and questionType are separate ints beside the text questionTypeName; all
     * three are set independently and nothing keeps them consistent. Unset ints read 0.
     */
    private int questionTypeId;
    private int questionType;
    private int answerUseTime;
    private int correctStatus;
    private MediaBean media;
    /**
     * The accessor names getFinishDetatilS and setFinishDetatilS follow this spelling, so changing
     * it means changing every caller of them.
     */
    private List<FinishVOS> finishDetatilS;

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

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getRightAnswer() {
        return rightAnswer;
    }

    public void setRightAnswer(String rightAnswer) {
        this.rightAnswer = rightAnswer;
    }

    public String getAnalysis() {
        return analysis;
    }

    public void setAnalysis(String analysis) {
        this.analysis = analysis;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getIsRight() {
        return isRight;
    }

    public void setIsRight(String isRight) {
        this.isRight = isRight;
    }

    public int getQuestionTypeId() {
        return questionTypeId;
    }

    public void setQuestionTypeId(int questionTypeId) {
        this.questionTypeId = questionTypeId;
    }

    public int getQuestionType() {
        return questionType;
    }

    public void setQuestionType(int questionType) {
        this.questionType = questionType;
    }

    public int getAnswerUseTime() {
        return answerUseTime;
    }

    public void setAnswerUseTime(int answerUseTime) {
        this.answerUseTime = answerUseTime;
    }

    public int getCorrectStatus() {
        return correctStatus;
    }

    public void setCorrectStatus(int correctStatus) {
        this.correctStatus = correctStatus;
    }

    public MediaBean getMedia() {
        return media;
    }

    public void setMedia(MediaBean media) {
        this.media = media;
    }

    public List<FinishVOS> getFinishDetatilS() {
        return finishDetatilS;
    }

    public void setFinishDetatilS(List<FinishVOS> finishDetatilS) {
        this.finishDetatilS = finishDetatilS;
    }
}
