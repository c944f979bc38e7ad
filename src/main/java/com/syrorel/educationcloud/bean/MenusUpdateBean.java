/*
 * Holder for a menu code, a student code, a start and end time and a status, all as Strings; its
 * only constructor takes all five, so the class has no no-argument constructor.
 */
package com.syrorel.educationcloud.bean;

/**
 * PackageName：com.syrorel.educationcloud.bean
 */
public class MenusUpdateBean {
    private String menuCode;
    private String studentCode;
    /**
     * Times are kept as free-form Strings; nothing here parses them or checks that the start comes
     * before the end.
     */
    private String startUserTime;
    private String endUserTime;
    /**
     * status is a String with no fixed set of values enforced.
     */
    private String status;

    public MenusUpdateBean(String menuCode, String studentCode, String startUserTime, String endUserTime, String status) {
        this.menuCode = menuCode;
        this.studentCode = studentCode;
        this.startUserTime = startUserTime;
        this.endUserTime = endUserTime;
        this.status = status;
    }

    public String getMenuCode() {
        return menuCode;
    }

    public void setMenuCode(String menuCode) {
        this.menuCode = menuCode;
    }

    public String getStudentCode() {
        return studentCode;
    }

    public void setStudentCode(String studentCode) {
        this.studentCode = studentCode;
    }

    public String getStartUserTime() {
        return startUserTime;
    }

    public void setStartUserTime(String startUserTime) {
        this.startUserTime = startUserTime;
    }

    public String getEndUserTime() {
        return endUserTime;
    }

    public void setEndUserTime(String endUserTime) {
        this.endUserTime = endUserTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
