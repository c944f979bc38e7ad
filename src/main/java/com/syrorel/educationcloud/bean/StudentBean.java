/*
 * Holds a student's profile: ids, codes and names for the student, school, grade, class and
 * organisation, device identifiers, an int stage and an int isBuySchFaceDevice value. Every
 * accessor reads or writes one field directly and nothing copies data between fields, so name and
 * studentName, or deviceId and deviceNo, can hold different values. It implements Serializable and
 * all its fields are String or int.
 */
package com.syrorel.educationcloud.bean;

import java.io.Serializable;

public class StudentBean implements Serializable {
    /**
     * studentId, studentCode and studentNo are three separate identifiers; none is derived from
     * another, so each must be set on its own.
     */
    private String studentId;
    private String studentCode;
    private String studentName;
    private String studentNo;
    /**
     * A second name field beside studentName; the two are set and read independently.
     */
    private String name;
    private String profilePhoto;
    private String schoolCode;
    private String schoolName;
    /**
     * Stored as given; no URL format check happens here.
     */
    private String schoolUrl;
    private String gradeCode;
    private String gradeName;
    private String classCode;
    private String className;
    private String orgCode;
    /**
     * deviceId, deviceNo and imei are independent strings; setting one leaves the others
     * unchanged.
     */
    private String deviceId;
    private String deviceNo;
    /**
     * Kept as a String, so leading zeros in the value survive.
     */
    private String imei;
    /**
     * An int that reads 0 until setStage runs; no range is checked.
     */
    private int stage;
    /**
     * An int rather than a boolean, defaulting to 0; SchoolInfoBean has a field of the same name,
     * but nothing here copies one into the other.
     */
    private int isBuySchFaceDevice;

    /**
     * Leaves all strings null and both ints 0.
     */
    public StudentBean() {
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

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

    public String getStudentNo() {
        return studentNo;
    }

    public void setStudentNo(String studentNo) {
        this.studentNo = studentNo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProfilePhoto() {
        return profilePhoto;
    }

    public void setProfilePhoto(String profilePhoto) {
        this.profilePhoto = profilePhoto;
    }

    public String getSchoolCode() {
        return schoolCode;
    }

    public void setSchoolCode(String schoolCode) {
        this.schoolCode = schoolCode;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getSchoolUrl() {
        return schoolUrl;
    }

    public void setSchoolUrl(String schoolUrl) {
        this.schoolUrl = schoolUrl;
    }

    public String getGradeCode() {
        return gradeCode;
    }

    public void setGradeCode(String gradeCode) {
        this.gradeCode = gradeCode;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public String getClassCode() {
        return classCode;
    }

    public void setClassCode(String classCode) {
        this.classCode = classCode;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceNo() {
        return deviceNo;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public int getStage() {
        return stage;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }

    public int getIsBuySchFaceDevice() {
        return isBuySchFaceDevice;
    }

    public void setIsBuySchFaceDevice(int isBuySchFaceDevice) {
        this.isBuySchFaceDevice = isBuySchFaceDevice;
    }
}
