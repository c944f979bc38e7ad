/*
 * Holds an overall summary: a total score as a double, an integer rank and a text description.
 */
package com.syrorel.educationcloud.bean;

/**
 * 描述：综合表现
 */

public class DailySummaryBean {
    /**
     * sumScore : 100
     * scoreRanking : 2
     * description : 有一个小孩
     */
    private double sumScore;
    /**
     * The rank is an int, so a missing value reads as 0.
     */
    private int scoreRanking;
    private String description;

    public double getSumScore() {
        return sumScore;
    }

    public void setSumScore(double sumScore) {
        this.sumScore = sumScore;
    }

    public int getScoreRanking() {
        return scoreRanking;
    }

    public void setScoreRanking(int scoreRanking) {
        this.scoreRanking = scoreRanking;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * The no-argument constructor leaves sumScore 0.0, scoreRanking 0 and description null for
     * setter-based filling; the three-argument one sets all three at once.
     */
    public DailySummaryBean() {
    }

    public DailySummaryBean(double sumScore, int scoreRanking, String description) {
        this.sumScore = sumScore;
        this.scoreRanking = scoreRanking;
        this.description = description;
    }
}
