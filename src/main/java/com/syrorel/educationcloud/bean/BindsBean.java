/*
 * Holds one student binding: the school's code, address and card version, device identifiers, the
 * student record and the menu list. Equality and hash code look only at studentCode. So contains
 * or indexOf in a list, and HashSet or HashMap keys, match a stored bean by student code alone,
 * whatever its other fields hold.
 */
package com.syrorel.educationcloud.bean;

import java.util.List;

public class BindsBean {
    private String studentCode;
    private String studentId;
    private String parentCode;
    private String schoolCode;
    private String schoolUrl;
    private String schoolCardVersion;
    private String imei;
    private String deviceNo;
    private StudentBean student;
    private List<MenuBean> appMenuList;

    public String getStudentCode() {
        return studentCode;
    }

    public void setStudentCode(String studentCode) {
        this.studentCode = studentCode;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getParentCode() {
        return parentCode;
    }

    public void setParentCode(String parentCode) {
        this.parentCode = parentCode;
    }

    public String getSchoolCode() {
        return schoolCode;
    }

    public void setSchoolCode(String schoolCode) {
        this.schoolCode = schoolCode;
    }

    public String getSchoolUrl() {
        return schoolUrl;
    }

    public void setSchoolUrl(String schoolUrl) {
        this.schoolUrl = schoolUrl;
    }

    public String getSchoolCardVersion() {
        return schoolCardVersion;
    }

    public void setSchoolCardVersion(String schoolCardVersion) {
        this.schoolCardVersion = schoolCardVersion;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getDeviceNo() {
        return deviceNo;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public StudentBean getStudent() {
        return student;
    }

    public void setStudent(StudentBean student) {
        this.student = student;
    }

    public List<MenuBean> getAppMenuList() {
        return appMenuList;
    }

    public void setAppMenuList(List<MenuBean> appMenuList) {
        this.appMenuList = appMenuList;
    }

    /**
     * Two bindings are the same when they bind the same student; the stored copy is read back
     * from preferences, so identity can't be used.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof also rejects null, so equals(null) is false. An instance of a subclass can
        // still compare equal.
        if (!(o instanceof BindsBean)) {
            return false;
        }
        String other = ((BindsBean) o).studentCode;
        // Two null codes count as equal. For example, two beans built without a student code match
        // each other.
        return studentCode == null ? other == null : studentCode.equals(other);
    }

    @Override
    public int hashCode() {
        // This agrees with equals: equal codes give equal hashes, and a null code hashes to 0.
        // Changing studentCode after a bean is put in a HashSet or HashMap leaves it filed under
        // its old hash.
        return studentCode == null ? 0 : studentCode.hashCode();
    }
}
