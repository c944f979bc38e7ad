/*
 * Holds a student's code, name and identity text plus an int whetherBindFirstParent; it implements
 * Serializable, and its fields are only Strings and an int, so it serializes whole.
 */
package com.syrorel.educationcloud.bean;

import java.io.Serializable;

public class JmsqStudentBean implements Serializable {
    private String studentCode;
    private String studentName;
    private String identity;
    /**
     * This is an int rather than a boolean, so any int value can be stored; it stays 0 until
     * setWhetherBindFirstParent is called.
     */
    private int whetherBindFirstParent;

    public String getStudentCode() {
        return studentCode;
    }

    public void setStudentCode(String studentCode) {
        this.studentCode = studentCode;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public int getWhetherBindFirstParent() {
        return whetherBindFirstParent;
    }

    public void setWhetherBindFirstParent(int whetherBindFirstParent) {
        this.whetherBindFirstParent = whetherBindFirstParent;
    }
}
