/*
 * Holds one chart point with a name, a String y and a float x.
 */
package com.syrorel.educationcloud.bean;

public class ScoreChartValueBean {
    private String name;
    /**
     * y is a String while x is a float, so a caller must parse y before using it as a number.
     */
    private String y;
    private float x;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getY() {
        return y;
    }

    public void setY(String y) {
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }
}
