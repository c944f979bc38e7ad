/*
 * Defines a greenDAO entity, one local table row per saved answer, which the generated DAO reads
 * and writes through the getters and setters. Rows are keyed by an auto-increment id, while
 * taskId, questionId and num identify the question, and the other fields hold its type, the time
 * spent, the answer text and the save date.
 */
package com.syrorel.educationcloud.greendao.dto;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A locally saved answer of one question (num, questionId) of a homework task, kept until the
 * task is submitted; savePublishDate ("yyyy-MM-dd") lets old entries be cleared.
 */
@Entity
public class TopicDto {
    /**
     * A boxed Long so it can be null on a new entity; with autoincrement the database then assigns
     * the next row id when the entity is inserted.
     */
    @Id(autoincrement = true)
    private Long id;
    private String taskId;
    private String questionId;
    private int num;
    private int questionType;
    private int answerUseTime;
    private String myAnswer;
    private String savePublishDate;

    /**
     * All-field constructor in field order; passing null for id lets the database choose the id on
     * insert.
     */
    public TopicDto(Long id, String taskId, String questionId, int num, int questionType,
            int answerUseTime, String myAnswer, String savePublishDate) {
        this.id = id;
        this.taskId = taskId;
        this.questionId = questionId;
        this.num = num;
        this.questionType = questionType;
        this.answerUseTime = answerUseTime;
        this.myAnswer = myAnswer;
        this.savePublishDate = savePublishDate;
    }

    /**
     * Empty constructor for building an entity field by field through the setters before saving
     * it.
     */
    public TopicDto() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTaskId() {
        return this.taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getQuestionId() {
        return this.questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public int getNum() {
        return this.num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getQuestionType() {
        return this.questionType;
    }

    public void setQuestionType(int questionType) {
        this.questionType = questionType;
    }

    public int getAnswerUseTime() {
        return this.answerUseTime;
    }

    public void setAnswerUseTime(int answerUseTime) {
        this.answerUseTime = answerUseTime;
    }

    public String getMyAnswer() {
        return this.myAnswer;
    }

    public void setMyAnswer(String myAnswer) {
        this.myAnswer = myAnswer;
    }

    public String getSavePublishDate() {
        return this.savePublishDate;
    }

    public void setSavePublishDate(String savePublishDate) {
        this.savePublishDate = savePublishDate;
    }
}
