/*
 * Holds one school card menu entry: a student code, a menu code and name, a status, and start and
 * end usage times, all strings.
 */
package com.syrorel.educationcloud.bean;

public class SchoolCardMenusBean {
    private String studentCode;
    private String menuCode;
    private String menuName;
    /**
     * Free text; no set of allowed status values is enforced here.
     */
    private String status;
    /**
     * Start and end are stored independently with no order check between them.
     */
    private String startUserTime;
    private String endUserTime;

    public String getStudentCode() {
        return studentCode;
    }

    public void setStudentCode(String studentCode) {
        this.studentCode = studentCode;
    }

    public String getMenuCode() {
        return menuCode;
    }

    public void setMenuCode(String menuCode) {
        this.menuCode = menuCode;
    }

    public String getMenuName() {
        return menuName;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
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
}
