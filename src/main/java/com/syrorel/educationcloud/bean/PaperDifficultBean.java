/*
 * Pairs an int difficulty with its name and a checked flag, and implements SelectableBean through
 * getDescription and getItemViewType.
 */
package com.syrorel.educationcloud.bean;

public class PaperDifficultBean implements SelectableBean {
    private int difficult;
    private String difficultName;
    /**
     * The constructor does not set this flag, so a new instance starts unchecked.
     */
    private boolean checked;

    public PaperDifficultBean(int difficult, String difficultName) {
        this.difficult = difficult;
        this.difficultName = difficultName;
    }

    public int getDifficult() {
        return difficult;
    }

    public void setDifficult(int difficult) {
        this.difficult = difficult;
    }

    public String getDifficultName() {
        return difficultName;
    }

    public void setDifficultName(String difficultName) {
        this.difficultName = difficultName;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * Returns difficultName, so a call to setDifficultName also changes what this method returns.
     */
    @Override
    public String getDescription() {
        return difficultName;
    }

    /**
     * Returns 0 for every instance, whatever its fields hold.
     */
    @Override
    public int getItemViewType() {
        return 0;
    }
}
