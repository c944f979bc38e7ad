/*
 * Holds a task id, a class code, a student code, a type string and a list of customFileDTOS, each
 * set and read unchanged through its accessor pair; nothing is checked or copied.
 */
package com.syrorel.eduction.homework.bean;

import java.util.List;

public class CustomQuestionBean {
    private String taskId;
    private String classCode;
    private String studentCode;
    private String type;
    /**
     * The element type is named customFileDTOS, the same as this field; it is null until set.
     */
    private List<customFileDTOS> customFileDTOS;

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getClassCode() {
        return classCode;
    }

    public void setClassCode(String classCode) {
        this.classCode = classCode;
    }

    public String getStudentCode() {
        return studentCode;
    }

    public void setStudentCode(String studentCode) {
        this.studentCode = studentCode;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<customFileDTOS> getCustomFileDTOS() {
        return customFileDTOS;
    }

    /**
     * Keeps the given list itself, so later changes to it show here.
     */
    public void setCustomFileDTOS(List<customFileDTOS> customFileDTOS) {
        this.customFileDTOS = customFileDTOS;
    }
}
