/*
 * Pairs a score with a reason, both kept as strings.
 */
package com.syrorel.educationcloud.bean;

public class PerformanceClassDetailBean {
    /**
     * Text rather than a number, so it is returned exactly as it was set.
     */
    private String score;
    private String reason;

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
