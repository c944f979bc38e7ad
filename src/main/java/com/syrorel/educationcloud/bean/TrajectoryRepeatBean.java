/*
 * Holds a repeat option with a description, an int value and a checked flag.
 */
package com.syrorel.educationcloud.bean;

public class TrajectoryRepeatBean {
    private String description;
    private int value;
    private boolean checked;

    /**
     * Unlike TrajectoryFrequencyBean, the checked state is passed in, so an option can be created
     * already selected.
     */
    public TrajectoryRepeatBean(String description, int value, boolean checked) {
        this.description = description;
        this.value = value;
        this.checked = checked;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
