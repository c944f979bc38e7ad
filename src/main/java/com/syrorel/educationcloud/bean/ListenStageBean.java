/*
 * Holds an int id, an int student status, a name and a selected flag, all behind plain accessors.
 */
package com.syrorel.educationcloud.bean;

public class ListenStageBean {
    private int id;
    private int studentStatus;
    private String name;
    /**
     * The flag starts false and changes only through setSelected; no other member reads or resets
     * it.
     */
    private boolean selected;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getStudentStatus() {
        return studentStatus;
    }

    public void setStudentStatus(int studentStatus) {
        this.studentStatus = studentStatus;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
