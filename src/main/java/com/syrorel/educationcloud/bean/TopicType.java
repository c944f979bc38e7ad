/*
 * Describes a question type by id, name and two counts. It offers a no-argument constructor and
 * one that sets only the id and the type count.
 */
package com.syrorel.educationcloud.bean;

import java.io.Serializable;

public class TopicType implements Serializable {
    private int questTypeId;
    private String questTypeName;
    private int questTypeCount;
    /**
     * Neither constructor sets this field, so it starts at 0 until setInputCount runs.
     */
    private int inputCount;


    public int getQuestTypeId() {
        return questTypeId;
    }

    public void setQuestTypeId(int questTypeId) {
        this.questTypeId = questTypeId;
    }

    public String getQuestTypeName() {
        return questTypeName;
    }

    public void setQuestTypeName(String questTypeName) {
        this.questTypeName = questTypeName;
    }

    public int getQuestTypeCount() {
        return questTypeCount;
    }

    public void setQuestTypeCount(int questTypeCount) {
        this.questTypeCount = questTypeCount;
    }

    public int getInputCount() {
        return inputCount;
    }

    public void setInputCount(int inputCount) {
        this.inputCount = inputCount;
    }

    /**
     * Leaves every field at its default: the int fields 0 and questTypeName null.
     */
    public TopicType(){}
    /**
     * Leaves questTypeName null and inputCount 0. Set those afterwards through their setters.
     */
    public TopicType(int questTypeId,int questTypeCount){
        this.questTypeId = questTypeId;
        this.questTypeCount = questTypeCount;
    }
}
