/*
 * Mutable holder for a student code, an accepter code and an int type, built either empty or
 * filled at once through the three-argument constructor.
 */
package com.syrorel.educationcloud.bean;

/**
 * @ClassName MemberAddBean
 */
public class MemberAddBean {
    //添加学生对象
    private String studentCode;
    private String accepterCode;
    /**
     * No range is checked, so any int is accepted as the type.
     */
    private int type;

    /**
     * Leaves both codes null and type 0 until the setters run.
     */
    public MemberAddBean() {
    }

    public MemberAddBean(String studentCode, String accepterCode, int type) {
        this.studentCode = studentCode;
        this.accepterCode = accepterCode;
        this.type = type;
    }

    public String getStudentCode() {
        return studentCode;
    }

    public void setStudentCode(String studentCode) {
        this.studentCode = studentCode;
    }

    public String getAccepterCode() {
        return accepterCode;
    }

    public void setAccepterCode(String accepterCode) {
        this.accepterCode = accepterCode;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
