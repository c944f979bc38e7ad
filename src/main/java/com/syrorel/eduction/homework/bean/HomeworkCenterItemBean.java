/*
 * Pairs a date text with a payload of any type and a last flag, each read and written as given.
 */
package com.syrorel.eduction.homework.bean;

public class HomeworkCenterItemBean {
    private String date;
    /**
     * Untyped: readers cast it back to whatever was stored.
     */
    private Object data;
    private boolean last;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public boolean isLast() {
        return last;
    }

    public void setLast(boolean last) {
        this.last = last;
    }
}
