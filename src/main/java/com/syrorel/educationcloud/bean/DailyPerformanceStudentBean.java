/*
 * Wraps a single student number String with a plain getter and setter; the value is null until it
 * is set.
 */
package com.syrorel.educationcloud.bean;

public class DailyPerformanceStudentBean {
    private String studentNo;

    public String getStudentNo() {
        return studentNo;
    }

    public void setStudentNo(String studentNo) {
        this.studentNo = studentNo;
    }
}
