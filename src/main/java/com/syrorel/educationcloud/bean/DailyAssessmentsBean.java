/*
 * Holds a single score as a double, which reads 0.0 until set.
 */
package com.syrorel.educationcloud.bean;

public class DailyAssessmentsBean {
    private double score;

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }
}
