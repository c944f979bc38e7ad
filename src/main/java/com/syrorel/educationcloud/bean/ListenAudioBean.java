/*
 * Holds an audio entry's id and name as Strings, plus two int status values, one for the class and
 * one for the student.
 */
package com.syrorel.educationcloud.bean;

public class ListenAudioBean {
    private String id;
    private String name;
    /**
     * Both statuses default to 0 and are set independently of each other.
     */
    private int classStatus;
    private int studentStatus;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getClassStatus() {
        return classStatus;
    }

    public void setClassStatus(int classStatus) {
        this.classStatus = classStatus;
    }

    public int getStudentStatus() {
        return studentStatus;
    }

    public void setStudentStatus(int studentStatus) {
        this.studentStatus = studentStatus;
    }
}
