/*
 * Event object holding one type string, which code receiving the event reads to tell its cases
 * apart.
 */
package com.syrorel.educationcloud.bean.event;

public class BindStudentEvent {
    private String type;

    public BindStudentEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
