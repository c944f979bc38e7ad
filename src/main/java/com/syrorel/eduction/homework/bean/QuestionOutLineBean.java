/*
 * Outline data for one question: id, type name and int type, stem, options, answer, explanation,
 * difficulty name and score. Every field but type is a String; the class is Serializable and its
 * accessors store and return values unchanged.
 */
package com.syrorel.eduction.homework.bean;

import java.io.Serializable;

public class QuestionOutLineBean implements Serializable {
    /**
     * The id field is questId here, while QuestionDetailBean uses questionId, so code copying
     * between the two must map the names by hand.
     */
    private String questId;
    private String typeName;
    private String stem;
    private String options;
    private String answer;
    private String explanation;
    private String difficultName;
    /**
     * score is text, and type is an int that reads 0 when never set.
     */
    private String score;
    private int type;

    public String getQuestId() {
        return questId;
    }

    public void setQuestId(String questId) {
        this.questId = questId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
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

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
