/*
 * Holds one timetable entry: sequence, course date, begin and end times, subject, teacher and
 * classroom, all as strings.
 */
package com.syrorel.educationcloud.bean;

public class ScheduleBean {
    /**
     * A String, so sorting entries by it compares text: "10" orders before "9".
     */
    private String seq;
    private String courseDate;
    /**
     * Begin and end are independent strings with no check that beginTime comes before endTime.
     */
    private String beginTime;
    private String endTime;
    private String subjectName;
    private String teacherName;
    private String classRoom;

    /**
     * Leaves every field null until its setter runs.
     */
    public ScheduleBean() {
    }

    public String getSeq() {
        return seq;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }

    public String getCourseDate() {
        return courseDate;
    }

    public void setCourseDate(String courseDate) {
        this.courseDate = courseDate;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getClassRoom() {
        return classRoom;
    }

    public void setClassRoom(String classRoom) {
        this.classRoom = classRoom;
    }
}
