/*
 * Holds a private right rate and a public work date, both Strings.
 */
package com.syrorel.educationcloud.bean;

public class HomeworkResultsBean {
    private String rightRate;
    /**
     * Public: the results presenter reads it directly.
     */
    public String workDate;

    public String getRightRate() {
        return rightRate;
    }

    public void setRightRate(String rightRate) {
        this.rightRate = rightRate;
    }

    /**
     * Returns the public field, so the result reflects any direct writes that bypassed
     * setWorkDate.
     */
    public String getWorkDate() {
        return workDate;
    }

    public void setWorkDate(String workDate) {
        this.workDate = workDate;
    }
}
