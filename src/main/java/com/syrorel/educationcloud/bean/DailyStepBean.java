/*
 * Pairs an int step number with a description String; stepNum defaults to 0 and descrition to null
 * until their setters run, and the accessor names follow the field name descrition exactly.
 */
package com.syrorel.educationcloud.bean;

public class DailyStepBean {
    private int stepNum;
    private String descrition;

    public int getStepNum() {
        return stepNum;
    }

    public void setStepNum(int stepNum) {
        this.stepNum = stepNum;
    }

    public String getDescrition() {
        return descrition;
    }

    public void setDescrition(String descrition) {
        this.descrition = descrition;
    }
}
