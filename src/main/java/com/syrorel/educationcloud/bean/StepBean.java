/*
 * Holds a current step count, a rank and a map of recent step counts keyed by string, serializable
 * as one object.
 */
package com.syrorel.educationcloud.bean;

import java.io.Serializable;
import java.util.LinkedHashMap;

public class StepBean implements Serializable{
    /**
     * recentStepNum : {"2020-07-31":10332,"2020-07-30":6692,"2020-07-29":5453,"2020-07-28":5626,"2020-07-27":2805,"2020-07-26":25639}
     * stepNum : 2420
     * rank : 4
     */

    private int stepNum;
    private int rank;
    /**
     * LinkedHashMap keeps insertion order, so iterating recentStepNum yields entries in the order
     * they were put, not sorted by key.
     */
    private LinkedHashMap<String, Integer> recentStepNum;
    public int getStepNum() {
        return stepNum;
    }

    public void setStepNum(int stepNum) {
        this.stepNum = stepNum;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public LinkedHashMap<String, Integer> getRecentStepNum() {
        return recentStepNum;
    }

    public void setRecentStepNum(LinkedHashMap<String, Integer> recentStepNum) {
        this.recentStepNum = recentStepNum;
    }
}
