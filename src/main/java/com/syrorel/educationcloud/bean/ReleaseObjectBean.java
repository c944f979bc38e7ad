/*
 * Holds one selectable option: a description, a value string and a checked flag.
 */
package com.syrorel.educationcloud.bean;

public class ReleaseObjectBean {
    private String description;
    private String value;
    /**
     * Set by the constructor and changeable later through setChecked.
     */
    private boolean checked;

    /**
     * The only constructor, so every instance needs all three values up front; there is no
     * no-argument form.
     */
    public ReleaseObjectBean(String description, String value, boolean checked) {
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

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
